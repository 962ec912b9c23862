package com.gardevo.util_ysy;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * JSON reading helpers: org.json reads that give "" for absent values, and Gson binding.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * The value of key as text; "" when the key is absent or its value is null.
     */
    public static String getStringForEmpty(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    /**
     * Binds a JSON object text to clazz; null for an empty text.
     */
    public static <T> T parse(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Binds a JSON array text to a list of clazz; null for an empty text.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
