/*
 * Wraps the server's novel endpoints for the home page, chapter content, category lists, the
 * bookshelf, reading history, the chapter catalogue and content reports. Each method builds a URL
 * with BaseAction.getUrl and passes it to BaseAction.request with an HttpResponseBlock callback.
 * That callback accepts a result only when the model is non-null and its code is 200. It then
 * turns model.getData() into DTOs through DataVOUtils.jsonValue followed by buildObject or
 * buildObjects, and hands them to the caller's handler. Every other outcome reaches the handler as
 * null, 0 or false. The server's message is passed through on every path.
 */
package com.bratevo.app.reader.yidu.http;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.dto.BannerDto;
import com.bratevo.app.reader.yidu.dto.BookHistoryList;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.dto.ChapterDetailModel;
import com.bratevo.app.reader.yidu.dto.IndexCartoon;
import com.bratevo.app.reader.yidu.dto.PageInfo;
import com.bratevo.app.reader.yidu.dto.ReportContentDto;
import com.bratevo.app.reader.yidu.dto.UserChapterList;
import com.bratevo.app.reader.yidu.dto.block.HttpResponsePageInfoHandler;

import java.util.List;

/**
 * Has only static methods and no fields, so calls share no state here and may be made in any
 * order.
 */
public class NovelAction {

    /**
     * 首页轮播图
     */
    public static void rotation(HttpResponseListHandler<BannerDto> responseHandler) {
        // The endpoint path goes through BaseAction.getUrl, and the resulting string is what
        // request sends to.
        String url = BaseAction.getUrl("/api/novel/index/rotation");
        // Every read call in this class passes 0, 0 and a null parameter map; only
        // bookReportContent passes other values.
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                // A null model and any code other than 200 both take the else branch, so the
                // handler gets a null list and a count of 0 along with whatever message came back.
                if (model != null && model.getCode() == 200) {
                    List<BannerDto> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), BannerDto.class);
                    // Here the count is the number of parsed items. novelBookType instead passes
                    // the server's total.
                    responseHandler.onResponse(datas, datas.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * 首页热门小说
     */
    public static void cartoon(HttpResponseListHandler<IndexCartoon> responseHandler) {
        String url = BaseAction.getUrl("/api/novel/index/cartoon");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                // Same success test and parsing as rotation, with IndexCartoon as the element
                // type.
                if (model != null && model.getCode() == 200) {
                    List<IndexCartoon> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), IndexCartoon.class);
                    responseHandler.onResponse(datas, datas.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * 获取章节内容
     *
     * @param workId    作品id
     * @param chapterId 章节id
     */
    public static void chapterDetail(Integer workId, Integer chapterId, HttpResponseHandler<ChapterDetailModel> responseHandler) {
        // workId and chapterId are concatenated as they are, so a null Integer is sent as the text
        // null, e.g. workId=null&chapterId=5.
        String url = BaseAction.getUrl("/api/novel/chapter/detail?workId=" + workId + "&chapterId=" + chapterId);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // buildObject yields one ChapterDetailModel rather than a list, so the handler
                    // form without a count is used.
                    ChapterDetailModel detail = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), ChapterDetailModel.class);
                    responseHandler.onResponse(detail, message);
                } else {
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }

