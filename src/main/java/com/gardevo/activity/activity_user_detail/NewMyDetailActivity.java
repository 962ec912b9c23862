/*
 * Shows the signed-in user's own profile card, filled from ConfigAppInfo's cached ItemUserInfo and
 * its cached work-state string. onCreate binds views, fills them and registers with EventBus, so
 * an EventChangeUserInfo (such as the one RemarkActivity posts after saving) redraws the card and
 * text on the main thread; onDestroy unregisters. Taps on the bound rows open the work-state,
 * more, remark or edit screens. The top-right icon opens a full-screen popup menu that is built on
 * first use and reused afterwards.
 */
package com.gardevo.activity.activity_user_detail;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_main.AdapterFriendPop;
import com.gardevo.activity.activity_main.ItemPop;
import com.gardevo.activity.activity_zcode.ActivityZCode;
import com.gardevo.activity.set_pack.MoreActivity;
import com.gardevo.activity.set_pack.MyInfoActivity;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.log.UserDetailWorkStatusClick;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventChangeUserInfo;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMyDetailActivity extends ActivitySubBase {
    @BindView(R.id.my_code)
    View myCode;
    /**
     * Anchor view for showAtLocation in showPopWindow, returned by setRightImage.
     */
    private ImageView rightImage;
    @BindView(R.id.layout_my_info_bg)
    RelativeLayout viewGroup;
    @BindView(R.id.edit)
    TextView mEdit;
    @BindView(R.id.layout_more)
    LinearLayout mLayoutMore;
    @BindView(R.id.layout_workstatus)
    LinearLayout mLayoutWorkStatus;
    @BindView(R.id.tv_work_status)
    TextView mTvWorkStatus;
    @BindView(R.id.org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_department)
    TextView mTvDepart;
    @BindView(R.id.tv_job_postion)
    TextView mTvJob;
    @BindView(R.id.remarkName)
    TextView mTvRemark;

    @BindView(R.id.sendMsgLayout)
    View sendMsgLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_detail);
        ButterKnife.bind(this);
        // initView and initData both read the same cached user info.
        initView();
        initData();
        // The send-message row appears only for the Ysy flavor, and only when the intent does not
        // pass false for "showSendMsgLayout"; a missing extra counts as true.
        if (ConfigAppInfo.isYsyFlavor()&&getIntent().getBooleanExtra("showSendMsgLayout",true)){
            sendMsgLayout.setVisibility(View.VISIBLE);
            sendMsgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a chat with the user's own id parsed by Integer.valueOf, so a
                    // non-numeric id throws NumberFormatException.
                    ActivityChatNew.startChat(v.getContext(), Integer.valueOf(ConfigAppInfo.getInstance().getUserInfo().userId),
                            1);
                }
            });
        }
        // Registered after the views are bound, since onReflushUserInfo writes to them.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // Tapping the right image opens the popup menu.
        rightImage=setRightImage(R.drawable.icon_right_set_more_point, view -> showPopWindow());
        reflushIdCard();
        // Both views are hidden whatever the flavor.
        mEdit.setVisibility(View.GONE);
        myCode.setVisibility(View.GONE);
        // The Jsl flavor hides the work-status row entirely.
        if (ConfigAppInfo.isJslFlavor()){
            mLayoutWorkStatus.setVisibility(View.GONE);
        }

    }

    private void onRightCardClick(View view) {
        showMyCard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the text is re-read after returning from WorkStateActivity;
        // with nothing stored it falls back to the localized none_state text.
        String workStateStr = ConfigAppInfo.getInstance().getWorkStateStr();
        if (workStateStr==null){
            workStateStr= YsyApplication.application.getResources().getString(R.string.none_state);
        }
        mTvWorkStatus.setText(workStateStr);
    }

    private void initData() {
        ItemUserInfo userInfo = ConfigAppInfo.getInstance().getUserInfo();
        mTvOrgName.setText(userInfo.rootOrgName);
        // Falls back to nickName when userName is null or empty.
        mTvName.setText(TextUtils.isEmpty(userInfo.userName)? userInfo.nickName: userInfo.userName);
        mTvDepart.setText(userInfo.orgName);
        mTvJob.setText(userInfo.postName);
        mTvRemark.setText(userInfo.remark);

    }

    private void reflushIdCard() {
        // Redraws the card inside viewGroup from the cached user info.
        ConfigAppInfo.getInstance().reflushInfoCard(this, viewGroup,
                ConfigAppInfo.getInstance().getUserInfo(), false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReflushUserInfo(EventChangeUserInfo event) {
        reflushIdCard();
        initData();
    }

    @OnClick({R.id.edit, R.id.layout_workstatus, R.id.layout_more,R.id.remarkName})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
                startActivity(new Intent(this, EditCardActivity.class));
                break;
            case R.id.layout_workstatus:
                WorkStateActivity.start(this);
                // Logs the click after starting WorkStateActivity.
                YsyApplication.getApplication().getOprLog().log(new UserDetailWorkStatusClick());
                break;
            case R.id.layout_more:
                MoreActivity.start(this);
                break;
            case R.id.remarkName:
                RemarkActivity.start(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Menu entries for the popup; list indexes match the adapter positions used by the item click
     * handler.
     */
    private List<ItemPop> dataList=new ArrayList<>();
    public PopupWindow popupWindow;

    private AdapterFriendPop adapterFriendPop;
    private ListView pop_list_view;

    public void showPopWindow() {

        // Built only once; later calls skip this block and just show the existing window, so
        // dataList is not rebuilt.
        if (popupWindow == null) {
            dataList.clear();
            ConfigAppInfo.isYsyFlavor();
            // A single MY_INFO entry is added with its label and icon.
            ItemPop item = new ItemPop();
            item.itemName=getString(R.string.my_info);
            item.code="MY_INFO";
            item.leftIconRes=R.drawable.ic_nav_my_infor;
            dataList.add(item);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_friend_view, null);
            View popRootView = view.findViewById(R.id.layout_content);
            View layoutContent = view.findViewById(R.id.pop_root_layout);
            // The view found by pop_root_layout dismisses the popup on tap, while the view found
            // by layout_content consumes taps with an empty listener, so touches on the menu
            // itself do not close it.
            layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   popupWindow.dismiss();
                }
            });
            popRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //创建
            popupWindow = new PopupWindow(getContext());
            //不设置这个，popupWindow的高度无法超过屏幕
            popupWindow.setClippingEnabled(false);

            adapterFriendPop = new AdapterFriendPop(dataList);
            pop_list_view = view.findViewById(R.id.pop_list_view);
            pop_list_view.setAdapter(adapterFriendPop);
            // Dismisses first, then dispatches on the item's code string.
            pop_list_view.setOnItemClickListener((parent, view1, position, id) -> {
                popupWindow.dismiss();
                ItemPop itemPop = dataList.get(position);
                if ("MY_INFO".equals(itemPop.code)){
                    MyInfoActivity.start(this);
                }else if ("EDIT_VCARD".equals(itemPop.code)){
                    startActivity(new Intent(this, EditCardActivity.class));
                }else if ("SEND_VCARD".equals(itemPop.code)){
                    showMyCard();
                }
            });

            //设置它的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //使该布局要悬浮在父窗口上,这个是我们自定义的布局，也就是上面已经加载好得
            popupWindow.setContentView(view);
            //设置高和宽
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Full width and height, with clipping disabled above, let the outer layout cover the
            // screen and catch the dismissing taps.
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置外部是否可以点击
            popupWindow.setOutsideTouchable(true);

        }
        // Runs on every call, placed at the bottom of rightImage's window with zero offsets.
        popupWindow.showAtLocation(rightImage, Gravity.BOTTOM, 0, 0);
    }

    private void showMyCard() {
        // Opens the code screen for the user's own id.
        ActivityZCode.toCodeAct(this,ConfigAppInfo.getInstance().getUserInfo().userId);
    }

}
