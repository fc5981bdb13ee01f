/*
 * Builds OkHttp requests from a URL, a method and serializer code, a body and headers, and runs
 * them asynchronously on one shared client. Each reply body is parsed with fastjson into an
 * HttpResponseModel. Success, network failure, parse failure and request-building errors all end
 * in deliver, which calls the block once on the main thread. baseRequest only adapts the older
 * HttpBaseResponseBlock to HttpResponseBlock.
 */
package com.bratevo.app.common.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.bratevo.app.common.http.block.HttpBaseResponseBlock;
import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.model.http.HttpResponseModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP layer over OkHttp. method 0 = GET (a Map body becomes query parameters), 1 = POST;
 * serializer 1 = JSON body, 0 = form body. The reply becomes an HttpResponseModel and the block
 * is called once, on the main thread.
 */
public class BaseHttpAction {

    /**
     * Content type for the JSON branch, with UTF-8 declared.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for all calls, so connections and threads are pooled across requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void baseRequest(String url, int method, int serializer, HashMap<String, Object> body, HashMap<String, String> head, boolean showLoading, HttpBaseResponseBlock block) {
        request(url, method, serializer, body, head, showLoading, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                block.onResponse(model, message);
            }
        });
    }

    public static void request(String url, int method, int serializer, Object body, HashMap<String, String> head, boolean showLoading, HttpResponseBlock block) {
        Request request;
        try {
            // HttpUrl.get throws IllegalArgumentException on a malformed URL, and the catch below
            // reports it through the block.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            Request.Builder builder = new Request.Builder();
            if (method == 0) {
                // For GET, each map entry becomes a query parameter: {"page":1,"type":0} gives
                // ?page=1&type=0. A null value is sent as the text "null", and a body that is not
                // a Map adds nothing.
                if (body instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) body).entrySet()) {
                        urlBuilder.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
                builder.get();
            } else if (serializer == 1) {
                // Any object, map or model, is written as JSON by fastjson.
                builder.post(RequestBody.create(JSON_TYPE, JSON.toJSONString(body)));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                // Form fields are built the same way as GET parameters, with values passed through
                // String.valueOf.
                if (body instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) body).entrySet()) {
                        form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
                builder.post(form.build());
            }
            if (head != null) {
                for (Map.Entry<String, String> entry : head.entrySet()) {
                    // header() replaces any earlier value for the same name instead of adding a
                    // second one.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
            request = builder.url(urlBuilder.build()).build();
        } catch (RuntimeException e) {
            deliver(block, null, errorText(e));
            return;
        }
        // enqueue runs the call on OkHttp's threads, so the callbacks below are off the main
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(block, null, errorText(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                HttpResponseModel model = null;
                String message;
                try {
                    String text = response.body().string();
                    model = JSON.parseObject(text, HttpResponseModel.class);
                    // If fastjson returns null, for example for an empty body, the message falls
                    // back to the status, such as "HTTP 500".
                    message = model != null ? model.getMsg() : "HTTP " + response.code();
                } catch (Exception e) {
                    // Non-JSON or malformed bodies end here with a null model and the exception
                    // text as the message.
                    message = errorText(e);
                } finally {
                    // The response is closed on every path so its connection goes back to the
                    // pool.
                    response.close();
                }
                deliver(block, model, message);
            }
        });
    }

    private static String errorText(Exception e) {
        // Some exceptions have no message, so their toString() is used instead, which keeps the
        // message non-null.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    private static void deliver(HttpResponseBlock block, HttpResponseModel model, String message) {
        // Posting to the main looper lets blocks update views directly.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                block.onResponse(model, message);
            }
        });
    }
}
