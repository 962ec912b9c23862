/*
 * Binds request rows from a shared Contacts list into one item layout and reports button taps to
 * an InterItemClick as a position and a click type. Each bind first hides the state label and both
 * buttons, because holders are reused, then shows the ones the row's view type calls for and sets
 * their text and click type. Tapping anywhere else on the row opens the sender's card through
 * ActivityAttributeCardFriend with the row's fromid. The click type is chosen here, and the
 * activity decides from it which request, if any, to send.
 */
package com.gardevo.activity.apply_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.CircleImageView;

import java.util.List;

/**
 * 新的朋友
 */

@SuppressWarnings("All")
public class AdapterNewFriend extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's own list, so rows the caller adds or removes appear once it notifies
     * the adapter.
     */
    private List<Contacts> dataList;
    private Context context;
    private InterItemClick listenerItem;

    /**
     * View types stored on each Contacts; the activity sets NewFriendApply, NewFriendDetail,
     * isA_app_b_b and isA_delete_b_b, and any value not matched in onBindViewHolder is drawn like
     * NewFriendApply.
     */
    public static final int NewFriendApply = 100;
    public static final int NewFriendDetail = 101;
    public static final int isMyApply = 2;
    public static final int isMyDetail = 1;
    public static final int isA_app_b_b = 30;
    public static final int isA_app_b_a = 40;
    public static final int isA_app_a_a = 60;
    public static final int isA_app_b_c = 50;
    public static final int isA_delete_b_b = 70;
    public static final int isA_delete_b_a = 80;


    public AdapterNewFriend(Context context, List<Contacts> dataList, InterItemClick listenerItem) {
        this.dataList = dataList;
        this.context = context;
        this.listenerItem = listenerItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_friend, parent, false);
        return new NewFriendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates NewFriendHolder.
        NewFriendHolder holderFriend = (NewFriendHolder) holder;
        // position is captured at this bind for the click listeners below, and the activity uses
        // it to index the same list.
        final Contacts bean = dataList.get(position);
        // Sex 0 uses the male placeholder and any other value the female one; the placeholder
        // shows while the image loads.
        if (bean.getSex() == 0) {
            Glide.with(context)
                    .load(ConfigPath.getImgPathSimp(bean.getPic()))
                    .placeholder(R.mipmap.default_man)
                    .into(holderFriend.avatar);
        } else {
            Glide.with(context)
                    .load(ConfigPath.getImgPathSimp(bean.getPic()))
                    .placeholder(R.mipmap.default_female)
                    .into(holderFriend.avatar);
        }

        // The whole row opens the user card; the buttons set below have their own listeners.
        holderFriend.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityAttributeCardFriend.toUserCardFriend(context, bean.fromid, false);
            }
        });

        holderFriend.tv_userName.setText(bean.getUserName());

        holderFriend.info.setText(bean.description);
        // All three are hidden first so a reused holder never keeps buttons from its previous row.
        holderFriend.state.setVisibility(View.GONE);
        holderFriend.btn_sure.setVisibility(View.GONE);
        holderFriend.btn_cancel.setVisibility(View.GONE);
        // A single re-apply button that reports isA_app_a_a (60).
        if (bean.getViewType() == isA_app_a_a) {
            holderFriend.btn_sure.setVisibility(View.VISIBLE);
            holderFriend.btn_sure.setText(context.getString(R.string.re_apply));
            holderFriend.btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        listenerItem.clickPos(position, isA_app_a_a);
                    }
                }
            });
        } else if (bean.getViewType() == isA_app_b_b) {
            // Refuse reports the view type plus one, 31, and agree reports 30; the activity's
            // listener sends nothing for either.
            holderFriend.btn_cancel.setText(context.getString(R.string.refuse));
            holderFriend.btn_sure.setText(context.getString(R.string.agree));
            holderFriend.btn_sure.setVisibility(View.VISIBLE);
            holderFriend.btn_cancel.setVisibility(View.VISIBLE);
            holderFriend.btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        listenerItem.clickPos(position, isA_app_b_b + 1);
                    }
                }
            });
            holderFriend.btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        listenerItem.clickPos(position, isA_app_b_b);
                    }
                }
            });
        } else if (bean.getViewType() == isA_app_b_c) {// 对方申请，a同意
            // Same buttons as isA_app_b_b, reporting 51 for refuse and 50 for agree.
            holderFriend.btn_cancel.setText(context.getString(R.string.refuse));
            holderFriend.btn_sure.setText(context.getString(R.string.agree));
            holderFriend.btn_sure.setVisibility(View.VISIBLE);
            holderFriend.btn_cancel.setVisibility(View.VISIBLE);
            holderFriend.btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        listenerItem.clickPos(position, isA_app_b_c + 1);
                    }
                }
            });
            holderFriend.btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        listenerItem.clickPos(position, isA_app_b_c);
                    }
                }
            });
        } else if (bean.getViewType() == isA_app_b_a) {
            // A single re-invite button that reports the fixed type 43.
            holderFriend.btn_sure.setVisibility(View.VISIBLE);
            holderFriend.btn_sure.setText(context.getString(R.string.re_invi));
            holderFriend.btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        listenerItem.clickPos(position, 43);
                    }
                }
            });
        } else if (bean.getViewType() == isA_delete_b_b) {// 对方申请
            holderFriend.btn_sure.setVisibility(View.VISIBLE);
            // Same button text as isA_app_a_a, but the click reports isA_delete_b_b instead.
            holderFriend.btn_sure.setText(context.getString(R.string.re_apply));
            holderFriend.btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        // isA_delete_b_b is the only value for which the activity sends an
                        // add-friend request.
                        listenerItem.clickPos(position, isA_delete_b_b);
                    }
                }
            });
        } else if (bean.getViewType() == isMyApply) {
            // Reports type 3, which the activity ignores, so this re-invite button shows no dialog
            // and sends nothing.
            holderFriend.btn_sure.setVisibility(View.VISIBLE);
            holderFriend.btn_sure.setText(context.getString(R.string.re_invi));
            holderFriend.btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        listenerItem.clickPos(position, 3);
                    }
                }
            });
        } else if (bean.getViewType() == NewFriendDetail) {
            // Detail rows show only the state label and no buttons; the activity switches a row to
            // this type after a successful agree.
            holderFriend.state.setVisibility(View.VISIBLE);
            holderFriend.state.setText(context.getString(R.string.deatil));
        } else if (bean.getViewType() == NewFriendApply) {
            // Reports 1 for refuse and 0 for agree, the two types for which the activity sends a
            // PackAgreeFriendUp.
            holderFriend.btn_cancel.setText(context.getString(R.string.refuse));
            holderFriend.btn_sure.setText(context.getString(R.string.agree));
            holderFriend.btn_sure.setVisibility(View.VISIBLE);
            holderFriend.btn_cancel.setVisibility(View.VISIBLE);
            holderFriend.btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        listenerItem.clickPos(position, 1);
                    }
                }
            });
            holderFriend.btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        listenerItem.clickPos(position, 0);
                    }
                }
            });
        } else {
            // Any other view type, such as isMyDetail (1) or isA_delete_b_a (80), gets the same
            // agree and refuse buttons and click types as NewFriendApply.
            holderFriend.btn_cancel.setText(context.getString(R.string.refuse));
            holderFriend.btn_sure.setText(context.getString(R.string.agree));
            holderFriend.btn_sure.setVisibility(View.VISIBLE);
            holderFriend.btn_cancel.setVisibility(View.VISIBLE);
            holderFriend.btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        listenerItem.clickPos(position, 1);
                    }
                }
            });
            holderFriend.btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerItem != null) {
                        listenerItem.clickPos(position, 0);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so the count matches the list once the caller
        // notifies.
        return dataList.size();
    }




    /**
     * Views are looked up once per created holder and reused across binds.
     */
    class NewFriendHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView state;
        public TextView info;
        public TextView tv_num;
        public TextView tv_userName;
        public Button btn_sure;
        public Button btn_cancel;

        public NewFriendHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
            state = (TextView) itemView.findViewById(R.id.state);
            tv_userName = (TextView) itemView.findViewById(R.id.name);
            tv_num = (TextView) itemView.findViewById(R.id.num);
            info = (TextView) itemView.findViewById(R.id.info);
            btn_sure = (Button) itemView.findViewById(R.id.btn_sure);
            btn_cancel = (Button) itemView.findViewById(R.id.btn_cancel);
        }
    }
}
