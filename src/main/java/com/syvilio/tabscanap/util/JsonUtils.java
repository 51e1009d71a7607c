package com.syvilio.tabscanap.util;

import com.alibaba.fastjson2.JSON;

/**
 * JSON parsing that answers null instead of failing.
 */
public final class JsonUtils {

    /** The object the JSON text describes, or null when the text is empty or no such object. */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The list the JSON array text describes, or null when the text is empty or no such list. */
    public static <T> java.util.List<T> toList(String json, Class<T> cls) {
        try {
            return JSON.parseArray(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> java.util.List<T> parseList(String json, Class<T> cls) {
        return toList(json, cls);
    }

    public static <T> java.util.List<T> parseArray(String json, Class<T> cls) {
        return toList(json, cls);
    }
}
