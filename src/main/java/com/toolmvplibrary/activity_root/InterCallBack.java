package com.toolmvplibrary.activity_root;

/**
 * 数据层回调: result on success, err with the message on failure.
 */
public interface InterCallBack<T> {

    void result(T t);

    void err(String err);
}
