/*
 * Base fragment that builds its content view from a layout resource id, or from getLayout() when
 * that id is zero or negative, and uses an empty FrameLayout if both give nothing. onCreateView
 * then binds the view with ButterKnife, passes any arguments to getInstanceBundle before initView
 * runs, and marks the fragment initialised; onDestroyView releases the view and the bindings. A
 * selected flag is kept separately, set by setSelected or the onFragmentSelected and
 * onDismissSelected callbacks.
 */
package com.gardevo.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gardevo.application.base.FragmentBase;

abstract public class NewBaseFragment extends FragmentBase {
    protected View mView;
    protected Unbinder mUnbinder;
    /**
     * Set to true only after initView has run, and never reset here, not even in onDestroyView.
     */
    protected boolean isInit;
    protected boolean isSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutResID() <= 0) {
            mView = getLayout();
        } else {
            mView = inflater.inflate(getLayoutResID(), container, false);
        }

        if (mView == null) {
            mView = new FrameLayout(container.getContext());
        }
        mUnbinder = initBinder(mView);
        // Arguments are read before initView so subclasses can already use them while building
        // their views.
        if (getArguments() != null) getInstanceBundle(getArguments());
        initView(mView);
        isInit = true;
        return mView;
    }

    /**
     * 启动 activity
     *
     * @param paramClass Activity
     */
    protected void startOtherActivity(Class paramClass) {
        Intent intent = new Intent(getActivity(), paramClass);
        startActivity(intent);
    }

    abstract public int getLayoutResID();

    public void getInstanceBundle(Bundle bundle) {}

    abstract public void initView(View view);

    Unbinder initBinder(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        mView = null; //清理引用
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    public View getLayout() {
        return null;
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void onFragmentSelected() {
        isSelected = true;
    }

    public void onDismissSelected() {
        isSelected = false;
    }

    /**
     * 当activity退出时调用
     */
    public void onActivityDestory() {}

    public void onWait() {

    }
}
