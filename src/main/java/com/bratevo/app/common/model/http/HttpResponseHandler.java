/*
 * Callback that delivers one typed object and a message.
 */
package com.bratevo.app.common.model.http;

public interface HttpResponseHandler<T> {
    void onResponse(T object, String msg);
}
