/*
 * Searches the user's recent chat sessions by name on the device, with no request per keystroke.
 * On creation it registers with PIMManager and EventBus and asks for the recent sessions. The
 * reply arrives in recResult, and fixLastInfo turns each one-to-one or group session into a
 * Message in dataListLastMsg. Each edit of the search field copies the sessions whose name
 * contains the text into likeListDate, which AdapterSearchMsg shows, and switches between the list
 * and the empty notice. EventGetInfo events patch names and avatars of cached sessions, and
 * onDestroy undoes both registrations.
 */
package com.gardevo.activity.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.session.QueryRecentContacts;
import com.taldalia.sdk.session.RecentSession;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolImMsg;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolDate;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.Message;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventGetInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户列表
 */
public class ActivitySearchMsg extends  ActivitySubBase implements PIMListener  {

    private RecyclerView rv_userList;
    private EditText search_editText ;
    /**
     * Holds the filtered rows and is shared by reference with AdapterSearchMsg; it is cleared and
     * refilled in place on each edit.
     */
    private List<Message> likeListDate = new ArrayList<>();
    /**
     * Full cache of recent sessions, rebuilt on each session reply and read by the filter.
     */
    private List<Message> dataListLastMsg = new ArrayList<>();//会话列表
    private AdapterSearchMsg adapterSearchMsg ;//搜索结果适配器
    private TextView isEmpty ;
    private ImageView back_detail,resetTxt ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_msg);
        // The listener is set before initData issues the session query, so the reply can reach
        // recResult.
        PIMManager.getInstance().setListener(this);
        EventBus.getDefault().register(this);
        //初始化标题栏
        hitTitleLayout();
        //初始化布局
        initView();
        //初始化数据
        initData();
        //初始化事件监听
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PIMManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    public void initView(){
        isEmpty = findViewById(R.id.isEmpty);
        back_detail = findViewById(R.id.back_detail);
        search_editText = findViewById(R.id.search_editText);
        resetTxt = findViewById(R.id.resetTxt);
        rv_userList = findViewById(R.id.rv_userList);
        rv_userList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    public void initData() {
        //刷新最近会话
        PIMManager.getInstance().getSessionService().QueryRecentSession();
        adapterSearchMsg = new AdapterSearchMsg(this,likeListDate);
        rv_userList.setAdapter(adapterSearchMsg);

    }

    private void initEvent() {
        back_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        resetTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_editText.setText("");
            }
        });

        search_editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared first so each edit starts from an empty result set, including when the
                // field becomes empty.
                likeListDate.clear();
                // An empty field hides the reset icon, the empty notice and the list together.
                if (TextUtils.isEmpty(s)){
                    resetTxt.setVisibility(View.GONE);
                    isEmpty.setVisibility(View.GONE);
                    rv_userList.setVisibility(View.GONE);
                }else {
                    if (resetTxt.getVisibility()!=View.VISIBLE) resetTxt.setVisibility(View.VISIBLE);
                    for (int i = 0;i<dataListLastMsg.size();i++){
                        // Plain case-sensitive substring match on the session name. With sessions
                        // "Anna" and "Bob", typing "nn" keeps only Anna, while "an" keeps neither.
                        if (dataListLastMsg.get(i).getName().contains(s)) likeListDate.add(dataListLastMsg.get(i));
                    }
                    adapterSearchMsg.notifyDataSetChanged();
                    // After a non-empty edit exactly one of the list and the empty notice is
                    // visible.
                    if (likeListDate.size()>0){
                        rv_userList.setVisibility(View.VISIBLE);
                        isEmpty.setVisibility(View.GONE);
                    }else {
                        isEmpty.setVisibility(View.VISIBLE);
                        rv_userList.setVisibility(View.GONE);
                    }
                }


            }
        });


    }

    @Override
    public void recResult(int result, BaseResult baseResult) {
        // Only result code 16 is handled; other codes are ignored.
        switch (result) {
            case 16://获取最近会话列表
                reflushLastData(baseResult);
                break;
        }
    }

    /**
     * 刷新消息列表
     */
    public void reflushLastData(BaseResult baseResult) {
        // Rebuilds the cache from scratch; a null reply or an empty contact list leaves it empty.
        if (dataListLastMsg != null) {
            dataListLastMsg.clear();
        }
        QueryRecentContacts result = (QueryRecentContacts) baseResult;
        if (result != null) {
            if (result.contactList != null && result.contactList.size() > 0)
                for (int i = 0; i < result.contactList.size(); i++) {
                    fixLastInfo(result.contactList.get(i));
                }
        }
    }

    private void fixLastInfo(RecentSession sessions) {
        Message item = new Message();
        // Only roles 1 and 2 are kept. Role 2 is treated as a group and role 1 as a single chat;
        // any other role produces no entry.
        if (sessions.getRole() == 1||sessions.getRole() ==2 ){//单聊  群聊
            item.msgId = sessions.getLatest_msg().msg_id;
            item.msgType = sessions.getLatest_msg().msg_type;
            item.setId(sessions.id);
            item.setType(sessions.getRole());
            item.setTimestamp(sessions.getLatest_msg().timestamp);
            // The latest message timestamp is kept raw in timestamp and divided by 1000 before
            // being formatted into the display time.
            item.setTime(ToolDate.getTime(sessions.getLatest_msg().timestamp / 1000));
            item.setUnRead(sessions.badge_count);
            item.setMessage(ToolImMsg.getMsgContent(item.msgType, sessions.getLatest_msg().content));
            ItemDbUserInfo userInfo = null;
            // Name and avatar come from ToolGetUserInfo, looked up with the session id as a
            // string; if nothing is found, both are left unset.
            if (sessions.getRole() == 2) {  //群组会话
                userInfo = ToolGetUserInfo.getInfo().getGroupInfo(sessions.id + "");
            } else {
                //获取个人信息
                userInfo = ToolGetUserInfo.getInfo().getUserInfo(sessions.id + "");
            }
            if (userInfo != null) {
                item.setAvatar(userInfo.user_icon);
                item.setName(userInfo.user_name);
            }
            //置顶逻辑
            if ((sessions.update_operation & 4) != 0) {
                item.isTop = true;
                dataListLastMsg.add(item);
            } else {
                if ((sessions.update_operation & 2) != 0) {
                    item.isTop = false;
                } else {
                    item.isTop = false;
                    dataListLastMsg.add(item);
                }
            }
        }
    }

    @Subscribe
    public void getIconResult(EventGetInfo info) {
        for (int i = 0; i < dataListLastMsg.size(); i++) {
            if (info.beanDbNew.user_id.equals(dataListLastMsg.get(i).getId() + "")) {
                dataListLastMsg.get(i).setName(info.beanDbNew.user_name);
                dataListLastMsg.get(i).setAvatar(info.beanDbNew.user_icon);
            }
        }
    }
}
