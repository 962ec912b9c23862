package com.gardevo.activity.chose_pic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.gardevo.activity.localimage.ActivityLocalImage;
import com.gardevo.activity.localimage.ImageBean;

import java.util.ArrayList;

/**
 * Opens the local image/video picker (ActivityLocalImage) for a result:
 * ToolToSelectPic.create().setLitmitPic(1).showVideo(false).setRequestCode(code).start(this).
 * On RESULT_OK the caller reads the picked items with ToolToSelectPic.create().resultSelect();
 * they stay there until the next start.
 */
public class ToolToSelectPic {
    /**
     * Filled by ActivityLocalImage when the user finishes picking.
     */
    private static final ArrayList<ImageBean> selectList = new ArrayList<>();

    private int requestCode;
    private int limitPic = 1;
    private boolean showVideo = false;
    private int fromType = 0;

    public static ToolToSelectPic create() {
        return new ToolToSelectPic();
    }

    public ToolToSelectPic setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Most items that may be picked.
     */
    public ToolToSelectPic setLitmitPic(int limitPic) {
        this.limitPic = limitPic;
        return this;
    }

    public ToolToSelectPic showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    /**
     * 1 labels the picker's button "send" (chat), anything else "finish".
     */
    public ToolToSelectPic setFromType(int fromType) {
        this.fromType = fromType;
        return this;
    }

    public void start(Activity activity) {
        selectList.clear();
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    public void start(Fragment fragment) {
        selectList.clear();
        fragment.startActivityForResult(getIntent(fragment.getContext()), requestCode);
    }

    private Intent getIntent(Context context) {
        Intent intent = new Intent(context, ActivityLocalImage.class);
        intent.putExtra(ActivityLocalImage.KEY_MAX_COUNT, limitPic);
        intent.putExtra(ActivityLocalImage.KEY_FROM_TYPE, fromType);
        intent.putExtra(ActivityLocalImage.KEY_SHOW_VIDEO, showVideo);
        return intent;
    }

    /**
     * The items picked in the last picker, empty when it was cancelled.
     */
    public ArrayList<ImageBean> resultSelect() {
        return new ArrayList<>(selectList);
    }

    /**
     * Called by the picker with what the user picked, before it returns RESULT_OK.
     */
    public static void setSelectResult(ArrayList<ImageBean> picked) {
        selectList.clear();
        selectList.addAll(picked);
    }
}
