/*
 * Shows a group's notice and, when opened with the create flag, lets it be edited and released.
 * onCreate reads the group id and the flag, then initData queries the group info to fill in the
 * notice text and the poster's avatar, name and time. sourceInfo holds the last notice known to
 * the server; it is set by the query and by each successful release, and the edit toggle compares
 * against it to skip unchanged text. isSendFirst marks that no notice exists yet, so that
 * isMySendFirst may show the current user as the poster.
 */
package com.gardevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.eventbus.EventGroupNoti;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoDown;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoUp;
import com.gardevo.util_ysy.http.release_group_noti.PackReleaseGroupNotiDown;
import com.gardevo.util_ysy.http.release_group_noti.PackReleaseGroupNotiUp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子公告
 */
public class ActivityGroupNotice extends ActivitySubBase {
    private EditText inputGroupNoti;
    /**
     * Taken from the "id" extra; 0 when the extra is absent.
     */
    private int groupId;
    private boolean create = false;
    private TextView rightTextView;
    /**
     * Starts as "", so before the query answers, any non-empty text counts as changed.
     */
    private String sourceInfo = "";
    private boolean isSendFirst = false;
    private ImageView sendUserIcon;
    public TextView userName,sendTime;
    LinearLayout layoutSendUser;

    /**
     * isCreateGroup becomes the "create" extra, which alone decides whether the edit button is
     * added.
     */
    public static void toGroupNoti(Activity activity, int groupId, boolean isCreateGroup){
        Intent intent = new Intent(activity, ActivityGroupNotice.class);
        intent.putExtra("id", groupId);
        intent.putExtra("create", isCreateGroup);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_noti);
        setTitleText(getString(R.string.teamNotice));
        groupId = getIntent().getIntExtra("id", 0);
        create = getIntent().getBooleanExtra("create", false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent(){
        // Without the create flag no right button is set, so the notice stays read-only.
        if(create){
            rightTextView = setRightText(getString(R.string.edit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's own label holds the mode: if it shows the edit string, the
                    // field is locked and this tap unlocks it; otherwise the tap locks the field
                    // and releases.
                    if(rightTextView.getText().toString().trim().equals(getString(R.string.edit))) {
                        rightTextView.setText(getString(R.string.release));
                        inputGroupNoti.setEnabled(true);
                        inputGroupNoti.requestFocus();
                        hideEmptyLayout();
                    }else{
                        inputGroupNoti.setEnabled(false);
                        rightTextView.setText(getString(R.string.edit));
                        final String content = inputGroupNoti.getText().toString().trim();
                        // Only new, non-empty text is released as typed. Empty text releases ""
                        // instead and shows empty layout 3; unchanged text releases nothing.
                        if(!TextUtils.isEmpty(content) && !content.equals(sourceInfo)){
                            releaseGroup(content);
                        }else if(TextUtils.isEmpty(content)){
                            showEmptyLayout(3);
                            releaseGroup("");
                        }
                    }
                }
            });
        }
    }

    public void initView() {
        layoutSendUser = findViewById(R.id.layoutSendUser);
        inputGroupNoti = findViewById(R.id.inputGroupNoti);
        sendUserIcon = findViewById(R.id.sendUserIcon);
        userName = findViewById(R.id.userName);
        sendTime = findViewById(R.id.sendTime);
    }

    public void initData() {
        PackQueryTeamInfoUp up = new PackQueryTeamInfoUp();
        up.groupId = groupId;
        up.isInGroup = "1";


        up.start(new PackQueryTeamInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown bean) {
                PackQueryTeamInfoDown down = (PackQueryTeamInfoDown) bean;
                // The screen is filled only on success and while the activity still exists; a
                // non-zero code is handled like an empty notice.
                if (down.code == 0 && !isDestroyed()){
                    sourceInfo = down.userInfo.notice;
                    Glide.with(ActivityGroupNotice.this)
                            .load(ConfigPath.getImgPathSimp(down.userInfo.userPhoto))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .error(R.mipmap.default_man)
                            .into(sendUserIcon);
                    userName.setText(down.userInfo.groupMasterName + "");
                    sendTime.setText(down.userInfo.createTime + "");
                    inputGroupNoti.setText(sourceInfo);
                    // The field is locked after filling, so the text changes only through the edit
                    // toggle.
                    inputGroupNoti.setEnabled(false);
                    // An empty notice sets isSendFirst so the current user can be shown as its
                    // sender.
                    if(TextUtils.isEmpty(sourceInfo)){
                        isSendFirst = true;
                        showEmptyLayout(0);
                    }
                }else{
                    isSendFirst = true;
                    showEmptyLayout(0);
                }
            }
        });

    }

    /**
     * Shows a progress dialog that the result callback closes on both success and failure.
     */
    private void releaseGroup(final String content){
        showProgressDialog("");
        PackReleaseGroupNotiUp up = new PackReleaseGroupNotiUp();
        up.groupId = groupId;
        up.content = content;
        up.start(new PackReleaseGroupNotiDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                if (down.code == 0){
                    // Because sourceInfo is updated, releasing the same text again right after is
                    // skipped by the edit toggle.
                    sourceInfo = content;
                    try {
                        // The shown send time becomes the local clock in yyyy-MM-dd HH:mm:ss form,
                        // not a time returned by the server.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        sendTime.setText(format.format(new Date()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Posts the new content on the default EventBus so that subscribers elsewhere
                    // can update the notice they show.
                    EventBus.getDefault().post(new EventGroupNoti(content));
                    showToast(getString(R.string.releasefinish));
                    hideEmptyLayout();
                }else{
                    showToast(down.errStr);
                }
            }
        });
    }
    public void isMySendFirst(){
        // Does nothing unless initData found no notice or the query failed; in that case the
        // avatar and name come from the logged-in user in ConfigAppInfo.
        if(isSendFirst == false)return;
        try {
            Glide.with(this)
                    .load(ConfigPath.getImgPathSimp(ConfigAppInfo.getInstance().getUserInfo().userPhoto))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.default_man)
                    .into(sendUserIcon);
            userName.setText(ConfigAppInfo.getInstance().getUserInfo().userName+"");
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
