/*
 * Lets the user pick members of a group to mention and hands back their nicknames. onCreate reads
 * the group id from the "tid" extra, and initData requests that group's member list, turning each
 * entry into a SearchUserInfo and skipping the signed-in user. The adapter shows each member with
 * a checkbox and keeps checked rows in selectedMap, keyed by list position. Pressing the confirm
 * title joins the chosen nicknames and returns them under the "at" extra with RESULT_OK; back
 * closes with no result.
 */
package com.gardevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.user.SearchUserInfo;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListDown;
import com.gardevo.util_ysy.http.team_user_list.PackTeamUserListUp;
import com.gardevo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityAtUser extends ActivitySubBase {
    private final String TAG = "AddMemberActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;

    @BindView(R.id.member_recycler)
    RecyclerView memberRecycler;

    String accountStr;

    private int id;
    /**
     * Members shown by the adapter, filled once from the server reply; adapter positions index
     * into this list and into selectedMap.
     */
    private List<SearchUserInfo> userInfos = new ArrayList<>();
    private SparseArray selectedMap = new SparseArray();//已选择的用户位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ButterKnife.bind(this);

        // Without the extra the id is 0, so the request asks for group "0".
        id = getIntent().getIntExtra("tid", 0);

        initData();
    }

    private void initData() {
        LinearLayoutManager lm = new LinearLayoutManager(ActivityAtUser.this, RecyclerView.VERTICAL, false);
        memberRecycler.setLayoutManager(lm);
        // The adapter field is initialised when the activity is constructed, so it already exists
        // here, before any data arrives.
        memberRecycler.setAdapter(adapter);

        title.setText("");
        titleRight.setText(getString(R.string.sure));
        titleRight.setVisibility(View.VISIBLE);

        // The dialog is closed in the callback whatever the reply code, but the list is filled
        // only when code is 0.
        showProgressDialog("");
        PackTeamUserListUp memUp = new PackTeamUserListUp();
        memUp.groupId = "" + id;
        memUp.start(new PackTeamUserListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown res) {
                closeProgressDialog();
                PackTeamUserListDown tmpDown = (PackTeamUserListDown) res;
                if (tmpDown.code == 0) {
                    for (int i = 0; i < tmpDown.dataList.size(); i++) {
                        ItemTeamUser tem = tmpDown.dataList.get(i);
                        SearchUserInfo user = new SearchUserInfo();
                        user.pic = tem.userPhoto;
                        user.nick = tem.nickName;
                        // A userId that does not parse is logged and leaves uid at its initial
                        // value; that member is still listed.
                        try {
                            user.uid = Integer.parseInt(tem.userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The current user is dropped by comparing its userId string with the uid
                        // rendered as text, so "42" matches uid 42.
                        if (!ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + user.uid)) {
                            userInfos.add(user);
                        }
                    }
                    memberRecycler.getAdapter().notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Back closes without setting a result; confirm returns the selection.
     */
    @OnClick({R.id.back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                // Nicknames are joined with "@" between them and none in front: A and B give
                // "A@B", and no selection gives an empty string. SparseArray keeps its keys
                // sorted, so the order follows list position, not click order.
                String retAt = "";
                if (selectedMap.size() > 0) {
                    for (int i = 0; i < selectedMap.size(); i++) {
                        SearchUserInfo user = (SearchUserInfo) selectedMap.valueAt(i);
                        if (i == 0) {
                            retAt = user.getNick();
                        } else {
                            retAt = retAt + "@" + user.getNick();
                        }
                    }
                }
                Intent it = new Intent();
                it.putExtra("at", retAt);
                setResult(RESULT_OK, it);
                finish();
                break;
        }
    }

    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ActivityAtUser.this).inflate(R.layout.item_search_result, null);
            return new RecyclerView.ViewHolder(view) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            CircleImageView avatar = holder.itemView.findViewById(R.id.avatar);
            TextView account = holder.itemView.findViewById(R.id.account);
            TextView nick = holder.itemView.findViewById(R.id.nick);
            CheckBox selecte = holder.itemView.findViewById(R.id.selected);

            account.setText("ID:" + userInfos.get(position).uid);
            nick.setText(userInfos.get(position).nick);
            // The old listener is removed first, so restoring a recycled row's checked state does
            // not write into selectedMap for the row it last showed.
            selecte.setOnCheckedChangeListener(null);
            selecte.setChecked(selectedMap.get(position) != null);

            // The listener captures this bind's position, which keys the entry in selectedMap.
            selecte.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedMap.put(position, userInfos.get(position));
                    } else {
                        selectedMap.delete(position);
                    }
                }
            });
            // Tapping the row toggles the checkbox, which already runs the listener above; the
            // following put or delete uses the same key, so selectedMap ends in the same state.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selecte.setChecked(!selecte.isChecked());
                    if (selecte.isChecked()) {
                        selectedMap.put(position, userInfos.get(position));
                    } else {
                        selectedMap.delete(position);
                    }
                }
            });
            // Loads the avatar from the path resolved by ConfigPath, showing the default image
            // until it arrives.
            Glide.with(ActivityAtUser.this).load(ConfigPath.getImgPathSimp(userInfos.get(position).getPic())).placeholder(R.mipmap.default_man).into(avatar);
        }

        @Override
        public int getItemCount() {
            return userInfos != null ? userInfos.size() : 0;
        }
    };
}
