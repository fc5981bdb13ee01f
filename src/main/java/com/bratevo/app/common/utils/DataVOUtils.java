/*
 * Converts between JSON text, objects and maps with fastjson. Empty input returns null, and in
 * buildObject a parse error also returns null.
 */
package com.bratevo.app.common.utils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * jsonUtil
 */
public class DataVOUtils {

    public static <T> T buildObject(String json, Class<T> cls) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Converts any object to another class by serialising it to JSON and parsing that back, so
     * only matching property names carry over.
     */
    public static<T> T buildObject(Object obj, Class<T> cls) {
        if (obj == null) {
            return null;
        }
        String json = jsonValue(obj);
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
    
    public static <T> List<T> buildObjects(String json, Class<T> cls) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        // Unlike buildObject, this does not catch parse errors, so they reach the caller.
        return JSON.parseArray(json, cls);
    }

    public static String jsonValue(Object obj) {
        if (obj == null) {
            return "";
        }
        return JSON.toJSONString(obj);
    }

    /**
     * Both mapValue forms parse into a Map and copy it into a HashMap; an object is serialised to
     * JSON first.
     */
    public static HashMap<String, Object> mapValue(String json) {
        Map map = JSON.parseObject(json, Map.class);
        return new HashMap<>(map);
    }
    public static HashMap<String, Object> mapValue(Object object) {
        Map map = JSON.parseObject(JSON.toJSONString(object), Map.class);
        return new HashMap<>(map);
    }
}
