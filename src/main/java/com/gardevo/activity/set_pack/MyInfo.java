/*
 * Describes one row of a settings-style list: a title, an optional subtitle, an end item that may
 * be text or an image address, a click listener and a flag for hiding the arrow. Screens such as
 * PersonalInfoFragment build these and hand the list to a RecyclerViewAdapter.
 */
package com.gardevo.activity.set_pack;

import android.view.View;

import com.gardevo.application.YsyApplication;

import java.io.Serializable;

/**
 * 我的个人信息
 */
public class MyInfo implements Serializable {
    //主标题
    private String title;
    //子标题
    private String subTitle;
    //结束需要展示的：字符、或者图片地址
    private Object endIcon;
    /**
     * Row click handler; a row that never gets one, such as the phone number row in
     * PersonalInfoFragment, keeps null here.
     */
    private View.OnClickListener clickRunnable;
    //是否隐藏箭头
    private boolean hideArrow;

    public MyInfo(String title) {
        this.title = title;
    }

    /**
     * Resolves the string resource through the static application instance, so
     * YsyApplication.application must already be set before any row is built this way.
     */
    public MyInfo(int title){
        this.title = YsyApplication.application.getApplicationContext().getString(title);
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Object getEndIcon() {
        return endIcon;
    }

    public void setEndIcon(Object endIcon) {
        this.endIcon = endIcon;
    }

    public View.OnClickListener getClickRunnable() {
        return clickRunnable;
    }

    public void setClickRunnable(View.OnClickListener clickRunnable) {
        this.clickRunnable = clickRunnable;
    }

    public boolean isHideArrow() {
        return hideArrow;
    }

    public void setHideArrow(boolean hideArrow) {
        this.hideArrow = hideArrow;
    }
}
