/*
 * Switches a container between loading, empty, failure and normal content states by changing which
 * children are visible. init adds three full-size state layers at construction. Each on* method
 * first hides every child, then shows the one state that is wanted. onSuccess does the reverse: it
 * shows all children and hides only the three state layers, so the caller's own content comes
 * back. The state layers are kept as fields, so views inside them can be looked up whichever state
 * is current.
 */
package com.gardevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevo.R;

public class FutureFrameLayout extends FrameLayout {
    private View mLoadingLayout, mEmptyLayout, mFailLayout;


    public FutureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public FutureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FutureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FutureFrameLayout(Context context) {
        super(context);
        init();
    }

    /**
     * 初始化视图
     */
    private void init() {
        // Inflated with attachToRoot false so the views can be added below with explicit
        // parameters; -1 is MATCH_PARENT in both directions.
        mLoadingLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_loading, this, false);
        mEmptyLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, this, false);
        mFailLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_fail, this, false);

        // Because these are added inside the constructor, the three state layers come before any
        // children declared in XML, which the inflater appends afterwards.
        addView(mLoadingLayout, new FrameLayout.LayoutParams(-1, -1));
        addView(mEmptyLayout, new FrameLayout.LayoutParams(-1, -1));
        addView(mFailLayout, new FrameLayout.LayoutParams(-1, -1));

        mLoadingLayout.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
        mFailLayout.setVisibility(GONE);
    }

    /**
     * 隐藏所有子View
     */
    private void hideAllChildren() {
        // Covers the state layers and the caller's content alike, because both are plain children
        // of this layout.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    /**
     * 把所有子view展示出来
     */
    private void showAllChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
    }


    /**
     * 加载中对应的页面
     */
    public void onLoading() {
        hideAllChildren();
        mLoadingLayout.setVisibility(VISIBLE);
    }

    /**
     * 加载中，可以动态修改tips
     *
     * @param tips
     */
    public void onLoading(String tips) {
        onLoading();
        // The tip view is looked up on each call, so the loading layout must contain
        // R.id.loading_tips or setText throws a NullPointerException.
        TextView loadingTips = mLoadingLayout.findViewById(R.id.loading_tips);
        loadingTips.setText(tips);
    }

    /**
     * 空界面展示
     */
    public void onEmpty() {
        hideAllChildren();
        mEmptyLayout.setVisibility(VISIBLE);
    }

    /**
     * 空界面，可以动态修改提示内容
     *
     * @param resId
     * @param tips
     */
    public void onEmpty(int resId, String tips) {
        onEmpty();
        ImageView emptyIv = mEmptyLayout.findViewById(R.id.empty_image);
        TextView emptyTips = mEmptyLayout.findViewById(R.id.empty_tips);
        emptyIv.setImageResource(resId);
        emptyTips.setText(tips);
    }

    /**
     * 错误界面，可以设置点击重试事件
     *
     * @param tips
     * @param listener
     */
    public void onFail(String tips, OnClickListener listener) {
        hideAllChildren();
        mFailLayout.setVisibility(VISIBLE);
        TextView retryBtn = mFailLayout.findViewById(R.id.retry_btn);
        // A null listener hides the retry button, so a failure with no retry action shows no
        // button; a listener set on an earlier call stays attached while the button is hidden.
        if (listener != null) {
            retryBtn.setVisibility(VISIBLE);
            retryBtn.setOnClickListener(listener);
        } else {
            retryBtn.setVisibility(GONE);
        }
    }

    /**
     * 成功界面展示
     */
    public void onSuccess() {
        showAllChildren();
        mLoadingLayout.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
        mFailLayout.setVisibility(GONE);

    }





}
