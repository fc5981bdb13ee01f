/*
 * Requests order details for the qimi pay endpoint. It sends the PayRequest's hqf_mapValue() map
 * and returns a parsed PayResponse, or null when the model is missing or its code is not 200.
 */
package com.bratevo.app.reader.yidu.http;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.dto.PayRequest;
import com.bratevo.app.reader.yidu.dto.PayResponse;

public class PayAction {

    /**
     * 获取七米支付订单信息
     */
    public static void payQimi(PayRequest request, HttpResponseHandler<PayResponse> responseHandler) {
        // Passes 1, 1 and the request's map, like the other submitting calls. request must be
        // non-null since hqf_mapValue() is called on it first.
        BaseAction.request(BaseAction.getUrl("/qimi/service/pay/order"), 1, 1, request.hqf_mapValue(), null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model != null && model.getCode() == 200) {
                    PayResponse payResponse = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PayResponse.class);
                    responseHandler.onResponse(payResponse, message);
                } else {
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }
}
