/*
 * Pairs a text key with a local resource id for one expression.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

public class LocalExpressionBean {

    public String key;
    public int resId;
}