    /**
     * 猜你喜欢
     */
    public static void userLike(HttpResponseListHandler<CartoonList> responseHandler) {
        String url = BaseAction.getUrl("/api/novel/index/user/like");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                // Same list handling as rotation, parsed into CartoonList items.
                if (model != null && model.getCode() == 200) {
                    List<CartoonList> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), CartoonList.class);
                    responseHandler.onResponse(datas, datas.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * 获取小说分类列表
     *
     * @param page 页码
     * @param size 条数
     */
    public static void novelBookType(Integer type, Integer id, Integer page, Integer size, HttpResponseListHandler<CartoonList> responseHandler) {
        // page and size always start the query, which lets the optional filters be appended with
        // &. For example, type=2, id=null, page=1, size=20 gives ?page=1&size=20&type=2.
        String url = BaseAction.getUrl("/api/novel/book/type" + "?page=" + page + "&size=" + size);
        if (type != null) {
            url += "&type=" + type;
        }
        if (id != null) {
            url += "&id=" + id;
        }
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // Here the data is a paging wrapper. The items sit in pageInfo.getList(),
                    // which goes through jsonValue and buildObjects a second time.
                    PageInfo pageInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PageInfo.class);
                    // If the wrapper cannot be built, the result matches a failed request: a null
                    // list and 0.
                    if (pageInfo == null) {
                        responseHandler.onResponse(null, 0, message);
                    } else {
                        List<CartoonList> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), CartoonList.class);
                        // Unlike the other list calls, the count is the server's total narrowed to
                        // int. It can exceed datas.size(), e.g. 20 items on this page with a total
                        // of 135.
                        responseHandler.onResponse(datas, (int) pageInfo.getTotal(), message);
                    }

                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * 首页书架列表
     */
    public static void bookshelf(Integer type, Integer size, HttpResponseListHandler<CartoonList> responseHandler) {
        // type and size are concatenated unchecked, so a null value is sent as the text null.
        String url = BaseAction.getUrl("/api/index/novel/bookshelf?type=" + type + "&size=" + size);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    List<CartoonList> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), CartoonList.class);
                    responseHandler.onResponse(datas, datas.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * 获取用户阅读记录
     */
    public static void bookHistory(Integer page, Integer size, HttpResponsePageInfoHandler<BookHistoryList> listHandler) {
        // The path differs from UserAction.bookHistory, which uses /user/book/history/get. Both
        // parse the same PageInfo and BookHistoryList types.
        String url = BaseAction.getUrl("/user/novel/history/get?page=" + page + "&size=" + size);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // Inside the callback this PageInfo local, also named page, shadows the
                    // Integer parameter page.
                    PageInfo page = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PageInfo.class);
                    if (page == null) {
                        // page is null at this point, so unparsable data under code 200 reaches
                        // the handler exactly like a failure: null page, null list. Only message
                        // tells the two apart.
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
     * 章节目录列表
     *
     * @param workId 	作品编号
     */
    public static void bookChapter(Integer workId, int type, int page, int size, HttpResponsePageInfoHandler<UserChapterList> responseHandler) {
        // type, page and size are primitives and always render as numbers. Only workId can appear
        // as null in the query.
        String url = BaseAction.getUrl("/api/novel/book/chapter?" +
                "workId=" + workId +
                "&type=" + type +
                "&page=" + page +
                "&size=" + size);

        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    PageInfo pageInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PageInfo.class);
                    // The PageInfo and its converted list go to the handler together, so the
                    // caller gets paging fields and items in one call.
                    if (pageInfo != null) {
                        List<UserChapterList> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), UserChapterList.class);
                        responseHandler.onResponse(pageInfo, datas, message);
                    } else {
                        responseHandler.onResponse(pageInfo, null, message);
                    }
                } else {
                    responseHandler.onResponse(null, null , message);
                }
            }
        });
    }

    /**
     * 举报小说
     */
    public static void bookReportContent(ReportContentDto dto, HttpResponseHandler<Boolean> responseHandler) {
        // This is the only call here that passes 1, 1 and a parameter map, built by
        // dto.hqf_mapValue(). dto must be non-null because that method runs before any request is
        // made.
        BaseAction.request(BaseAction.getUrl("/api/report/content"), 1, 1, dto.hqf_mapValue(), null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                // The handler learns only success or failure. Any data in the response is ignored.
                if (model != null && model.getCode() == 200) {
                    responseHandler.onResponse(true, message);
                } else {
                    responseHandler.onResponse(false, message);
                }
            }
        });
    }
}
