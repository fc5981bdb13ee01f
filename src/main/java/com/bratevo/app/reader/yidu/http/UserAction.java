/*
 * Handles user accounts and user data: password and code login, tourist login, registration,
 * reading history, recharge packages, profile, bookshelf collection and feedback. Both login
 * variants fill a CartonnLogin and go through the private userLogin. After a code-200 response,
 * userLogin and touristLogin save the parsed UserResponse through HQFDataCore and set it on
 * HQFCore before calling the handler. userInfo later updates the user inside that same held
 * response and saves it again. The remaining calls follow the usual pattern: parse on code 200,
 * otherwise pass null, 0 or false.
 */
package com.bratevo.app.reader.yidu.http;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.model.user.CartonnUser;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.common.utils.MD5;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.core.HQFDataCore;
import com.bratevo.app.reader.yidu.dto.BookHistoryList;
import com.bratevo.app.reader.yidu.dto.CartonnLogin;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.dto.PageInfo;
import com.bratevo.app.reader.yidu.dto.RechargePackage;
import com.bratevo.app.reader.yidu.dto.UserFeedbackDto;
import com.bratevo.app.reader.yidu.dto.block.HttpResponsePageInfoHandler;

import java.util.List;

public class UserAction {

    /**
     * 密码登录
     */
    public static void userLoginPass(String mobile, String password, HttpResponseHandler<UserResponse> responseHandler) {
        CartonnLogin login = new CartonnLogin();
        login.setMobile(mobile);
        // The password goes through MD5.encode before it is placed in the login object, so only
        // the encoded form enters the map that is sent.
        login.setPassword(MD5.encode(password));
        // Both public login variants end here. They differ only in which CartonnLogin fields are
        // set.
        userLogin(login, responseHandler);
    }

    /**
     * 验证码登录
     */
    public static void userLoginCode(String mobile, String code, HttpResponseHandler<UserResponse> responseHandler) {
        CartonnLogin login = new CartonnLogin();
        login.setMobile(mobile);
        // Code login sets code and leaves password unset.
        login.setCode(code);
        userLogin(login, responseHandler);
    }

    /**
     * 登录
     */
    private static void userLogin(CartonnLogin login, HttpResponseHandler<UserResponse> responseHandler) {
        // Submits the login map with 1, 1, like the other calls that send a body.
        String url = BaseAction.getUrl("/oauth2/user/login");
        BaseAction.request(url, 1, 1, login.hqf_mapValue(), null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    UserResponse dataVO = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), UserResponse.class);
                    // The parsed response is saved through HQFDataCore and then set on HQFCore.
                    // Both happen before the handler runs, so handler code can already read the
                    // logged-in user from HQFCore.
                    HQFDataCore.sharedCore().saveUserResponse(dataVO);
                    HQFCore.sharedCore().setUserResponse(dataVO);
                    responseHandler.onResponse(dataVO, message);
                } else {
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }

    /**
     * 游客账号登录
     */
    public static void touristLogin(CartonnLogin login, HttpResponseHandler<UserResponse> responseHandler) {
        // A null login is answered at once through the handler with a fixed message, and no
        // request is made. userRegister has no such check.
        if (login == null){
            responseHandler.onResponse(null, "参数错误...");
            return;
        }

        String url = BaseAction.getUrl("/oauth2/tourist/login");
        BaseAction.request(url, 1, 1, login.hqf_mapValue(), null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    UserResponse dataVO = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), UserResponse.class);
                    // Stores the tourist's response exactly as userLogin does, in the same order.
                    HQFDataCore.sharedCore().saveUserResponse(dataVO);
                    HQFCore.sharedCore().setUserResponse(dataVO);
                    responseHandler.onResponse(dataVO, message);
                } else {
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }


    /**
     * 注册
     */
    public static void userRegister(CartonnLogin login, HttpResponseHandler<UserResponse> responseHandler) {
        String url = BaseAction.getUrl("/oauth2/user/register");
        BaseAction.request(url, 1, 1, login.hqf_mapValue(), null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // Registration only parses and returns the response. Unlike the login calls,
                    // it stores nothing in HQFDataCore or HQFCore.
                    UserResponse dataVO = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), UserResponse.class);
                    responseHandler.onResponse(dataVO, message);
                } else {
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }

    /**
     * 获取用户阅读信息
     */
    public static void bookHistory(Integer page, Integer size, HttpResponsePageInfoHandler<BookHistoryList> listHandler) {
        // Same paging handling as NovelAction.bookHistory, but on the /user/book/history/get path.
        String url = BaseAction.getUrl("/user/book/history/get?page=" + page + "&size=" + size);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    PageInfo page = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PageInfo.class);
                    if (page == null) {
                        // Unparsable data under code 200 yields a null page and a null list, the
                        // same as a failed request.
                        listHandler.onResponse(page, null, message);
                    } else {
                        List<BookHistoryList> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(page.getList()), BookHistoryList.class);
                        listHandler.onResponse(page, datas, message);
                    }
                } else {
                    listHandler.onResponse(null, null, message);
                }
            }
        });
    }

    /**
     * 获取金额列表包
     */
    public static void rechargePackage(Integer discountId, HttpResponseListHandler<RechargePackage> responseHandler) {
        String url = BaseAction.getUrl("/user/recharge/package/get");
        // discountId is the only parameter, so it opens the query with ?. When it is null, the
        // bare path is requested.
        if (discountId != null) {
            url += "?discountId=" + discountId;
        }
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    List<RechargePackage> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), RechargePackage.class);
                    // The count is the number of parsed packages.
                    responseHandler.onResponse(datas, datas.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public static void userInfo(HttpResponseHandler<CartonnUser> responseHandler) {
        String url = BaseAction.getUrl("/user/basic/info/get");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    CartonnUser datas = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), CartonnUser.class);
                    // A parsed user replaces the user inside the UserResponse held by HQFCore.
                    // That same object is then saved through HQFDataCore, so both keep the new
                    // profile. A null parse skips this and still reaches the handler.
                    if (datas != null) {
                        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
                        userResponse.setUser(datas);
                        HQFDataCore.sharedCore().saveUserResponse(userResponse);
                    }
                    // The handler receives the parsed user even when it is null, together with the
                    // message.
                    responseHandler.onResponse(datas, message);
                } else {
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }

    /**
     * 获取用户书架收藏列表
     */
    public static void collection(HttpResponseListHandler<CartoonList> responseListHandler) {
        String url = BaseAction.getUrl("/api/book/collection");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // Same list parsing as the other list calls; the count is the number of
                    // collected items.
                    List<CartoonList> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), CartoonList.class);
                    responseListHandler.onResponse(datas, datas.size(), message);
                } else {
                    responseListHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * 意见反馈
     */
    public static void feedback(UserFeedbackDto dto, HttpResponseHandler<Boolean> responseHandler) {
        String url = BaseAction.getUrl("/api/user/feedback");

        // Sends dto.hqf_mapValue() with 1, 1. dto must be non-null, and the handler receives only
        // a success flag.
        BaseAction.request(url, 1, 1, dto.hqf_mapValue(), null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    responseHandler.onResponse(true, message);
                } else {
                    responseHandler.onResponse(false, message);
                }
            }
        });
    }

}
