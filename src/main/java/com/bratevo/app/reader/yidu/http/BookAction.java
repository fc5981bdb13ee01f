/*
 * Book catalogue and collection requests. Each method builds a path, putting any lookup parameters
 * in the query string, expands it with BaseAction.getUrl and sends it through BaseAction.request,
 * which adds the login token. The response block treats only a non-null model with code 200 as
 * success and parses model.getData() into DTOs with DataVOUtils for the caller's handler. Any
 * other response reaches the handler as null, 0 or false together with the server message. Paged
 * endpoints build a PageInfo first and parse its list field separately.
 */
package com.bratevo.app.reader.yidu.http;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.dto.Category;
import com.bratevo.app.reader.yidu.dto.GuanZhu;
import com.bratevo.app.reader.yidu.dto.PageInfo;
import com.bratevo.app.reader.yidu.dto.block.HttpResponsePageInfoHandler;
import com.bratevo.app.reader.yidu.dto.novel.NovelCategoryDto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class BookAction {
    /**
     * status travels as the userType header, not as a query parameter. Results reach the handler
     * as the PageInfo plus its parsed CartoonList items, or as null, null on failure.
     */
    public static void search(String tag, int page, int size, int status, HttpResponsePageInfoHandler<CartoonList> responseHandler) {
        // the search text goes into the query string, so it has to be encoded
        String value = tag;
        // A null tag skips encoding and is concatenated as the text "null". Encoding turns a space
        // into '+' and non-ASCII characters into %XX bytes, so "a b" becomes "a+b".
        if (tag != null) {
            try {
                value = URLEncoder.encode(tag, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                value = tag;
            }
        }
        String action = "/api/search/book?value=" + value + "&page=" + page + "&size=" + size;
        String url = BaseAction.getUrl(action);
        HashMap<String, String> head = new HashMap<>();
        head.put("userType", String.valueOf(status));
        BaseAction.request(url, 0, 0, null, head, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // The page wrapper is built first, and its list field is then converted
                    // separately into CartoonList items.
                    PageInfo pageInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PageInfo.class);
                    if (pageInfo != null) {
                        List<CartoonList> cartoons = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), CartoonList.class);
                        responseHandler.onResponse(pageInfo, cartoons, message);
                    } else {
                        responseHandler.onResponse(null, null, message);
                    }
                } else {
                    responseHandler.onResponse(null, null, message);
                }
            }
        });
    }

    public static void cate(int type, HttpResponseListHandler<Category> responseHandler) {
        String action = "/api/book/cate?type=" + type;
        String url = BaseAction.getUrl(action);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    List<Category> results = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), Category.class);
                    // The count passed on here is simply the size of the parsed list.
                    responseHandler.onResponse(results, results.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    public static void screen(int type, int status, int free, int hot, Integer page, HttpResponseListHandler<CartoonList> responseHandler) {
        // page is an Integer, so a null page is sent as the text "page=null".
        String action = "/api/book/screen?type=" + type + "&status=" + status + "&free=" + free + "&hot=" + hot + "&page=" + page;
        String url = BaseAction.getUrl(action);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    PageInfo pageInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PageInfo.class);
                    if (pageInfo == null) {
                        responseHandler.onResponse(null, 0, message);
                    } else {
                        List<CartoonList> cateCarts = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), CartoonList.class);
                        // Unlike cate, the count here is the PageInfo total cast to int, not the
                        // size of this page's list. For example, 20 items shown out of a total of
                        // 135 reports 135.
                        responseHandler.onResponse(cateCarts, (int) pageInfo.getTotal(), message);
                    }
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * fromid and toid go into a GuanZhu object, and its hqf_mapValue() map is sent as the body.
     * This call uses method 1 and serializer 1, not the 0, 0 used by the lookups.
     */
    public static void addCollection(Integer fromid, Integer toid, HttpResponseHandler<Boolean> responseHandler) {
        String action = "/api/book/collection";
        String url = BaseAction.getUrl(action);
        GuanZhu guanZhu = new GuanZhu();
        guanZhu.setFromid(fromid);
        guanZhu.setToid(toid);
        BaseAction.request(url, 1, 1, guanZhu.hqf_mapValue(), null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // A successful call carries no data; the handler gets only true or false and
                    // the message.
                    responseHandler.onResponse(true, message);
                } else {
                    responseHandler.onResponse(false, message);
                }
            }
        });
    }

    /**
     * The id list itself is the request body. Unlike the other paths in this class, this one has
     * no /api prefix.
     */
    public static void cancelCollection(List<String> ids, HttpResponseHandler<Boolean> responseHandler) {
        String action = "/user/cancel/collection";
        String url = BaseAction.getUrl(action);
        BaseAction.request(url, 1, 1, ids, null, new HttpResponseBlock() {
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

    /**
     * Lists novel categories with the same list-and-size reply as cate.
     */
    public static void category(HttpResponseListHandler<NovelCategoryDto> responseHandler) {
        String action = "/api/novel/category";
        String url = BaseAction.getUrl(action);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    List<NovelCategoryDto> novelCategories = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), NovelCategoryDto.class);
                    responseHandler.onResponse(novelCategories, novelCategories.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }
}
