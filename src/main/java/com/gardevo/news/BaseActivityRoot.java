package com.gardevo.news;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.gardevo.application.base.BaseActivity;

/**
 * Activity built from a layout id: it sets getLayoutId() as the content, binds the @BindView
 * fields and then calls initView(). Status bar colour and the rest come from BaseActivity.
 */
public abstract class BaseActivityRoot extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
