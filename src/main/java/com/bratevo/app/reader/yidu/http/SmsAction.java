package com.bratevo.app.reader.yidu.http;

import android.net.Uri;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;

/**
 * @description: 短信验证码
 */
public class SmsAction  {

    /**
     * 发送手机号验证码
     * @param mobile 手机号
     */
    public static void sendSMS(String mobile, HttpResponseHandler<Boolean> responseHandler) {
        // mobile is encoded and appended to the string getUrl returns, not passed into getUrl. The
        // handler only learns whether sending succeeded.
        BaseAction.request(BaseAction.getUrl("/oauth2/send/sms?mobile=") + Uri.encode(mobile), 0, 0, null, null, new HttpResponseBlock() {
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
