/*
 * Requests for the home page, book details, chapters, the bookshelf and report categories. Every
 * method follows one shape: build the action path, expand it with BaseAction.getUrl, and send it
 * through BaseAction.request with no caller headers. The response block accepts only a non-null
 * model whose code is 200. Successful data is converted with DataVOUtils into one DTO for
 * single-item handlers, or into a list plus its size for list handlers. Every failure calls the
 * handler with null (and 0 for lists) plus the server message.
 */
package com.bratevo.app.reader.yidu.http;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.dto.BannerDto;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.dto.ChapterDetailModel;
import com.bratevo.app.reader.yidu.dto.IndexCartoon;
import com.bratevo.app.reader.yidu.dto.ReportCategory;
import com.bratevo.app.reader.yidu.dto.UserChapterList;

import java.util.List;

public class IndexAction {
    /**
     * Fetches the home banners. The size passed on is the number of parsed BannerDto items.
     */
    public static void rotation(HttpResponseListHandler<BannerDto> listHandler) {
        String action = "/api/index/rotation";
        String url = BaseAction.getUrl(action);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                // A null model or any code other than 200 counts as failure, even if the reply
                // carries data.
                if (model != null && model.getCode() == 200) {
                    List<BannerDto> banners = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), BannerDto.class);
                    // size() is taken on the parsed list itself, so the count always matches the
                    // items handed over.
                    listHandler.onResponse(banners, banners.size(), message);
                } else {
                    listHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * Home cartoon sections, returned in the same reply shape as rotation.
     */
    public static void cartoon(HttpResponseListHandler<IndexCartoon> listHandler) {
        String action = "/api/index/cartoon";
        String url = BaseAction.getUrl(action);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    List<IndexCartoon> indexCarts = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), IndexCartoon.class);
                    listHandler.onResponse(indexCarts, indexCarts.size(), message);
                } else {
                    listHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * workId is an Integer placed straight into the query, so a null id becomes "workId=null".
     */
    public static void bookInfo(Integer workId, HttpResponseHandler<CartoonList> responseHandler) {
        String action = "/api/index/book/info?workId=" + workId;
        String url = BaseAction.getUrl(action);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // Single-item endpoints use buildObject instead of buildObjects, so the
                    // handler gets one object, not a list.
                    CartoonList cartoonList = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), CartoonList.class);
                    responseHandler.onResponse(cartoonList, message);
                } else {
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }

    /**
     * Lists a work's chapters as UserChapterList items, with the count equal to the list size.
     */
    public static void bookChapter(Integer workId, HttpResponseListHandler<UserChapterList> responseHandler) {
        String action = "/api/index/book/chapter?workId=" + workId;
        String url = BaseAction.getUrl(action);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    List<UserChapterList> chapterLists = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), UserChapterList.class);
                    responseHandler.onResponse(chapterLists, chapterLists.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    public static void userLike(HttpResponseListHandler<CartoonList> responseHandler) {
        String action = "/api/index/user/like";
        String url = BaseAction.getUrl(action);
        // userLike is the only call in this class that uses method 1. It still sends no body and
        // uses serializer 0.
        BaseAction.request(url, 1, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // No login check is made here. BaseAction.request adds the bearer token only
                    // when a user response is stored, so a logged-out call goes without
                    // Authorization.
                    List<CartoonList> cartoons = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), CartoonList.class);
                    responseHandler.onResponse(cartoons, cartoons.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    public static void chapterDetail(Integer workId, Integer chapterId, HttpResponseHandler<ChapterDetailModel> responseHandler) {
        // Both ids go into the query. For example, workId 7 and chapterId 3 give
        // "/api/chapter/detail?workId=7&chapterId=3" before the server prefix is added.
        String action = "/api/chapter/detail?workId=" + workId + "&chapterId=" + chapterId;
        String url = BaseAction.getUrl(action);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    ChapterDetailModel detail = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), ChapterDetailModel.class);
                    responseHandler.onResponse(detail, message);
                } else {
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }

    // 获取我的书架
    public static void bookshelf(Integer type, Integer size, HttpResponseListHandler<CartoonList> responseHandler) {
        // type and size are sent as given. Nothing is trimmed on this side: the full parsed list
        // and its length go to the handler.
        String action = "/api/index/bookshelf?type=" + type + "&size=" + size;
        String url = BaseAction.getUrl(action);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    List<CartoonList> cartoons = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), CartoonList.class);
                    responseHandler.onResponse(cartoons, cartoons.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * Report categories, returned as a list with its size in the same pattern.
     */
    public static void reportCategory(HttpResponseListHandler<ReportCategory> listHandler) {
        String action = "/api/report/category";
        String url = BaseAction.getUrl(action);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    List<ReportCategory> reportCategories = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), ReportCategory.class);
                    listHandler.onResponse(reportCategories, reportCategories.size(), message);
                } else {
                    listHandler.onResponse(null, 0, message);
                }
            }
        });
    }
}
