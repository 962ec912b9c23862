/*
 * Loads the members of one group, whose id comes from the "tid" intent extra, and lets the user
 * tick members and delete them from that group. The current user is left out of the list.
 * allUserInfos keeps the full member list. userInfos is the subset the adapter shows, rebuilt by
 * the search box from nickname matches. selectedMap holds the chosen uids and is shared by row
 * taps, the select-all box and the confirm button. On a successful delete the screen posts
 * EventRemoveUserFromGroup with the group id and closes.
 */
package com.gardevo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.user.SearchUserInfo;
import com.gardevo.R;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.eventbus.EventRemoveUserFromGroup;
import com.gardevo.util_ysy.http.invitation_user_join_team.PackInvitaitonJoinTeamDown;
import com.gardevo.util_ysy.http.team_delete_user.PackTeamDeleteUserUp;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListDown;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListUp;
import com.gardevo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class DeleteMemberActivity extends BaseActivity implements View.OnClickListener {

    TextView title;
    ImageView back;
    CheckBox allSelect;
    RecyclerView memberRecycler;
    TextView confirm;
    EditText searchEt;
    ImageView clearSearch;
    /**
     * Full member list from the server; search filtering always starts from this list.
     */
    private List<SearchUserInfo> allUserInfos = new ArrayList<>();
    /**
     * Rows currently displayed. The adapter indexes into this list, so any change to it must be
     * followed by notifyDataSetChanged.
     */
    private List<SearchUserInfo> userInfos = new ArrayList<>();
    /**
     * Chosen uids, kept separately from the lists so ticks survive when the search filter hides
     * and shows rows again.
     */
    private Set<Integer> selectedMap = new HashSet<>();
    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(DeleteMemberActivity.this).inflate(R.layout.item_search_result, null);
            return new RecyclerView.ViewHolder(v) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CircleImageView avatar = holder.itemView.findViewById(R.id.avatar);
            TextView account = holder.itemView.findViewById(R.id.account);
            TextView nick = holder.itemView.findViewById(R.id.nick);
            CheckBox selected = holder.itemView.findViewById(R.id.selected);
            // The checkbox state comes from selectedMap on every bind, because recycled views
            // would otherwise keep the previous row's tick.
            selected.setChecked(selectedMap.contains(userInfos.get(position).getUid()));
            account.setVisibility(View.GONE);
            nick.setText(userInfos.get(position).nick);
            // The box itself ignores taps, so the row click below is the only path that toggles it
            // and keeps selectedMap in step.
            selected.setClickable(false);
            holder.itemView.setOnClickListener((v) -> {
                selected.setChecked(!selected.isChecked());
                if (selected.isChecked()) {
                    selectedMap.add(userInfos.get(position).getUid());
                } else {
                    selectedMap.remove(userInfos.get(position).getUid());
                }
            });
            Glide.with(DeleteMemberActivity.this).
                    load(ConfigPath.getImgPathSimp(userInfos.get(position).getPic())).placeholder(R.mipmap.default_man).into(avatar);
        }

        @Override
        public int getItemCount() {
            return (userInfos != null) ? userInfos.size() : 0;
        }
    };
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_delete_member);
        // Without the extra the group id falls back to 0.
        id = getIntent().getIntExtra("tid", 0);
        initView();
        initData();
    }

    public void initView() {
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        allSelect = findViewById(R.id.all_selected);
        memberRecycler = findViewById(R.id.member_recycler);
        confirm = findViewById(R.id.confirm_delete);
        searchEt = findViewById(R.id.search_text);
        clearSearch = findViewById(R.id.clear_search_text);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString();
                // The clear icon is shown only while there is text to clear.
                clearSearch.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(name)) {
                    userInfos.clear();
                    for (SearchUserInfo userInfo : allUserInfos) {
                        // Matching is a case-sensitive substring test on the nickname. For
                        // example, "an" matches "Dan" but not "ANNA".
                        if (userInfo.nick.contains(name)) {
                            userInfos.add(userInfo);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Empty text restores the full list. The clear button relies on this, since
                    // setting "" fires this watcher.
                    userInfos.clear();
                    userInfos.addAll(allUserInfos);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setText("");
            }
        });
        back.setOnClickListener(this);
        allSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all ticks every member in allUserInfos, including rows hidden by the
                // current search. Unticking it clears every selection, including those made by row
                // taps.
                if (isChecked) {
                    selectedMap.clear();
                    for (int i = 0; i < allUserInfos.size(); i++) {
                        SearchUserInfo userInfo = allUserInfos.get(i);
                        selectedMap.add(userInfo.getUid());
                    }
                } else {
                    selectedMap.clear();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void initData() {
        // RecyclerView 设置滚动方向
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        memberRecycler.setLayoutManager(mLayoutManager);
        memberRecycler.setAdapter(adapter);
        title.setText(getString(R.string.deleteuser));
        // The confirm button is wired before the member request is sent, so it works on an empty
        // selection and shows the "choose a user" toast.
        confirm.setOnClickListener((v) -> {
            confirmDeleteMember();
        });
        showProgressDialog("");
        PackTeamUserListUp up = new PackTeamUserListUp();
        up.groupId = id + "";
        // The callback closes the dialog in every case, but it fills the lists only when code is
        // 0. Any other code leaves the list empty.
        up.start(new PackTeamUserListDown(), (pack) -> {
            closeProgressDialog();
            PackTeamUserListDown down = (PackTeamUserListDown) pack;
            if (down.code == 0) {
                for (int i = 0; i < down.dataList.size(); i++) {
                    ItemTeamUser item = down.dataList.get(i);
                    SearchUserInfo userInfo = new SearchUserInfo();
                    userInfo.pic = item.userPhoto;
                    userInfo.nick = item.nickName;
                    try {
                        // A userId that is not an integer is logged, and the entry is still
                        // processed without a uid set here.
                        userInfo.uid = Integer.parseInt(item.userId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The current user's own row is skipped by comparing user ids as strings, so
                    // users cannot tick themselves.
                    if (!ConfigAppInfo.getInstance().getUserInfo().userId.equals(userInfo.uid+"")){
                        allUserInfos.add(userInfo);
                        userInfos.add(userInfo);
                    }
                }
                memberRecycler.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends one delete request naming every selected uid except the current user's.
     */
    private void confirmDeleteMember() {
        if (selectedMap.size() > 0) {
            showProgressDialog("");
            PackTeamDeleteUserUp up = new PackTeamDeleteUserUp();
            up.groupId = id + "";
            for (Integer i : selectedMap) {
                if (i!=ConfigAppInfo.getInstance().getUserId()){
                    up.choseUser(String.valueOf(i));
                }
            }
            // On success it shows a toast, notifies listeners of the group id and finishes. On
            // failure it shows the server's errStr and stays open with the selection intact.
            up.start(new PackInvitaitonJoinTeamDown(), (down) -> {
                closeProgressDialog();
                if (down.code == 0) {
                    showToast(getString(R.string.deletefinish));
                    EventBus.getDefault().post(new EventRemoveUserFromGroup(id));
                    finish();
                } else {
                    showToast(down.errStr);
                }
            });

        } else {
            Toast.makeText(this, getString(R.string.choseInvaUser), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int getStatusBarColor() {
        // Returns a colour resource id, not a resolved colour value.
        return R.color.bg_content_item;
    }

}
