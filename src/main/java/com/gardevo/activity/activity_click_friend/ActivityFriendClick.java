/*
 * Lists the current user's friends and lets the user pick one as the target of a share, with the
 * sending left to PresendterShareFriend. initData sets up the list, creates the presenter and
 * starts the friend request. The answer to that request is copied into messageList, the same list
 * the adapter reads. A tapped row becomes a single-chat Message handed to the presenter, which
 * calls back into the InterUiShareFriend methods here to confirm, toast or close. The activity is
 * the PIMManager listener from onCreate to onDestroy, so send results reach the presenter through
 * recResult.
 */
package com.gardevo.activity.activity_click_friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.R;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_share.fragment.InterUiShareFriend;
import com.gardevo.activity.activity_share.fragment.PresendterShareFriend;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.Message;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.my_friend.ItemFriend;
import com.gardevo.util_ysy.http.my_friend.PackMyFriendDown;
import com.gardevo.util_ysy.http.my_friend.PackMyFriendUp;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.util.ArrayList;
import java.util.List;

public class ActivityFriendClick extends ActivitySubBase implements PIMListener, InterUiShareFriend {
    private RecyclerView recyclerView;
    private AdatperMyFreind adatperMyFreind;
    /**
     * Shared by reference with the adapter, so after changing it the adapter has to be notified,
     * as getUserData does.
     */
    private List<ItemDbUserInfo> messageList = new ArrayList<>();
    private PresendterShareFriend presenter;
    private DialogStyleMy dialogStyleMy;
    private DialogStyleMy dialogShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to);
        // Registered before initData so that results of messages the presenter sends come back
        // through recResult; removed again in onDestroy.
        PIMManager.getInstance().setListener(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PIMManager.getInstance().removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so on first start shareState runs twice: once from initData and
        // once here.
        if(presenter != null)presenter.shareState();
    }

    public void initData(){
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //RecyclerView 适配器
        adatperMyFreind = new AdatperMyFreind(messageList, new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
                // pos indexes messageList. user_id was built in getUserData as the string form of
                // the server's userId, so parseInt reads that number back: userId 42 is stored as
                // "42" and becomes 42 again.
                ItemDbUserInfo itemInfo = messageList.get(pos);
                Message messageClickItem = new Message();
                messageClickItem.setName(itemInfo.user_name);
                messageClickItem.setId(Integer.parseInt(itemInfo.user_id));
                messageClickItem.setAvatar(itemInfo.user_icon);
                // 1 = single chat
                messageClickItem.setType(1);
                presenter.setMessageClickItem(messageClickItem);
                presenter.showClickItem();
            }
        });
        recyclerView.setAdapter(adatperMyFreind);
        // Rows only appear once the friend request started below answers, so clickPos never runs
        // before the presenter exists.
        presenter = new PresendterShareFriend(this, this);
        presenter.setSendIntent();
        presenter.shareState();
        presenter.getHistoryChat();

        // Started last, after the adapter and presenter are in place.
        getUserData();
    }

    private void getUserData() {
        PackMyFriendUp packMyFriendUp = new PackMyFriendUp();
        packMyFriendUp.start(new PackMyFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down1) {
                // Only code 0 replaces the list; any other code leaves the shown rows as they are
                // and shows errStr as a toast.
                if(down1.code == 0){
                    PackMyFriendDown down = (PackMyFriendDown) down1;
                    // Cleared before refilling so a repeated answer replaces the rows instead of
                    // duplicating them.
                    messageList.clear();
                    for (int i = 0; i < down.dataList.size(); i++) {
                        ItemFriend itemFriend = down.dataList.get(i);
                        ItemDbUserInfo userInfo = new ItemDbUserInfo();
                        userInfo.user_id = "" + itemFriend.userId;
                        // Shows the nickname when it is set, else the account name: nickName "Ann"
                        // with userName "a123" shows Ann, and an empty nickName shows a123.
                        if(!TextUtils.isEmpty(itemFriend.nickName)){
                            userInfo.user_name = itemFriend.nickName;
                        }else {
                            userInfo.user_name = itemFriend.userName;
                        }
                        // groupPhoto serves as the avatar path that the adapter loads.
                        userInfo.user_icon = itemFriend.groupPhoto;
                        messageList.add(userInfo);
                    }
                    adatperMyFreind.notifyDataSetChanged();
                }else {
                    showToast(down1.errStr);
                }
            }
        });
    }

    //查看消息发送状态
    @Override
    public void recResult(int msgId, BaseResult baseResult) {
        // Forwards each send result, keyed by message id, to the presenter.
        presenter.reqImMsgResult(msgId, baseResult);
    }

    //确认发送给用户
    @Override
    public void sendToUserConfirm(Message item, String sendContent, String userName) {
        // The prompt joins the userName argument, the target's name and a question mark with no
        // separators.
        TextView textView = new TextView(this);
        textView.setText(userName+item.getName()+"?");
        dialogStyleMy = new DialogStyleMy(this, textView, sendContent, getString(R.string.cancel),
                new DialogListener() {
                    @Override
                    public void click(String btn) {
                        dialogStyleMy.dismiss();
                        // The dialog reports the text of the pressed button. Any button other than
                        // the cancel text confirms the send; that is the button labelled with
                        // sendContent.
                        if (!btn.equals(getString(R.string.cancel))) {
                            presenter.clickUserSure();
                        }
                    }
                });
        dialogStyleMy.show();
    }


    @Override
    public void shareToastFra(String toastStr) {
        showToast(toastStr);
    }

    @Override
    public void reflushLastMsg(List<Message> messageList) {
    }

    @Override
    public void shareFinish(boolean isClear, String finishStr){
        // isClear closes the screen with RESULT_OK. The toast below is still shown either way,
        // since finish does not end this method.
        if(isClear){
            setResult(RESULT_OK);
            finish();
        }
        if(!TextUtils.isEmpty(finishStr)){
            showToast(finishStr);
        }
    }

    @Override
    public void otherAppShareYsy(String userName) {
        TextView textView = new TextView(this);
        textView.setText(userName);
        dialogShare = new DialogStyleMy(this, textView, getString(R.string.keepuse), getString(R.string.leave),
                new DialogListener() {
                    @Override
                    public void click(String btn) {
                        dialogShare.dismiss();
                        // Both buttons close this screen with RESULT_OK; only the keepuse button
                        // first opens ActivityMain.
                        if(ActivityFriendClick.this.getString(R.string.keepuse).equals(btn)){
                            Intent intent = new Intent(ActivityFriendClick.this, ActivityMain.class);
                            startActivity(intent);
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                });
        // Touching outside does not dismiss it, so the user has to choose one of the two buttons.
        dialogShare.setCanceledOnTouchOutside(false);
        dialogShare.show();
    }

}
