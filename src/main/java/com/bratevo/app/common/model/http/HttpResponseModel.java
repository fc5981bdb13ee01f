/*
 * Holds the server reply that BaseHttpAction fills from the response body with fastjson; its msg
 * becomes the message passed to the callbacks.
 */
package com.bratevo.app.common.model.http;

import com.bratevo.app.common.model.base.BaseModel;

/**
 * The server's reply {"code":..,"msg":..,"data":..}; data is fastjson's JSONObject, JSONArray or plain value.
 */
public class HttpResponseModel extends BaseModel {

    /**
     * Stays 0 when the reply has no code field.
     */
    private int code;
    private String msg;
    /**
     * Typed as Object, so callers cast it or convert it to their model.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
