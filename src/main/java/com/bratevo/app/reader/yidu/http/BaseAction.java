/*
 * Builds server URLs and sends requests through BaseHttpAction, adding a bearer token when a user
 * is logged in.
 */
package com.bratevo.app.reader.yidu.http;

import com.bratevo.app.common.http.BaseHttpAction;
import com.bratevo.app.common.http.block.HttpBaseResponseBlock;
import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.reader.yidu.core.HQFCore;

import java.util.HashMap;

public class BaseAction {
    private static String server_action = "hades";
    /**
     * Host and port come from the yidu.server_url and yidu.server_port system properties, read
     * once when the class loads.
     */
    private static String server_url = System.getProperty("yidu.server_url", "https://reader.example");
    private static int server_port = Integer.parseInt(System.getProperty("yidu.server_port", "0"));

    public static String getUrl(String action) {
        if (server_port == 0) {
            return server_url + "/" + server_action + action;
        } else {
            return server_url + ":" + server_port + "/" + server_action + action;
        }
    }

    public static void baseRequest(String action, int method, int serializer, HashMap<String, Object> body, HashMap<String, String> head, HttpBaseResponseBlock block) {
        BaseHttpAction.baseRequest(action, method, serializer, body, head, false, block);
    }

    public static void request(String action, int method, int serializer, Object body, HashMap<String, String> head, HttpResponseBlock block) {
        // A fresh map is built on each call. Caller headers are added after the Authorization
        // entry, so a caller-supplied Authorization replaces the token.
        HashMap<String, String> heads = new HashMap<>();
        if (HQFCore.sharedCore().getUserResponse() != null) {
            heads.put("Authorization", "Bearer " + HQFCore.sharedCore().getUserResponse().getToken());
        }
        if (head != null) {
            heads.putAll(head);
        }
        BaseHttpAction.request(action, method, serializer, body, heads, false, block);
    }

    public static String getToken() {
        return null;
    }

}
