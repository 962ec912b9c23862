package com.toolmvplibrary.activity_root;

import android.content.Context;

/**
 * MVP 的 ui 层接口: what a presenter may ask of any screen.
 */
public interface RootInterUi {

    /**
     * 显示提示
     */
    void showToast(String msg);

    /**
     * 隐藏加载框
     */
    void hitLoading();

    /**
     * The screen's context, read by {@link RootPresenter#getContext()}.
     */
    Context getContext();
}
