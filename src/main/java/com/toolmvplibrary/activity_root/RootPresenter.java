package com.toolmvplibrary.activity_root;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * MVP 的交互层基类. The view is held weakly and only between attachView and detachView, so a
 * callback that arrives after the screen is gone finds isViewAttached() false. The model is made
 * once, on the first attach, and stays after detachView so a subclass may still clean it up.
 */
public abstract class RootPresenter<V extends RootInterUi, M extends RootModel> {

    private WeakReference<V> viewRef;

    protected M model;

    /**
     * 创建数据层
     */
    public abstract M createModel();

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        if (model == null) {
            model = createModel();
        }
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * Null once the view is detached or collected.
     */
    public V getViewInterface() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * The attached view's context, or null when no view is attached.
     */
    public Context getContext() {
        V view = getViewInterface();
        return view == null ? null : view.getContext();
    }
}
