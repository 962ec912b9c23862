/*
 * Lets the user pick a card style and lists the info items a card can show. The first list holds
 * every CardStyle value. Tapping one stores its position in ConfigAppInfo, re-binds the list,
 * rebuilds the preview card inside viewGroup and posts an EventChangeUserInfo. The second list
 * shows five fixed labels and has no click handling. The screen registers as the PIMManager
 * listener in onCreate and removes itself in onDestroy.
 */
package com.gardevo.activity.activity_user_detail;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.R;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.news.IItemDecoration;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.news.entity.CardStyle;
import com.gardevo.news.viewholder.BCardViewHolder;
import com.gardevo.news.viewholder.RevealInfoViewHolder;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventChangeUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditCardActivity extends ActivitySubBase implements PIMListener {

    @BindView(R.id.layout_my_info_bg)
    RelativeLayout viewGroup;
    @BindView(R.id.card_style)
    RecyclerView mCardStyle;
    @BindView(R.id.show_info)
    RecyclerView mShowInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_card);
        ButterKnife.bind(this);
        setTitleText(getResources().getString(R.string.edit_card));
        // Paired with removeListener in onDestroy; recResult ignores every result it receives.
        PIMManager.getInstance().setListener(this);
        initView();
        // Draws the preview once at start, so it matches the stored style before any tap.
        reflushIdCard();
    }

    private void initView() {
        List<CardStyle> list = new ArrayList<>();
        // The list keeps the order of CardStyle.values(), so an adapter position equals the
        // style's ordinal, and that is the number setCardPos stores.
        for (CardStyle style : CardStyle.values()) {
            list.add(style);
        }
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<BCardViewHolder, CardStyle>(list) {
            @Override
            public void onBindViewHolder(BCardViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(v -> {
                    // the last style cannot be selected
                    if(position != list.size() - 1) {
                        ConfigAppInfo.getInstance().setCardPos(position);
                        // A full refresh makes every row bind again against the newly stored
                        // position.
                        notifyDataSetChanged();
                        reflushIdCard();
                    }
                });
            }
        };
        mCardStyle.setAdapter(adapter);
        IItemDecoration decoration = new IItemDecoration();
        // This same decoration instance is added to both lists.
        decoration.addConfig(0, 0, SizeUtils.dip2px(this, 12), 0);
        mCardStyle.addItemDecoration(decoration);

        List<String> list2 = new ArrayList<>();
        list2.add("公司");
        list2.add("职业");
        list2.add("手机");
        list2.add("邮箱");
        list2.add("地址");
        RecyclerViewAdapter adapter2 = new RecyclerViewAdapter<RevealInfoViewHolder, String>(list2) {

        };
        mShowInfo.setAdapter(adapter2);
        mShowInfo.addItemDecoration(decoration);

    }

    private void reflushIdCard() {
        // Rebuilds the card in viewGroup from the stored user info; the event is posted on every
        // call, including the first one from onCreate, so listeners hear of the card change.
        ConfigAppInfo.getInstance().reflushInfoCard(this, viewGroup, ConfigAppInfo.getInstance().getUserInfo(), false, true);
        EventBus.getDefault().post(new EventChangeUserInfo());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PIMManager.getInstance().removeListener(EditCardActivity.this);
    }

    @Override
    public void recResult(int i, BaseResult baseResult) {

    }
}
