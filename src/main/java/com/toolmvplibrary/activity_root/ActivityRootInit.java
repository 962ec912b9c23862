package com.toolmvplibrary.activity_root;

import android.os.Bundle;

/**
 * 界面初始化模板: onCreate sets the layout from setCutLayout, then runs initView and initData in
 * that order, with the typed presenter already attached.
 */
public abstract class ActivityRootInit<P extends RootPresenter> extends ActivityRoot {

    protected P presenter;

    @Override
    protected abstract P setPresenter();

    /**
     * 界面布局
     */
    public abstract int setCutLayout();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) getRootPresenter();
        setContentView(setCutLayout());
        initView();
        initData();
    }
}
