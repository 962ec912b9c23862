/*
 * Shows the messages tab: the recent-conversation list, a header with the user's info, and a panel
 * for the 101, 102 and 103 helper entries. PresenterLastNewMsg loads the data and calls back into
 * reflushLast and loadFinish through InterLastMsg. EventBus events and pull-to-refresh ask the
 * presenter to reload, and onResume starts a polling loop that keeps reloading until the presenter
 * reports the load finished. The adapter, reflushLast and the item-click listener all share
 * listDataMessage, so that list is what the screen shows. The presenter is created before EventBus
 * registration because every subscriber calls it.
 */
package com.gardevo.activity.activity_main.fra_message;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.friend.FriendProfile;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_chat_set_detail.ActivityAttributeCardGroup;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_main.AdapterFriendPop;
import com.gardevo.activity.activity_main.ItemPop;
import com.gardevo.activity.activity_notification.ActivityDetailNotificationNew;
import com.gardevo.activity.activity_notification.todo.NewTodoListActivity;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.activity.create_group.CreatGroupActivity;
import com.gardevo.activity.search.NewSearchActivity;
import com.gardevo.activity.z_xing.android.CaptureActivity;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.FragmentBase;
import com.gardevo.log.MessageGroupChatClick;
import com.gardevo.log.MessageMoreClick;
import com.gardevo.log.MessageScanClick;
import com.gardevo.log.MessageSearchClick;
import com.gardevo.news.view.AgentReminderView;
import com.gardevo.news.view.TopUserInfoView;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.ToolYsyCom;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Message;
import com.gardevo.util_ysy.eventbus.EventChangeOrg;
import com.gardevo.util_ysy.eventbus.EventChangeUserInfo;
import com.gardevo.util_ysy.eventbus.EventGetInfo;
import com.gardevo.util_ysy.eventbus.EventLastMsg;
import com.gardevo.util_ysy.eventbus.EventLoginImSucc;
import com.gardevo.util_ysy.eventbus.EventMsgDetail;
import com.gardevo.util_ysy.eventbus.EventShareReflush;
import com.gardevo.util_ysy.eventbus.EventShowNotReadToFirst;
import com.gardevo.util_ysy.eventbus.EventTop;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.get_notification.PackGetNotiCountDown;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoDown;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.http.set_top.PackSetUserTopDown;
import com.gardevo.util_ysy.http.set_top.PackSetUserTopUp;
import com.gardevo.util_ysy.http.set_top_group.PackSetTeamTopDown;
import com.gardevo.util_ysy.http.set_top_group.PackSetTeamTopUp;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentLastNewMsg extends FragmentBase implements InterLastMsg {
    private ImageView moreMessage;//更多
    private TopUserInfoView topUserInfoView;
    private PresenterLastNewMsg presenterLastMsg;
    /**
     * Status hint; loadFinish hides it through loginState once the presenter reports a load
     * result.
     */
    private TextView tips; //连接未连接状态提示
    private RecyclerView layoutMsg;
    /**
     * Root departments, cleared and then filled asynchronously by initData.
     */
    private List<FriendProfile> groupTypeData = new ArrayList<>();
    private SwipeRefreshLayout reflushLastMsg;
    private View search_msg;
    /**
     * Backing list handed to AdapterLastMessage; reflushLast rebuilds it in place, so the adapter
     * sees every change without a new adapter.
     */
    private List<Message> listDataMessage = new ArrayList<>();
    private AdapterLastMessage myRecyclerViewAdapter;
    private AgentReminderView agentReminderView;


    /**
     * Dispatches row actions by type: 0 opens the chat, -1 opens a helper entry, 4 toggles
     * pinning, 3 deletes the conversation, and 1 opens the group or friend card.
     */
    private InterItemClick adapterListner = new InterItemClick() {
        @Override
        public void clickPos(int i, int type) {
            // Works on a copy of the row, so anything changed on message must be written back to
            // listDataMessage by hand, as setMsgTop does.
            Message message = new Message();
            message.copy(listDataMessage.get(i));
            if(type == 0){//点击会话
                ActivityChatNew.startChat(getContext(),message.getId(),message.getType());
            }else if(type == -1){ //小助手
                // Helper rows are told apart by msgId: 101 and 102 open the notification detail
                // with their number as the category, and 103 opens the to-do list.
                if(message.msgId.equals("101")){
                    ActivityDetailNotificationNew.toNotification(getContext(),getString(R.string.notificationMessage),Integer.parseInt(message.msgId),message.getId());
                }else if(message.msgId.equals("102")){
                    ActivityDetailNotificationNew.toNotification(getContext(),getString(R.string.remindermessage),Integer.parseInt(message.msgId),message.getId());
                }else if(message.msgId.equals("103")) {
                    NewTodoListActivity.toTodoList(getContext());
                }
            }else if(type == 4){
                setMsgTop(message);
            }else if(type ==3){
                // Deletion runs in three places in this order: the presenter's data, the IM SDK's
                // recent-session store, then the on-screen list and the adapter.
                presenterLastMsg.deleteMsg(message);
                PIMManager.getInstance().getSessionService().RemoveRecentSession(message.getId(), message.getType());
                listDataMessage.remove(i);
                myRecyclerViewAdapter.notifyDataSetChanged();
            }else if(type ==1){
                // Conversation type 2 opens the group card by id and type 1 opens the friend card;
                // other types do nothing.
                if(message.getType() == 2){
                    Intent intent = new Intent(getContext(),ActivityAttributeCardGroup.class);
                    intent.putExtra("id",message.getId());
                    startActivity(intent);
                }else if(message.getType() == 1){
                    ActivityAttributeCardFriend.toUserCardFriend(getContext(),message.getId(),false);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // initView must run before the presenter exists, because it builds the adapter over
        // listDataMessage; EventBus registration follows presenter creation so that no subscriber
        // reaches a null presenterLastMsg.
        View currentView = layoutInflater.inflate(R.layout.fragment_lastmsg_new,viewGroup,false);
        ToolYsyCom.setTitleHightAndPadingTop((RelativeLayout) currentView.findViewById(R.id.title_bar));
        initView(currentView);
        presenterLastMsg = new PresenterLastNewMsg(this,getContext());
        EventBus.getDefault().register(this);
        presenterLastMsg.onRegeistIm();
        initData();
        initEvent();
        return currentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(FragmentLastNewMsg.this);
        presenterLastMsg.onUnRegeistIm();
    }

    //更改状态栏字体
    @Override
    public void onSelected() {
        super.onSelected();
        setFitSystemForTheme(R.color.bg_content_item);
    }

    /**
     * Default thread mode, so the presenter receives the pin change on whatever thread posted the
     * event.
     */
    @Subscribe
    public void detailSetTop(EventTop info){
        presenterLastMsg.setSetTopChange(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acLoginImSucc(EventLoginImSucc info) {
        LogUtil.i("znh_last_msg","relogin im succ");
        // After an IM re-login the list is reloaded with a fresh EventLastMsg request.
        presenterLastMsg.reflushDataList(new EventLastMsg());
    }

    //刷龋userInfo
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReflushUserInfo(EventChangeUserInfo tag){
        topUserInfoView.setUserInfo();
    }

    private void loginState() {
        tips.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGroupInfo(EventGetInfo info) {
        // Matches the event's user_id string against each conversation id turned into a string,
        // copies the new avatar and name, and re-sorts after each match. Any exception, such as a
        // missing beanDbNew, is printed and the rest of the loop is abandoned.
        try {
            for (int k = 0; k < presenterLastMsg.getLastMsg().size(); k++) {
                if (info.beanDbNew.user_id.equals(presenterLastMsg.getLastMsg().get(k).getId() + "")) {
                    presenterLastMsg.getLastMsg().get(k).setAvatar(info.beanDbNew.user_icon);
                    presenterLastMsg.getLastMsg().get(k).setName(info.beanDbNew.user_name);
                    presenterLastMsg.reflushSortDataAdapter();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe
    public void msgBack(final EventMsgDetail event) {
        // Posted on the poster's thread, so the list update is moved to the UI thread here.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only type 1 events are handled: the preview text of each conversation whose
                // msgId matches is replaced, and the list is re-sorted.
                if (event.type == 1) {
                    List<Message> result = presenterLastMsg.getLastMsg();
                    for (int i = 0; i < result.size(); i++) {
                        if (result.get(i).msgId.equals(event.msginfo.msg.msgId)) {
                            result.get(i).setMessage(event.msginfo.msg.content);
                            presenterLastMsg.reflushSortDataAdapter();
                        }
                    }
                }
            }
        });
    }

    //初始化控件
    private void initView(View v){
        tips = v.findViewById(R.id.tips);
        moreMessage = v.findViewById(R.id.moreMessage);
        search_msg = v.findViewById(R.id.searchView);
        reflushLastMsg = v.findViewById(R.id.reflushLastMsg);
        layoutMsg =  v.findViewById(R.id.layoutRecycler);
        // Vertical list with nested scrolling off, so the refresh layout around it handles the
        // drag gesture.
        layoutMsg.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        layoutMsg.setHasFixedSize(true);
        layoutMsg.setNestedScrollingEnabled(false);
        myRecyclerViewAdapter = new AdapterLastMessage(getContext(),listDataMessage,adapterListner);
        layoutMsg.setAdapter(myRecyclerViewAdapter);
        topUserInfoView = v.findViewById(R.id.userinfo);
        topUserInfoView.setUserInfo();
        agentReminderView = v.findViewById(R.id.agent_view);
        // Wires the three helper slots to their codes: 103 is the agent slot and opens the to-do
        // list, 102 opens reminders, and 101 opens notifications. Each click does nothing when the
        // slot has no message.
        agentReminderView.setOnNotiBuilder(new AgentReminderView.OnNotiBuilder() {
            @Override
            public AgentReminderView.DataBuilder agentBuilder() {
                return new AgentReminderView.DataBuilder("103", new AgentReminderView.DataListener() {
                    @Override
                    public void onItemClick(Message msg) {
                        if(msg!=null){
                            NewTodoListActivity.toTodoList(getContext());
                        }
                    }
                });
            }

            @Override
            public AgentReminderView.DataBuilder reminderBuilder() {
                return new AgentReminderView.DataBuilder("102", new AgentReminderView.DataListener() {
                    @Override
                    public void onItemClick(Message msg) {
                        if(msg!=null){
                            ActivityDetailNotificationNew.toNotification(getContext(),getString(R.string.remindermessage),102,msg.getId());
                        }
                    }
                });
            }

            @Override
            public AgentReminderView.DataBuilder notificationBuilder() {
                return new AgentReminderView.DataBuilder("101", new AgentReminderView.DataListener() {
                    @Override
                    public void onItemClick(Message msg) {
                        if(msg!=null){
                            ActivityDetailNotificationNew.toNotification(getContext(),getString(R.string.notificationMessage),101,msg.getId());
                        }
                    }
                });
            }
        });
    }
    //初始化事件
    private void initEvent(){
        //会话内容刷龋
        reflushLastMsg.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull also retries the IM login when the application reports it is not logged
                // in, and then reloads the list either way.
                if(!YsyApplication.getApplication().isLoginIm){
                    LogUtil.i("znh_fragmentMessage","没有登录成功从新登录");
                    YsyApplication.getApplication().initImInfo();
                    YsyApplication.getApplication().reLoginState();
                    YsyApplication.getApplication().loginImReLogin();
                }
                presenterLastMsg.reflushDataList(new EventLastMsg());
                // Also re-fetches the user's own profile. The spinner is stopped when this reply
                // arrives whatever its code, and the stored profile and header are updated only on
                // code 0.
                new PackSearchMyInfoUp().start(new PackSearchMyInfoDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown packHttpDown) {
                        reflushLastMsg.setRefreshing(false);
                        PackSearchMyInfoDown down = (PackSearchMyInfoDown) packHttpDown;
                        if(down.code == 0) {
                            ConfigAppInfo.getInstance().setUserInfo(down.userInfo);
                            if(topUserInfoView!=null){
                                topUserInfoView.setUserInfo();
                            }
                        }
                    }
                });
            }
        });
        search_msg.setOnClickListener(view -> {
            //进入搜索
            UseDataHelper.getInstance().onEvent("usedFunc", "message", "消息-进入搜索", "message_search", null);
            YsyApplication.getApplication().getOprLog().log(new MessageSearchClick());
            // The search screen opens in mode 7 when the IM feature is on and in mode 1 otherwise.
            if(ConfigAppInfo.getInstance().isHasImFunction()){
                NewSearchActivity.start(getMainActivity(), 7);
            }else{
                NewSearchActivity.start(getMainActivity(), 1);
            }
        });
        moreMessage.setOnClickListener(view -> showPopWindow());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromShareReflush(EventShareReflush info){
        // Reloads only once the list views exist, since the event can arrive before initView has
        // run.
        if(myRecyclerViewAdapter != null && layoutMsg != null){
            presenterLastMsg.reflushDataList(new EventLastMsg());
        }
    }

    //数据初始化
    private void initData(){
        groupTypeData.clear();
        // The callback appends to groupTypeData whenever it fires, so the list stays empty until
        // the root departments arrive.
        ToolYsyCom.getInstance().getGroupRootList(new IntenerGetConfig(){//获取根部门

            @Override
            public void result(Object object) {
                List<FriendProfile> root = (List<FriendProfile>) object;
                groupTypeData.addAll(root);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenterLastMsg.onUnRegeistIm();
    }

    //刷新列表
    @Override
    public void reflushLast(int models) {
        // Takes the 101, 102 and 103 entries out of the presenter's notification list through the
        // iterator and hands each to agentReminderView. This changes the presenter's list, so
        // those entries never reach the recycler list. Example: noti [101, X] and lastMsg [A, B]
        // give the panel 101 and the list [X, A, B].
        if(!presenterLastMsg.getNoti().isEmpty()){
            Iterator<Message> iterator = presenterLastMsg.getNoti().iterator();
            while(iterator.hasNext()){
                Message msg = iterator.next();
                if("101".equals(msg.msgId) || "102".equals(msg.msgId) || "103".equals(msg.msgId)){
                    agentReminderView.setMsgs(msg);
                    iterator.remove();
                }
            }
        }
        reflushLastMsg.setRefreshing(false);
        listDataMessage.clear();
        listDataMessage.addAll(presenterLastMsg.getNoti());
        listDataMessage.addAll(presenterLastMsg.getLastMsg());
        // models is -1 for a full rebind; any other value is taken as the position of the one row
        // to rebind.
        if (models == -1) {
            myRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            myRecyclerViewAdapter.notifyItemChanged(models);
        }
    }

    @Override
    public void reflushNoti(int model) {

    }

    /**
     * The running polling chain started by fetchLastMsgData; it is disposed before a new one
     * starts and in onPause.
     */
    Disposable getLastMsgDisposable;
    /**
     * Set by the presenter through loadFinish and reset by fetchLastMsgData; while it is true, the
     * polling loop's remaining rounds skip refreshData.
     */
    boolean loadFinish;
    @Override
    public void loadFinish(boolean finish) {
        Logger.i("ActivityMain", "refreshDataResult:" + finish);
        // Stored for the polling loop, which reads it on an io thread.
        loadFinish = finish;
        loginState();
    }

    @Subscribe
    public void notToTopMsg(EventShowNotReadToFirst date){
        if(listDataMessage!=null){
            // Scrolls to the first row with unread messages and stops there; nothing happens when
            // no row has any.
            for(int i = 0;i < listDataMessage.size();i++){
                if(listDataMessage.get(i)!=null){
                    if(listDataMessage.get(i).getUnRead()>0){
                        layoutMsg.smoothScrollToPosition(i);
                        return;
                    }
                }
            }
        }
    }

    @Subscribe
    public void onChangeOrg(EventChangeOrg tag){
        presenterLastMsg.reflushDataList(new EventLastMsg());
    }

    /**
     *聊天界面中右上角加号弹出框
     */
    private ListView pop_list_view;
    private AdapterFriendPop adapterFriendPop;
    public PopupWindow popupWindow;
    private ObjectAnimator mRo45, mRo00;
    private List<ItemPop> dataList = new ArrayList<>();

    /**
     * The popup is built on the first call and kept, so the IM-feature check at that time fixes
     * its items for the fragment's life. Later calls only replay the icon animation and show it
     * again.
     */
    public void showPopWindow() {
        if (null == popupWindow) {
            dataList.clear();
            ItemPop item = new ItemPop();
            // The scan item is always at position 0, and the click handler depends on that.
            item.itemName = getString(R.string.screenCode);
            item.code = "search";
            dataList.add(item);
            if(ConfigAppInfo.getInstance().isHasImFunction()){
                ItemPop item3 = new ItemPop();
                item3.itemName = getString(R.string.createChatFroTeam);
                item3.code = "group";
                dataList.add(item3);
            }
            View v = LayoutInflater.from(getContext()).inflate(R.layout.pop_friend_view, null);
            View content = v.findViewById(R.id.layout_content);
            View root = v.findViewById(R.id.pop_root_layout);
            // Tapping the full-screen root dismisses the popup, while the empty listener on the
            // content panel takes taps inside it so they don't fall through to the root.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            popupWindow = new PopupWindow(getContext());
            popupWindow.setClippingEnabled(false);
            //添加数据
            adapterFriendPop = new AdapterFriendPop(dataList);
            pop_list_view = v.findViewById(R.id.pop_list_view);
            pop_list_view.setAdapter(adapterFriendPop);
            pop_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindow.dismiss();
                    // Position 0 is scan, and the last position is create-group. Without the IM
                    // feature the list holds one item, so the first branch always wins and
                    // create-group can't be reached.
                    if (position == 0) {
                        //扫一扫
                        UseDataHelper.getInstance().onEvent("usedFunc", "message", "消息-扫一扫", "message_scan", null);
                        Intent intent = new Intent(getContext(), CaptureActivity.class);
                        intent.putExtra("type", "friend");
                        getContext().startActivity(intent);
                        YsyApplication.getApplication().getOprLog().log(new MessageScanClick());
                    } else if (position == dataList.size() - 1) {
                        //创建群聊
                        UseDataHelper.getInstance().onEvent("usedFunc", "message", "消息-创建群聊", "message_create_group", null);
                        ItemOrgRoot org = ConfigAppInfo.getInstance().getCurrentOrg();
                        // The item code "group" and the current organisation are passed on to the
                        // group-creation screen.
                        CreatGroupActivity.create(getContext(), dataList.get(position).code, org);
                        YsyApplication.getApplication().getOprLog().log(new MessageGroupChatClick());
                    }
                }
            });
            // A background drawable is set so that outside touches can dismiss the window on older
            // platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setContentView(v);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            // Dismissal always rotates the "more" icon back, whichever way the window closed.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    showPopListener(false);
                }
            });
        }
        showPopListener(true);
        // Anchored to the activity's message container, not to the fragment's view.
        View root = getActivity().findViewById(R.id.layout_message_friend);
        popupWindow.showAtLocation(root, Gravity.RIGHT, 0, 0);
        YsyApplication.getApplication().getOprLog().log(new MessageMoreClick());
    }

    /**
     * The two 200 ms linear rotations of the "more" icon are created on first use and reused: 0 to
     * 45 degrees on show, 45 back to 0 on dismiss.
     */
    private void showPopListener(boolean isShow) {
        if (mRo45 == null) {
            mRo45 = ObjectAnimator.ofFloat(moreMessage, "rotation", 0, 45);
            mRo45.setInterpolator(new LinearInterpolator());
            mRo45.setDuration(200);
        }
        if (mRo00 == null) {
            mRo00 = ObjectAnimator.ofFloat(moreMessage, "rotation", 45, 0);
            mRo00.setInterpolator(new LinearInterpolator());
            mRo00.setDuration(200);
        }
        if (isShow) {
            mRo45.start();
        } else {
            mRo00.start();
        }
    }

    /**
     * Toggles pinning for a conversation, usually the copy made by the click listener. The server
     * request carries the new state, and the reply is ignored, so the local state and the IM SDK
     * change whatever the server answers.
     */
    public void setMsgTop(Message info) {
        // Type 1 is a one-to-one chat and uses the user pin request; any other type is treated as
        // a group and also sends the current user's id.
        if (info.getType() == 1) {
            //置顶
            PackSetUserTopUp up = new PackSetUserTopUp();
            up.frientUserId = info.getId() + "";
            // topFlag holds the state to set, the opposite of the current one: an unpinned row
            // sends "1" and a pinned row sends "0".
            if (!info.isTop) {
                up.topFlag = "1";
            } else {
                up.topFlag = "0";
            }
            up.start(new PackSetUserTopDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                }
            });

        } else {
            //置顶
            PackSetTeamTopUp up = new PackSetTeamTopUp();
            up.groupId = info.getId() + "";
            up.userId = "" + ConfigAppInfo.getInstance().getUserInfo().userId;
            if (!info.isTop) {
                up.topFlag = "1";
            } else {
                up.topFlag = "0";
            }
            up.start(new PackSetTeamTopDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                }
            });
        }
        // Example: isTop false becomes true, and the SDK gets SetTop(id, type, true).
        if (info.isTop) {
            info.isTop = false;
            PIMManager.getInstance().getSessionService().SetTop(info.getId(), info.getType(), false);
        } else {
            info.isTop = true;
            PIMManager.getInstance().getSessionService().SetTop(info.getId(), info.getType(), true);
        }
        // The copy's new state is written back to every row with the same id, because the list
        // holds the original objects.
        for (int i = 0; i < listDataMessage.size(); i++) {
            if (info.getId() == listDataMessage.get(i).getId()) {
                listDataMessage.get(i).isTop = info.isTop;
            }
        }
        // Re-sorting lets pinned conversations move to their place in the order.
        presenterLastMsg.reflushSortDataAdapter();
    }

    private Handler handlerReflush = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Refreshes only the header; the list reload after an organisation change comes from
     * onChangeOrg.
     */
    public void updateDataWithOrgChange(){
        topUserInfoView.setUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("ActivityMain","onResumeFragment()");
        try {
            // Each of the three unread counts (101 notifications, 103 agent tasks, 102 reminders)
            // updates its badge, is stored in ConfigAppInfo, and then asks the main activity to
            // recompute its totals. Any exception thrown while issuing these calls is swallowed so
            // that polling still starts.
            HttpMethods.getInstance().getNotificationCount("101", new HttpResult<PackGetNotiCountDown>() {
                @Override
                public void onSuccess(PackGetNotiCountDown down) {
                    agentReminderView.setUnreadNotification(down.num);
                    ConfigAppInfo.getInstance().setUnRead101(down.num);
                   if(getMainActivity()!=null){
                       getMainActivity().onUnreadNumUpdate();
                   }
                }
            });
            HttpMethods.getInstance().getNotificationCount("103", new HttpResult<PackGetNotiCountDown>() {
                @Override
                public void onSuccess(PackGetNotiCountDown down) {
                    agentReminderView.setUnreadAgent(down.num);
                    ConfigAppInfo.getInstance().setUnRead103(down.num);
                   if(getMainActivity()!=null){
                       getMainActivity().onUnreadNumUpdate();
                   }
                }
            });
            HttpMethods.getInstance().getNotificationCount("102", new HttpResult<PackGetNotiCountDown>() {
                @Override
                public void onSuccess(PackGetNotiCountDown down) {
                    agentReminderView.setUnreadReminder(down.num);
                    ConfigAppInfo.getInstance().setUnRead102(down.num);
                    if(getMainActivity()!=null){
                        getMainActivity().onUnreadNumUpdate();
                    }
                }
            });
            topUserInfoView.refreshWorkState();
        }catch (Exception e){

        }
        // Starts the polling loop on every resume, and the screen-unlock receiver restarts it
        // later; onPause undoes both.
        fetchLastMsgData();
        if(getActivity()!=null){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            getActivity().registerReceiver(screenReceiver, intentFilter);
        }
    }

    public ActivityMain getMainActivity(){
        // The cast assumes ActivityMain hosts this fragment; the result is null once the fragment
        // is detached.
        return (ActivityMain) getActivity();
    }

    /**
     * True from the start of fetchLastMsgData until its loop completes, so a screen unlock does
     * not start a second loop.
     */
    boolean isLoading = false;

    BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After the device is unlocked, the list is refreshed unless a polling loop is already
            // running.
            if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                Logger.i("ActivityMain", "ACTION_USER_PRESENT:" + isLoading);
                //用户解锁后刷新列表，正在刷新时不重复启动
                if (!isLoading) {
                    fetchLastMsgData();
                }
            }
        }
    };

    /**
     * Reloads the list until the presenter reports success, for up to six rounds. Each round runs
     * on an io thread: if loadFinish is still false it calls refreshData and sleeps 6 s. Once
     * loadFinish is true, the remaining rounds emit at once, so the loop takes about 36 s at most.
     */
    public void fetchLastMsgData() {
        loadFinish = false;
        isLoading = true;
        try {
            // Any earlier loop is disposed first, so only one loop runs at a time.
            if (getLastMsgDisposable != null && !getLastMsgDisposable.isDisposed()) {
                getLastMsgDisposable.dispose();
            }
        } catch (Exception ignored) {
        }

        getLastMsgDisposable = Single.create((SingleEmitter<String> emitter) -> {
            Logger.i("ActivityMain", "refreshDataStart:" + loadFinish);
            if (!loadFinish) {
                try {
                    refreshData();
                    Thread.sleep(6000);
                } catch (Exception ignored) {

                }
                Logger.i("ActivityMain", "refreshDataEnd");
            }
            emitter.onSuccess("refreshDataEnd");
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeat(6)
                .doOnComplete(() -> {
                    Logger.i("ActivityMain", "refreshDataFinish");
                    // Runs on the main thread once all six rounds have emitted, which lets the
                    // unlock receiver start a new loop.
                    isLoading = false;
                })
                .subscribe(s -> {

                }, e -> {

                });
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.i("ActivityMain", "onPauseFragment()");
        if(getActivity()!=null){
            // Matches the registerReceiver in onResume, so there is one registration per resumed
            // period.
            getActivity().unregisterReceiver(screenReceiver);
        }
        try {
            // Stops polling while the fragment is not visible.
            if (getLastMsgDisposable != null && !getLastMsgDisposable.isDisposed()) {
                getLastMsgDisposable.dispose();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs on the polling loop's io thread. When the application reports no IM login, it reruns
     * the IM setup and login before asking the presenter to reload.
     */
    private void refreshData() {
        if(!YsyApplication.getApplication().isLoginIm){
            Logger.i("TagIm","没有登录成功重新登录");
            YsyApplication.getApplication().initImInfo();
            YsyApplication.getApplication().reLoginState();
            YsyApplication.getApplication().loginImReLogin();
        }
        presenterLastMsg.reflushDataList(new EventLastMsg());
    }
 }
