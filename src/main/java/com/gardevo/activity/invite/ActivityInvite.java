/*
 * Lets the user pick friends from a list and invite them into the group whose id arrives in the
 * "tid" extra. initData asks the server for the friend list, fills userInfos, caches each friend
 * through ToolGetUserInfo and refreshes a RecyclerView whose checkboxes record adapter position to
 * uid in selectedMap. Tapping the title-right button sends the selected uids, minus the current
 * user's own, in one invitation request and closes the screen on success. The activity is also a
 * PIMListener from onCreate to onDestroy, swapping uploaded avatar paths into rows and, on a
 * member-add result, posting a TribeMemberChangeEvent before finishing.
 */
package com.gardevo.activity.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMTribeMemOperateResult;
import com.taldalia.sdk.file.OfflineFileTransResult;
import com.taldalia.sdk.user.SearchUserInfo;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.TribeMemberChangeEvent;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.invitation_user_join_team.PackInvitaitonJoinTeamDown;
import com.gardevo.util_ysy.http.invitation_user_join_team.PackInvitaitonJoinTeamUp;
import com.gardevo.util_ysy.http.my_friend.ItemFriend;
import com.gardevo.util_ysy.http.my_friend.PackMyFriendDown;
import com.gardevo.util_ysy.http.my_friend.PackMyFriendUp;
import com.gardevo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityInvite extends BaseActivity implements PIMListener, View.OnClickListener {
    private RecyclerView memberRecycler;
    /**
     * Row data for the adapter; it is cleared and refilled from the friend-list response, so its
     * indexes are the adapter positions used as keys in selectedMap.
     */
    private List<SearchUserInfo> userInfos = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private ImageView back;
    /**
     * Group id taken from the "tid" extra, 0 when the extra is missing; it is sent as the
     * invitation's groupId and carried in the member-change event.
     */
    private int id;
    private TextView title, titleRight;
    /**
     * Keys are adapter positions and values are uids, so a row's checkbox state is looked up by
     * position when the row is rebound.
     */
    private SparseIntArray selectedMap = new SparseIntArray();//put index and uid

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        // Registered here and removed in onDestroy, so recResult only receives callbacks while
        // this screen exists.
        PIMManager.getInstance().setListener(this);
        id = getIntent().getIntExtra("tid", 0);
        initView();
        initData();
    }

    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        titleRight = (TextView) findViewById(R.id.title_right);
        memberRecycler = (RecyclerView) findViewById(R.id.member_recycler);
        back.setOnClickListener(this);
        titleRight.setOnClickListener(this);
    }

    public void initData() {
        title.setText(getString(R.string.chose));
        titleRight.setText(getString(R.string.invatial));
        titleRight.setVisibility(View.VISIBLE);
        // The adapter is created before the friend request starts, so the response callback can
        // always call notifyDataSetChanged on it.
        adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(ActivityInvite.this).inflate(R.layout.item_search_result, null);
                return new RecyclerView.ViewHolder(view) {
                    @NonNull
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CircleImageView avatar = holder.itemView.findViewById(R.id.avatar);
                TextView account = holder.itemView.findViewById(R.id.account);
                TextView nick = holder.itemView.findViewById(R.id.nick);
                CheckBox selected = holder.itemView.findViewById(R.id.selected);
                account.setVisibility(View.GONE);
                nick.setText(userInfos.get(position).nick);
                // A recycled holder still carries the listener from the position it showed before;
                // detaching it first stops the setChecked below from writing that old position
                // into selectedMap.
                selected.setOnCheckedChangeListener(null);
                // The checkbox is checked only when this position has a key in selectedMap, so
                // selection survives scrolling and recycling.
                selected.setChecked(selectedMap.indexOfKey(position) >= 0);
                selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedMap.put(position, userInfos.get(position).getUid());
                        } else {
                            selectedMap.delete(position);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setChecked fires the checkbox listener set above, which already updates
                        // selectedMap; the put or delete below uses the same key, so the map still
                        // ends with at most one entry per position.
                        selected.setChecked(!selected.isChecked());
                        if (selected.isChecked()) {
                            selectedMap.put(position, userInfos.get(position).getUid());
                        } else {
                            selectedMap.delete(position);
                        }
                    }
                });
                // The avatar path is resolved through ConfigPath and falls back to the default
                // picture while it loads or when there is none.
                Glide.with(ActivityInvite.this).load(ConfigPath.getImgPathSimp(userInfos.get(position).getPic())).placeholder(R.mipmap.default_man).into(avatar);
            }

            @Override
            public int getItemCount() {
                // Reports zero rows if userInfos is null, so the list shows empty instead of
                // throwing.
                return userInfos != null ? userInfos.size() : 0;
            }
        };
        // Loads the user's friends; the result arrives in the listener, which fills the list and
        // refreshes the adapter.
        new PackMyFriendUp().start(new PackMyFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                // The old rows are cleared before the code is checked, so a failed request also
                // leaves userInfos empty.
                userInfos.clear();
                if (down.code == 0) {
                    PackMyFriendDown packMyFriendDown = (PackMyFriendDown) down;
                    List<ItemDbUserInfo> user_ids = new ArrayList<>();
                    for (int j = 0; j < packMyFriendDown.dataList.size(); j++) {
                        ItemFriend itemFriend = packMyFriendDown.dataList.get(j);
                        SearchUserInfo userInfo = new SearchUserInfo();
                        userInfo.nick = itemFriend.nickName;
                        userInfo.name = itemFriend.nickName;
                        userInfo.uid = itemFriend.userId;
                        userInfo.pic = itemFriend.groupPhoto;
                        userInfos.add(userInfo);
                        ItemDbUserInfo info = new ItemDbUserInfo();
                        // The uid is turned into a string because the cached user record keeps ids
                        // as text.
                        info.user_id = userInfo.uid + "";
                        info.user_name = userInfo.nick;
                        info.user_icon = userInfo.pic;
                        user_ids.add(info);
                    }
                    // The cache is written only when at least one friend came back.
                    if (user_ids.size() > 0) {
                        ToolGetUserInfo.getInfo().putList(user_ids);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(down.errStr);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        memberRecycler.setLayoutManager(layoutManager);
        memberRecycler.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in onCreate so the IM manager no longer calls back into a
        // destroyed activity.
        PIMManager.getInstance().removeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                // With nothing selected, no request is sent and a toast asks the user to choose
                // someone.
                if (selectedMap.size() > 0) {
                    showProgressDialog("");
                    List<Integer> list = new ArrayList<>();
                    for (int i = 0; i < selectedMap.size(); i++) {
                        // The current user's own uid is left out of the invitation and its entry
                        // is removed from selectedMap.
                        if (selectedMap.valueAt(i) != ConfigAppInfo.getInstance().getUserId()) {
                            list.add(selectedMap.valueAt(i));
                        } else {
                            selectedMap.removeAt(i);
                            // removeAt shifts the following entries down by one, so the index is
                            // stepped back to check the entry that moved into slot i; for example,
                            // removing slot 1 of three entries makes the old slot 2 the new slot
                            // 1.
                            i--;
                        }
                    }
                    // If the only selected uid was the user's own, the list is empty and a toast
                    // is shown instead of a request.
                    if (list.size() > 0) {
                        PackInvitaitonJoinTeamUp up = new PackInvitaitonJoinTeamUp();
                        up.userList.clear();
                        // Group id and each uid are sent as strings, for example id 15 becomes
                        // "15".
                        up.groupId = id + "";
                        for (int i = 0; i < list.size(); i++) {
                            up.userList.add(list.get(i) + "");
                        }
                        up.start(new PackInvitaitonJoinTeamDown(), new HttpRunable.HttpListener() {
                            @Override
                            public void result(PackHttpDown down) {
                                // The progress dialog shown before the request is closed whichever
                                // way the response goes.
                                closeProgressDialog();
                                if (down.code == 0) {
                                    finish();
                                } else {
                                    showToast(down.errStr);
                                }
                            }
                        });
                    } else {
                        Toast.makeText(this, getString(R.string.canself), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.choseInvaUser), Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    @Override
    public void recResult(int code, BaseResult baseResult) {
        // For code 6 the result is handled as an offline file transfer, to replace a pending
        // avatar path once its upload completes.
        if (code == 6) {
            OfflineFileTransResult result = (OfflineFileTransResult) baseResult;
            if (result != null) {
                // The upload counts as complete when both code and status are 200 and the reported
                // progress has reached the file size.
                if (result.code == 200 && result.status == 200 && (result.fileSize <= result.progress)) {//上传完成
                    // A row still waiting for its upload holds the placeholder "loading" followed
                    // by the request id in its pic field; for request id 7 the tag is "loading7".
                    String tag = "loading" + result.reqId;
                    for (int i = 0; i < userInfos.size(); i++) {
                        if (TextUtils.isEmpty(userInfos.get(i).getPic())) {
                            continue;
                        }
                        if (tag.equals(userInfos.get(i).getPic())) {
                            userInfos.get(i).setPic(result.return_path);
                            adapter.notifyItemChanged(i);
                            // Only the first row with a matching tag is updated and only that row
                            // is redrawn.
                            break;
                        }
                    }
                }
            }
        } else if (code == 32) {
            // For code 32 the result is handled as a group member operation.
            PIMTribeMemOperateResult pimTribeMemOperateResult = (PIMTribeMemOperateResult) baseResult;
            closeProgressDialog();
            LogUtil.i("znh_addGroup", "OnAddMemberResult");
            // On code 200 the group screen is told, through the event bus, which members were
            // added, and this screen closes.
            if (pimTribeMemOperateResult != null && pimTribeMemOperateResult.code == 200) {
                //向群聊界面发送更新群成员的消息
                EventBus.getDefault().post(new TribeMemberChangeEvent(id, true, pimTribeMemOperateResult.li));
                finish();
            } else if (pimTribeMemOperateResult != null) {
                // Any other non-null result shows the server's message; a null result only closes
                // the dialog.
                Toast.makeText(this, pimTribeMemOperateResult.msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
