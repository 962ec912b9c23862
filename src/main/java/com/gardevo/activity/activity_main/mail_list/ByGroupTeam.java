/*
 * Fetches the user's groups over HTTP and turns each into a GROUP_ADVANCED contact row, refilling
 * the one list handed to the adapter at construction. On success the group names and pictures are
 * also pushed in one batch into the ToolGetUserInfo group cache. A failed reply shows its error
 * and leaves the previous rows. showEmpty acts only after setAdapter has put this adapter on
 * rvUserList.
 */
package com.gardevo.activity.activity_main.mail_list;

import android.view.View;
import android.widget.LinearLayout;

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
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.my_team.ItemTeam;
import com.gardevo.util_ysy.http.my_team.PackMyTeamDown;
import com.gardevo.util_ysy.http.my_team.PackMyTeamUp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the "groups" list of the contacts tab (and of SelecteGroupActivity): every group the user
 * is in, one GROUP_ADVANCED row each; a tap opens the group chat. The group names and pictures
 * are also put in the ToolGetUserInfo cache.
 */
public class ByGroupTeam {
    private ActivitySubBase activity;
    private LinearLayout emptyLayout;
    private RecyclerView rvUserList;
    private SwipeRefreshLayout reflushView;
    private List<Contacts> groupTeamList = new ArrayList<>();
    /**
     * Public so callers reach the same adapter; its rows change only through requestData.
     */
    public ContactsListAdapter adapter;

    public ByGroupTeam(ActivitySubBase activity, LinearLayout emptyLayout, RecyclerView rvUserList, SwipeRefreshLayout reflushView) {
        this.activity = activity;
        this.emptyLayout = emptyLayout;
        this.rvUserList = rvUserList;
        this.reflushView = reflushView;
        // The adapter keeps this list instance; it is only cleared and refilled.
        this.adapter = new ContactsListAdapter(activity);
        this.adapter.setData(groupTeamList);
    }

    public void setAdapter() {
        // A layout manager already set on the shared rvUserList is kept.
        if (rvUserList.getLayoutManager() == null) {
            rvUserList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        }
        rvUserList.setAdapter(adapter);
    }

    /**
     * Also true before the first successful reply, not only after an empty one.
     */
    public boolean isEmpty() {
        return groupTeamList.isEmpty();
    }

    public void requestData() {
        PackMyTeamUp up = new PackMyTeamUp();
        up.groupType = "group";
        up.userId = ConfigAppInfo.getInstance().getUserInfo().userId;
        up.start(new PackMyTeamDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown bean) {
                PackMyTeamDown down = (PackMyTeamDown) bean;
                // The spinner stops on every reply, success or failure, before the code is
                // checked.
                if (reflushView != null) {
                    reflushView.setRefreshing(false);
                }
                // Any non-zero code returns before the clear, so the old rows and the empty layout
                // stay as they were.
                if (down.code != 0) {
                    activity.showToast(down.errStr);
                    return;
                }
                groupTeamList.clear();
                List<ItemDbUserInfo> userInfoItemDb = new ArrayList<>();
                // Integer.parseInt throws NumberFormatException on a non-numeric groupId or
                // memberCnt, which ends this callback before the cache update and the notify.
                for (int i = 0; i < down.dataList.size(); i++) {
                    ItemTeam item = down.dataList.get(i);
                    Contacts temp = new Contacts(item.groupName);
                    temp.setId(Integer.parseInt(item.groupId));
                    String photo = getGroupPhoto(item.groupPhoto);
                    temp.setPic(photo);
                    temp.setNum(Integer.parseInt(item.memberCnt));
                    temp.setViewType(ContactsListAdapter.GROUP_ADVANCED);
                    groupTeamList.add(temp);

                    // The cache entry carries the resolved picture path, so the cache and the row
                    // show the same picture.
                    ItemDbUserInfo userInfo = new ItemDbUserInfo();
                    userInfo.user_id = "" + item.groupId;
                    userInfo.user_name = item.groupName;
                    userInfo.user_icon = photo;
                    userInfoItemDb.add(userInfo);
                }
                // Called after the loop even when the reply has no groups, then with an empty
                // list.
                ToolGetUserInfo.getInfo().putGroupList(userInfoItemDb);
                // Rows are new objects on each reply, so only the current last row carries
                // isLastMsg.
                if (!groupTeamList.isEmpty()) {
                    groupTeamList.get(groupTeamList.size() - 1).isLastMsg = true;
                }
                adapter.notifyDataSetChanged();
                showEmpty();
            }
        });
    }

    /**
     * groupPhoto may be a JSON array such as [{"path":"a.png"}]; then the first path is the
     * picture.
     */
    private String getGroupPhoto(String groupPhoto) {
        // Only text that starts with [ and ends with ] is parsed; a plain path or null comes back
        // unchanged, so "a.png" stays "a.png".
        if (groupPhoto != null && groupPhoto.startsWith("[") && groupPhoto.endsWith("]")) {
            try {
                JSONArray array = new JSONArray(groupPhoto);
                // On an empty array "[]" this throws JSONException, which is caught, and the raw
                // text "[]" is returned as the picture.
                JSONObject object = array.getJSONObject(0);
                // optString gives an empty string when the first element has no path.
                return object.optString("path");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return groupPhoto;
    }

    /**
     * The empty layout is shared with the other contact lists, so it is only touched while this
     * list is the one shown.
     */
    private void showEmpty() {
        // A null emptyLayout, or another list currently on rvUserList, skips the empty-state
        // change.
        if (emptyLayout == null || rvUserList.getAdapter() != adapter) {
            return;
        }
        if (groupTeamList.isEmpty()) {
            activity.showEmptyLayout(emptyLayout, 4, activity.getString(R.string.content_empty));
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
