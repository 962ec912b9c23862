/*
 * Shows a share-target picker. It records the incoming intent in the ToolShareIntent singleton,
 * marks sharing active while the screen is resumed and inactive once it is destroyed, and fills a
 * list with a "my friends" header followed by one entry per friend profile. Without a stored token
 * it sends the user to the loading screen and closes instead. Tapping the header or a friend opens
 * a child picker for a result, and an OK result from either closes this screen. A
 * FragmentFriendShare is also placed into the share list layout.
 */
package com.gardevo.activity.activity_share;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.friend.FriendProfile;
import com.gardevo.R;
import com.gardevo.activity.activity_click_friend.ActivityFriendClick;
import com.gardevo.activity.activity_click_group.ActivityGroupClick;
import com.gardevo.activity.activity_loading.ActivityLoading;
import com.gardevo.activity.activity_share.fragment.AdatperShareFreind;
import com.gardevo.activity.activity_share.fragment.FragmentFriendShare;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolYsyCom;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Message;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.ArrayList;
import java.util.List;

public class ActivityShare extends ActivitySubBase {
    private RecyclerView recyclerView;
    private AdatperShareFreind adapterUserGroup;
    /**
     * Defaults to true; only when it is set false does the redirect to the loading screen add
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public boolean isFromApp = true;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToolShareIntent.getInstance().setIsShare(false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        ToolShareIntent.getInstance().setIsShare(true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_share);
        setTitleText(getString(R.string.shareto));
        ToolShareIntent.getInstance().setIntent(getIntent());
        // initView must run first, because it creates adapterUserGroup, which the initData
        // callback notifies.
        initView();
        initData();
    }
    /**
     * Backs the adapter directly; once the friend list has loaded, index 0 is the header and every
     * later index is a friend.
     */
    private List<Message> messageList=new ArrayList<>();
    public void initData(){
        if (TextUtils.isEmpty(ConfigAppInfo.getInstance().getToken())){
            Intent intent = new Intent(this, ActivityLoading.class);
            if (!isFromApp) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
            // Without a token the screen closes right after starting the loading activity, so no
            // list is requested.
            finish();
        }else {
            ToolYsyCom.getInstance().getGroupRootList(new IntenerGetConfig() {
                @Override
                public void result(Object obj) {
                    // The list is rebuilt from scratch each time the callback fires, so repeated
                    // results don't duplicate rows.
                    messageList.clear();
                    // obj is expected to be a List of FriendProfile; each profile becomes a type 2
                    // message carrying nick, uid, image as avatar, and the extend field as its
                    // message text.
                    List<FriendProfile> friendProfiles=(List<FriendProfile>)obj;
                    Message message1=new Message();
                    message1.setName(getString(R.string.myfriend));
                    // Type -10 marks the header row added before the friends.
                    message1.setType(-10);
                    messageList.add(message1);
                    for (int i=0;i<friendProfiles.size();i++){
                        FriendProfile friendProfile=friendProfiles.get(i);
                        Message message;
                        message=new Message();
                        message.setName(friendProfile.nick);
                        message.setId(friendProfile.uid);
                        message.setType(2);//好友
                        message.setMessage(friendProfile.extend);
                        message.setAvatar(friendProfile.image);
                        messageList.add(message);
                    }
                    adapterUserGroup.notifyDataSetChanged();
                }
            });
            // The fragment is committed at once, without waiting for the friend list callback.
            FragmentFriendShare fragmentFriendShare=new FragmentFriendShare();
            FragmentManager fragmentManager=getSupportFragmentManager();
            FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.layoutShareUserList,fragmentFriendShare).commit();
        }
    }

    public void initView(){
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterUserGroup=new AdatperShareFreind(messageList, new InterItemClick() {
            @Override
            public void clickPos(int position,int type) {
                // Position 0 is the header row and opens the friend picker; any other row opens
                // the group picker, passing that row's message text as the "code" extra.
                if (position==0){
                    Intent intent=new Intent(ActivityShare.this, ActivityFriendClick.class);
                    startActivityForResult(intent,toSubTxt);

                }else {
                    Intent intent=new Intent(ActivityShare.this, ActivityGroupClick.class);
                    intent.putExtra("code",messageList.get(position).getMessage());
                    startActivityForResult(intent,toSubTxt);
                }
            }
        });
        recyclerView.setAdapter(adapterUserGroup);
    }
    /**
     * Request code shared by both child pickers and checked in onActivityResult.
     */
    private int toSubTxt=0x1d9;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a canceled result, leaves this screen open.
        if (requestCode==toSubTxt && resultCode==RESULT_OK){
            finish();
        }
    }

    public void testText(){
        // Builds a plain text share addressed to one fixed component, so startActivity goes
        // straight to it without a chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, "分享内容");

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setComponent(new ComponentName("com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity")); //QQ 的包名和 Activity

        startActivity(intent);
    }
    public void testImage(){
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(
                this.getContentResolver(),(Bitmap) null, null,null));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);//添加分享内容，这里是图片的Uri
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType("image/*");//设置分享内容的类型
        shareIntent.setComponent(new ComponentName("com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity")); //QQ 的包名和 Activity
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }


}
