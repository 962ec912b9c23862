/*
 * Lists the user's groups of one type and lets the user pick one as the target of a share. It
 * reuses AdatperMyFreind for the rows and PresendterShareFriend for the sending. initList asks the
 * server for the groups that match the "code" intent extra and the logged-in user, then copies the
 * answer into messageList, which the adapter shares. A tapped row becomes a group-chat Message
 * handed to the presenter, which reports back through the InterUiShareFriend methods here. Send
 * results arrive through recResult while the activity is the PIMManager listener, between onCreate
 * and onDestroy.
 */
package com.gardevo.activity.activity_click_group;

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
import com.gardevo.activity.activity_click_friend.AdatperMyFreind;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_share.fragment.InterUiShareFriend;
import com.gardevo.activity.activity_share.fragment.PresendterShareFriend;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Message;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.my_team.ItemTeam;
import com.gardevo.util_ysy.http.my_team.PackMyTeamDown;
import com.gardevo.util_ysy.http.my_team.PackMyTeamUp;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.util.ArrayList;
import java.util.List;

public class ActivityGroupClick extends ActivitySubBase implements PIMListener, InterUiShareFriend {
    private RecyclerView recyclerView;
    private AdatperMyFreind adatperMyFreind;
    /**
     * Shared with the adapter by reference; initList refills it and then notifies the adapter.
     */
    private List<ItemDbUserInfo> messageList = new ArrayList<>();
    private PresendterShareFriend presenter;
    private DialogStyleMy dialogStyleMy;
    private DialogStyleMy dialogShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to);
        // Registered before initData so that results of messages the presenter sends reach
        // recResult; removed in onDestroy.
        PIMManager.getInstance().setListener(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PIMManager.getInstance().removeListener(this);
    }

    public void initData(){
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //RecyclerView 适配器
        adatperMyFreind = new AdatperMyFreind(messageList, new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
                ItemDbUserInfo itemInfo = messageList.get(pos);
                Message messageClickItem = new Message();
                messageClickItem.setName(itemInfo.user_name);
                // user_id holds the group id as a string, written in initList, so parseInt gets it
                // back: groupId 7 is stored as "7" and becomes 7.
                messageClickItem.setId(Integer.parseInt(itemInfo.user_id));
                messageClickItem.setAvatar(itemInfo.user_icon);
                // 2 = group chat
                messageClickItem.setType(2);
                presenter.setMessageClickItem(messageClickItem);
                presenter.showClickItem();
            }
        });

        recyclerView.setAdapter(adatperMyFreind);
        // Rows only appear when the request started by initList answers, after this line, so
        // clickPos never runs without a presenter.
        presenter = new PresendterShareFriend(this, this);
        presenter.setSendIntent();
        presenter.shareState();
        presenter.getHistoryChat();

        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData already ran shareState, so the first resume runs it a second time.
        if(presenter != null)presenter.shareState();
    }

    private void initList(){
        // The extra selects the group type; when the extra is absent, getStringExtra returns null
        // and groupType stays null.
        String code = getIntent().getStringExtra("code");
        PackMyTeamUp up = new PackMyTeamUp();
        up.groupType = code;
        // The request asks for the groups of the user currently stored in ConfigAppInfo.
        up.userId = ConfigAppInfo.getInstance().getUserInfo().userId;

        up.start(new PackMyTeamDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down1) {
                PackMyTeamDown down = (PackMyTeamDown) down1;
                // On any code other than 0 the list stays as it was and nothing is shown to the
                // user.
                if(down.code == 0){
                    // Cleared first so a second answer replaces the rows rather than appending to
                    // them.
                    messageList.clear();
                    for (int i = 0; i < down.dataList.size(); i++) {
                        ItemTeam itemTeam = down.dataList.get(i);
                        ItemDbUserInfo userInfo = new ItemDbUserInfo();
                        userInfo.user_id = "" + itemTeam.groupId;
                        userInfo.user_name = itemTeam.groupName;
                        userInfo.user_icon = itemTeam.groupPhoto;
                        // A positive itemIcon makes the adapter show this local group image
                        // instead of loading the groupPhoto path.
                        userInfo.itemIcon = R.mipmap.default_advance_group;
                        messageList.add(userInfo);
                    }
                    adatperMyFreind.notifyDataSetChanged();
                }
            }
        });
    }

    //消息发送状态
    @Override
    public void recResult(int msgId, BaseResult baseResult) {
        // Forwards each send result, keyed by message id, to the presenter.
        presenter.reqImMsgResult(msgId, baseResult);
    }

    //确认发送给用户
    @Override
    public void sendToUserConfirm(Message item, String sendContent, String userName) {
        TextView textView = new TextView(this);
        // The prompt joins the userName argument, the group's name and a question mark with no
        // separators.
        textView.setText(userName+item.getName()+"?");
        dialogStyleMy = new DialogStyleMy(this, textView, sendContent, getString(R.string.cancel),
                new DialogListener() {
                    @Override
                    public void click(String btn) {
                        dialogStyleMy.dismiss();
                        // The dialog reports the text of the pressed button. Any button other than
                        // the cancel text, that is the one labelled with sendContent, confirms the
                        // send.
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
        // isClear closes the screen with RESULT_OK. The toast below still shows, because finish
        // does not end this method.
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
                        // The result and finish come before the optional start of ActivityMain.
                        // finish only marks the activity to close, so when keepuse is pressed the
                        // startActivity below still runs.
                        setResult(RESULT_OK);
                        finish();
                        if(ActivityGroupClick.this.getString(R.string.keepuse).equals(btn)){
                            Intent intent = new Intent(ActivityGroupClick.this, ActivityMain.class);
                            startActivity(intent);
                        }

                    }
                });
        // Touching outside does not dismiss it, so the user has to choose one of the two buttons.
        dialogShare.setCanceledOnTouchOutside(false);
        dialogShare.show();
    }
}
