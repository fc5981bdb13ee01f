/*
 * Calls the server's /open/sentence endpoints for home categories, the square feed, pinning a
 * sentence and the pinned count and list. Each call goes through BaseAction.request and reports
 * through a handler, with the same success test of a non-null model and code 200. The paged calls
 * put their parameters in a HashMap rather than the query string, and read the list array directly
 * from a fastjson JSONObject. top also posts a SentenceTop event on the shared EventBusCore before
 * answering. topCount never gives its handler null.
 */
package com.bratevo.app.reader.yidu.http;

import com.alibaba.fastjson.JSONObject;
import com.bratevo.app.common.app.EventBusCore;
import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.model.message.MessageEvent;
import com.bratevo.app.common.model.message.MessageEventType;
import com.bratevo.app.common.model.sentence.SentenceCount;
import com.bratevo.app.common.model.sentence.SentenceInfoIndex;
import com.bratevo.app.common.model.sentence.SentenceInfoModel;
import com.bratevo.app.common.model.sentence.SentenceTopModel;
import com.bratevo.app.common.model.sentence.SentenceTopRequest;
import com.bratevo.app.common.utils.DataVOUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @description: 语句相关
 */
public class SentenceAction {

    /**
     * 获取首页分类标签
     */
    public static void index(HttpResponseListHandler<SentenceInfoIndex> responseHandler) {
        String url = BaseAction.getUrl("/open/sentence/info/index");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // Same list parsing as the novel list calls; the count is the number of parsed
                    // items.
                    List<SentenceInfoIndex> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), SentenceInfoIndex.class);
                    responseHandler.onResponse(datas, datas.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * 获取首页广场数据
     */
    public static void square(int pageNum, int pageSize, HttpResponseListHandler<SentenceInfoModel> responseHandler) {
        String url = BaseAction.getUrl("/open/sentence/info/square");
        // Paging values go into a raw HashMap passed as request's fourth argument, not into the
        // URL.
        HashMap map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        BaseAction.request(url, 0, 0, map, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // The data is cast directly to a fastjson JSONObject and only its list array
                    // is read. No PageInfo is built, so the other paging fields are dropped.
                    JSONObject data = (JSONObject) model.getData();
                    List<SentenceInfoModel> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(data.getJSONArray("list")), SentenceInfoModel.class);
                    // The count is the size of this page's list, not a server total, so a caller
                    // cannot tell from it how many pages remain.
                    responseHandler.onResponse(datas, datas.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * 保存语句置顶
     */
    public static void top(SentenceTopRequest request, HttpResponseHandler<Boolean> responseHandler) {
        String url = BaseAction.getUrl("/open/sentence/top");
        // Passes 1, 1 and the request's hqf_mapValue() map. request must be non-null before the
        // call is made.
        BaseAction.request(url, 1, 1, request.hqf_mapValue(), null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // On success a MessageEvent of type SentenceTop is posted through
                    // EventBusCore.sharedCore() before the handler runs, so subscribers hear of
                    // the pin first. On failure nothing is posted.
                    MessageEvent event = new MessageEvent();
                    event.setType(MessageEventType.SentenceTop);
                    EventBusCore.sharedCore().post(event);
                    responseHandler.onResponse(true, message);
                } else {
                    responseHandler.onResponse(false, message);
                }
            }
        });
    }

    /**
     * 获取置顶语句数量
     */
    public static void topCount(HttpResponseHandler<SentenceCount> responseHandler) {
        String url = BaseAction.getUrl("/open/sentence/top/count");
        // An empty HashMap is passed as the parameter map, where the other parameterless calls
        // pass null.
        BaseAction.request(url, 0, 0, new HashMap(), null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // model.getData() goes straight to buildObject, without the
                    // DataVOUtils.jsonValue step the other parsers use.
                    SentenceCount count = DataVOUtils.buildObject(model.getData(), SentenceCount.class);
                    // With this fallback and the else branch, the handler always gets a
                    // SentenceCount. A failed parse and a failed request both give a new default
                    // instance rather than null.
                    if (count == null) {
                        count = new SentenceCount();
                    }
                    responseHandler.onResponse(count, message);
                } else {
                    responseHandler.onResponse(new SentenceCount(), message);
                }
            }
        });
    }

    /**
     * 获取置顶语句列表
     */
    public static void topList(int pageNum, int pageSize, int type, HttpResponseListHandler<SentenceTopModel> responseHandler) {
        String url = BaseAction.getUrl("/open/sentence/top/list");
        HashMap map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // type is sent alongside the paging values in the same map.
        map.put("type", type);
        BaseAction.request(url, 0, 0, map, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    JSONObject data = (JSONObject) model.getData();
                    // The list is read by the key list from the data object, as in square.
                    List<SentenceTopModel> datas = DataVOUtils.buildObjects(DataVOUtils.jsonValue(data.getJSONArray("list")), SentenceTopModel.class);
                    responseHandler.onResponse(datas, datas.size(), message);
                } else {
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }
}
