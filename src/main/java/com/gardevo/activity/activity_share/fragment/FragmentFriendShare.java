/*
 * Screen inside ActivityShare that lists recent chats as share targets and drives the send through
 * PresendterShareFriend, which calls back through InterUiShareFriend. The fragment registers
 * itself with PIMManager when its view is created and unregisters in onDestroy, passing each
 * received IM result to the presenter. Confirmation and completion are shown with DialogStyleMy,
 * and finishing the share closes the hosting activity.
 */
package com.gardevo.activity.activity_share.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.R;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.application.base.FragmentBase;
import com.gardevo.util_ysy.config.Message;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.util.List;

public class FragmentFriendShare extends FragmentBase implements PIMListener, InterUiShareFriend {
    private ActivityShare activity;
    private PresendterShareFriend presenter;
    private RecyclerView recyclerView;
    private DialogStyleMy dialogStyleMy;
    private AdatperShareFreind adatperShareFreind;
    private DialogStyleMy dialogShareFinish;
    /**
     * The host must be an ActivityShare; any other context makes this cast throw.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ActivityShare)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_share,null);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        // Registered here and removed in onDestroy, so the fragment receives IM results for as
        // long as it lives.
        PIMManager.getInstance().setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        return view;
    }

    /**
     * The presenter exists only from here on; it sets up the send intent, refreshes share state,
     * and then requests the chat history, in that order.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new PresendterShareFriend(activity,this);
        presenter.setSendIntent();
        presenter.shareState();
        presenter.getHistoryChat();
    }

    /**
     * Builds a fresh adapter for each list delivered, so a tap passes a position in the newest
     * list to presenter.itemClick.
     */
    @Override
    public void reflushLastMsg(List<Message> listMsg) {
        adatperShareFreind = new AdatperShareFreind(listMsg, new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
                presenter.itemClick(pos);
            }
        });
        recyclerView.setAdapter(adatperShareFreind);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks share state each time the screen returns to the foreground.
        if (presenter != null){
            presenter.shareState();
        }
    }
    /**
     * The parameter named cancel is the confirming button's label, and the cancel string resource
     * labels the other button; any click whose label differs from that string calls
     * presenter.clickUserSure. The prompt reads userName, then the target's name, then a question
     * mark.
     */
    @Override
    public void sendToUserConfirm(Message message, String cancel, String userName) {
        TextView textMsg = new TextView(getContext());
        textMsg.setText(userName+message.getName()+"?");
        dialogStyleMy = new DialogStyleMy(getContext(), textMsg, cancel, getString(R.string.cancel), new DialogListener() {
            @Override
            public void click(String type) {
                dialogStyleMy.dismiss();
                if (!type.equals(getString(R.string.cancel))){
                    presenter.clickUserSure();
                }
            }
        });
        dialogStyleMy.show();
    }

    @Override
    public void shareToastFra(String msg) {
        showToast(msg);
    }

    @Override
    public void shareFinish(boolean isFinish,String txt) {
        if (!TextUtils.isEmpty(txt)){
            showToast(txt);
        }
        if (isFinish){
            activity.finish();
        }
    }

    /**
     * Final dialog after a share from another app: touching outside does not dismiss it, keepuse
     * opens ActivityMain in a new task with from=share, and both choices finish this activity.
     */
    @Override
    public void otherAppShareYsy(String userName) {
        activity.closeProgressDialog();
        TextView txtView = new TextView(getContext());
        txtView.setText(userName);
        dialogShareFinish = new DialogStyleMy(getContext(), txtView, getString(R.string.keepuse), getString(R.string.leave), new DialogListener() {
            @Override
            public void click(String type) {
                dialogShareFinish.dismiss();
                if (getString(R.string.keepuse).equals(type)){
                    Intent intent = new Intent(getContext(),ActivityMain.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("from","share");
                    startActivity(intent);
                }
                activity.finish();
            }
        });
        dialogShareFinish.setCanceledOnTouchOutside(false);
        dialogShareFinish.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PIMManager.getInstance().removeListener(this);
    }

    /**
     * Each IM result reaches the presenter with its message type unchanged.
     */
    @Override
    public void recResult(int msgType, BaseResult result) {
        presenter.reqImMsgResult(msgType,result);
    }
}
