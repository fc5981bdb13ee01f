/*
 * Callback with the parsed reply and a message; BaseHttpAction.baseRequest wraps it into an
 * HttpResponseBlock.
 */
package com.bratevo.app.common.http.block;

import com.bratevo.app.common.model.http.HttpResponseModel;

public interface HttpBaseResponseBlock {
    void onResponse(HttpResponseModel model, String message);
}
