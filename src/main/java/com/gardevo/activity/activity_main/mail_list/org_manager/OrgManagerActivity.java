/*
 * Builds the enterprise management screen: three grids of icon-and-label entries, plus a header
 * row that opens the organization info editor. ButterKnife fills the annotated view fields during
 * onCreate, after setContentView and before initView uses them. Each grid gets its own list of
 * ImageText items and an anonymous RecyclerViewAdapter subclass whose first type argument picks
 * the item view holder.
 */
package com.gardevo.activity.activity_main.mail_list.org_manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardevo.R;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.news.IItemDecoration;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.news.entity.ImageText;
import com.gardevo.news.viewholder.Image24TextViewHolder;
import com.gardevo.news.viewholder.Image28TextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrgManagerActivity extends ActivitySubBase {
    /**
     * Filled in by ButterKnife.bind in onCreate; the field is null before that call.
     */
    @BindView(R.id.org_info_view)
    LinearLayout orgInfoView;

    @BindView(R.id.top_gridview)
    RecyclerView mTopGridView;
    @BindView(R.id.org_gridview)
    RecyclerView mOrgGridView;
    @BindView(R.id.other_gridview)
    RecyclerView mOtherGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_manager);
        setTitleLayoutBackground(getResources().getColor(R.color.gray_background)); // 灰色背景
        // This must follow setContentView, because the binding looks up the ids in the inflated
        // layout.
        ButterKnife.bind(this);

        setTitleText(getString(R.string.enterprise_manager));

        initView();
    }

    private void initView(){
        List mList = new ArrayList();
        ImageText mImageText1 = new ImageText(getString(R.string.organization),R.drawable.ic_org_mgr_organization);
        ImageText mImageText2 = new ImageText(getString(R.string.job_manager),R.drawable.ic_org_mgr_job_manager);
        ImageText mImageText3 = new ImageText(getString(R.string.add_new_member),R.drawable.ic_org_mgr_add_member);
        mList.add(mImageText1);
        mList.add(mImageText2);
        mList.add(mImageText3);

        // The empty braces create an anonymous subclass. Image24TextViewHolder is used only for
        // this top grid, while the two grids below use Image28TextViewHolder.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<Image24TextViewHolder, ImageText>(mList) {
        };
        mTopGridView.setAdapter(adapter);


        // The variable gets a new list rather than being cleared, because the first adapter still
        // holds the previous list object.
        mList = new ArrayList();
        ImageText mImageText11 = new ImageText(getString(R.string.enterprise_certification),R.drawable.ic_org_mgr_enterprise_certification);
        ImageText mImageText12 = new ImageText(getString(R.string.logo_configure),R.drawable.ic_org_mgr_logo_configure);
        ImageText mImageText13 = new ImageText(getString(R.string.banner_setting),R.drawable.ic_org_mgr_banner_setting);
        ImageText mImageText14 = new ImageText(getString(R.string.group_chat_background),R.drawable.ic_org_mgr_group_chat);
        ImageText mImageText15 = new ImageText(getString(R.string.card_design),R.drawable.ic_org_mgr_card_design);
        ImageText mImageText16 = new ImageText(getString(R.string.enterprise_home),R.drawable.ic_org_mgr_enterprise_home);
        mList.add(mImageText11);
        mList.add(mImageText12);
        mList.add(mImageText13);
        mList.add(mImageText14);
        mList.add(mImageText15);
        mList.add(mImageText16);
        RecyclerViewAdapter adapterMgr = new RecyclerViewAdapter<Image28TextViewHolder, ImageText>(mList) {
        };
        mOrgGridView.setAdapter(adapterMgr);
        IItemDecoration itemDecoration = new IItemDecoration();
        // Only the last of the four values is nonzero: 8 dp converted to pixels by SizeUtils for
        // this screen.
        itemDecoration.addConfig(0,0,0, SizeUtils.dip2px(this,8.0F));
        mOrgGridView.addItemDecoration(itemDecoration);


        mList = new ArrayList();
        ImageText mImageText21 = new ImageText(getString(R.string.save_center),R.drawable.ic_org_mgr_save_center);
        ImageText mImageText22 = new ImageText(getString(R.string.my_customer_service),R.drawable.ic_org_mgr_my_customer_service);
        ImageText mImageText23 = new ImageText(getString(R.string.manager_background),R.drawable.ic_org_mgr_manager_background);
        mList.add(mImageText21);
        mList.add(mImageText22);
        mList.add(mImageText23);

        RecyclerViewAdapter adapterMgr2 = new RecyclerViewAdapter<Image28TextViewHolder, ImageText>(mList) {
        };
        mOtherGridView.setAdapter(adapterMgr2);
        // The same decoration object is added to both lower grids, so they share one spacing
        // config.
        mOtherGridView.addItemDecoration(itemDecoration);

        // 监听事件
        orgInfoView.setOnClickListener(v -> {
            OrgManagerInfoEditActivity.start(OrgManagerActivity.this);
        });
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, OrgManagerActivity.class);
        mContext.startActivity(intent);
    }
}
