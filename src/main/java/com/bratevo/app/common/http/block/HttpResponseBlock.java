/*
 * Callback that BaseHttpAction calls once per request on the main thread.
 */
package com.bratevo.app.common.http.block;

import com.bratevo.app.common.model.http.HttpResponseModel;

public interface HttpResponseBlock {
    /**
     * model is null when the call failed or the reply was not JSON; message is then the error text.
     */
    void onResponse(HttpResponseModel model, String message);
}
