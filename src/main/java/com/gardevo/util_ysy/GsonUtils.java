/*
 * Copies objects by writing them to JSON with Gson and reading them back, so only the fields Gson
 * serialises survive the copy.
 */
package com.gardevo.util_ysy;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;

/**
 * 使用Gson封装
 */
public class GsonUtils {
    static Gson gson;

    static {
        // Shared instance for deepCopyMessage. It skips every field named "msg" whose declared
        // type is String, in any class, so copies come back with that field unset.
        gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                if ("msg".equals(field.getName()) && String.class.equals(field.getDeclaredType())) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
    }

    /**
     * 实现深copy
     */
    public static <T> T deepCopy(T src, Class<T> tClass) {
        // A plain Gson without that exclusion, so unlike deepCopyMessage this keeps String "msg"
        // fields.
        Gson gson = new Gson();
        String strJson = gson.toJson(src);
        return gson.fromJson(strJson, tClass);
    }

    public static PIMMsgInfo deepCopyMessage(PIMMsgInfo src) {
        String strJson = gson.toJson(src);
        return gson.fromJson(strJson, PIMMsgInfo.class);
    }
}
