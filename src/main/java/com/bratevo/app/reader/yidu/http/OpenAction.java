/*
 * Fetches the current launch information from the open endpoint. It converts the response data
 * into a LaunchInfo and hands it to the caller, or null when the model is missing or its code is
 * not 200.
 */
package com.bratevo.app.reader.yidu.http;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.dto.LaunchInfo;

public class OpenAction {

    /**
     * 获取启动信息
     */
    public static void launchCurrent(HttpResponseHandler<LaunchInfo> responseHandler) {
        String url = BaseAction.getUrl("/open/launch/current");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    // The data passes through jsonValue and buildObject. The handler receives
                    // whatever that returns, together with the server's message.
                    LaunchInfo info = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), LaunchInfo.class);
                    responseHandler.onResponse(info, message);
                } else {
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }
}
