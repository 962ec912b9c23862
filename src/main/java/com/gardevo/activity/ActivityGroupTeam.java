/*
 * Lists the current user's groups of one type and keeps that list in step with delete and dismiss
 * events. onCreate builds the RecyclerView with a ContactsListAdapter over groupTeamList and loads
 * it once, then again on each pull-to-refresh and each returning activity result. reflushGroupList
 * sends the "code" extra as the group type along with the user id, rebuilds the list from the
 * reply, and caches each group's id, name and photo through ToolGetUserInfo. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and its two subscribers drop a
 * group by id.
 */
package com.gardevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardevo.R;
import com.gardevo.activity.org_list_detail.ContactsListAdapter;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventUserDelete;
import com.gardevo.util_ysy.eventbus.TribeDissmisEvent;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.my_team.ItemTeam;
import com.gardevo.util_ysy.http.my_team.PackMyTeamDown;
import com.gardevo.util_ysy.http.my_team.PackMyTeamUp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的圈子
 */
public class ActivityGroupTeam extends ActivitySubBase {
    private ContactsListAdapter adapter;
    /**
     * Changed in place by the refresh and by the event handlers, each time followed by
     * notifyDataSetChanged.
     */
    private List<Contacts> groupTeamList = new ArrayList<>();
    RecyclerView rvUserList;
    private SwipeRefreshLayout reflushView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_team);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default group title.
        if(TextUtils.isEmpty(title)){
            setTitleText(getString(R.string.teamGroup));
        }else{
            setTitleText(title);
        }
        reflushView = findViewById(R.id.reflushView);
        rvUserList = findViewById(R.id.rv_userList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvUserList.setLayoutManager(layoutManager);
        groupTeamList = new ArrayList<>();
        adapter = new ContactsListAdapter(this);
        adapter.setData(groupTeamList);
        rvUserList.setAdapter(adapter);
        // First load; the swipe listener below repeats the same request.
        reflushGroupList();

        reflushView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reflushGroupList();
            }
        });
        /************------注册EventBus------*******************/
        EventBus.getDefault().register(this);
        /************------注册EventBus------*******************/
    }

    @Override
    protected void onDestroy() {/************------注销EventBus------*******************/
        super.onDestroy();EventBus.getDefault().unregister(this);
        /************------注销EventBus------*******************/
    }
    /**
     * 删除圈子,解散圈子，退出圈子 的回调
     */
    @Subscribe
    public void deleteGroup(EventUserDelete event){
        // Removes only the first entry whose id matches, then stops.
        for(int i=0; i<groupTeamList.size(); i++){
            if(groupTeamList.get(i).getId() == event.id){
                groupTeamList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
    /**
     * 删除圈子,解散圈子，退出圈子 的回调
     */
    @Subscribe
    public void outGroup(TribeDissmisEvent event){
        // Same removal as deleteGroup, here for the dismiss event.
        for(int i=0; i<groupTeamList.size(); i++){
            if(groupTeamList.get(i).getId() == event.id){
                groupTeamList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void reflushGroupList(){
        // The "code" extra is read again on every refresh, so each refresh asks for the same group
        // type.
        String code = getIntent().getStringExtra("code");
        PackMyTeamUp up = new PackMyTeamUp();
        up.groupType = code;
        up.userId = ConfigAppInfo.getInstance().getUserInfo().userId;
        up.start(new PackMyTeamDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown bean) {
                PackMyTeamDown down = (PackMyTeamDown) bean;
                // The refresh spinner is stopped before the code is checked, so it also stops when
                // the request fails.
                reflushView.setRefreshing(false);
                if(down.code == 0){
                    // Old entries are cleared only on success; on a non-zero code they stay, and
                    // only showEmptyLayout(1) is called.
                    groupTeamList.clear();
                    List<ItemDbUserInfo> userInfoItemDb = new ArrayList<>();
                    for(int i=0; i<down.dataList.size(); i++){
                        ItemTeam item = down.dataList.get(i);
                        Contacts temp = new Contacts(item.groupName);
                        temp.setId(Integer.parseInt(item.groupId));
                        String judgePhoto = item.groupPhoto;
                        // groupPhoto may be a JSON array, in which case its first object's "path"
                        // is used, so [{"path":"a.png"}] gives "a.png"; if parsing fails, the raw
                        // string is kept.
                        if (judgePhoto.startsWith("[") && judgePhoto.endsWith("]")) {
                            try {
                                JSONArray array = new JSONArray(judgePhoto);
                                JSONObject object = array.getJSONObject(0);
                                judgePhoto = "" + object.optString("path");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        temp.setPic(judgePhoto);
                        temp.setNum(Integer.parseInt(item.memberCnt));
                        temp.setViewType(ContactsListAdapter.GROUP_ADVANCED);
                        groupTeamList.add(temp);

                        // The same id, name and photo are also collected for
                        // ToolGetUserInfo.putGroupList, with the id stored as text.
                        ItemDbUserInfo userInfo = new ItemDbUserInfo();
                        userInfo.user_id = ""+item.groupId;
                        userInfo.user_name = item.groupName;
                        userInfo.user_icon = judgePhoto;
                        userInfoItemDb.add(userInfo);
                    }
                    ToolGetUserInfo.getInfo().putGroupList(userInfoItemDb);
                    if(groupTeamList.size() > 0){
                        // Only the final entry is flagged isLastMsg; an empty reply shows empty
                        // layout 4 instead.
                        groupTeamList.get(groupTeamList.size()-1).isLastMsg = true;
                        hideEmptyLayout();
                    }else{
                        showEmptyLayout(4);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    showEmptyLayout(1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its request or result code, reloads the list.
        reflushGroupList();
    }

}
