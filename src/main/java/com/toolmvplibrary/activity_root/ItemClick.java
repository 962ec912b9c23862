package com.toolmvplibrary.activity_root;

/**
 * 单个结果的回调
 */
public interface ItemClick<T> {

    void itemClick(T t);
}
