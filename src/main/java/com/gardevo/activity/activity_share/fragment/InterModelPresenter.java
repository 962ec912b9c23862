/*
 * Callback through which a model asks its presenter to show a toast message.
 */
package com.gardevo.activity.activity_share.fragment;

public interface InterModelPresenter {
    public void shareToast(String msg);
}
