/*
 * Drives the "mine" tab: it shows the user's info card, a set of fixed menu rows and a list of
 * server-defined rows, and routes row taps to other screens. onCreateView finds every view and
 * registers with EventBus. onActivityCreated then uses those views to wire listeners, draw the
 * card and fetch the menu options, so it depends on onCreateView having run first. User data lives
 * in the ConfigAppInfo singleton: pull-to-refresh and the organization switch write to it, and
 * reflushIDCard redraws the card from it. The switch flow runs changeOrg, then upChageOrg, then
 * changeOrgOver, which ends by posting EventChangeOrg.
 */
package com.gardevo.activity.activity_main.fra_mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.msg.MsgAction;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.activity.activity_collect.ActivityMyCollect;
import com.gardevo.activity.activity_main.ToolMain;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.activity.set_pack.ActivitySet;
import com.gardevo.activity.z_xing.android.CaptureActivity;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.FragmentBase;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.util_ysy.SystemUtils;
import com.gardevo.util_ysy.ToolYsyCom;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.eventbus.EventChangeOrg;
import com.gardevo.util_ysy.eventbus.EventChangeUserInfo;
import com.gardevo.util_ysy.eventbus.EventResume;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.change_org.PackChangeOrgDown;
import com.gardevo.util_ysy.http.change_org.PackChangeOrgUp;
import com.gardevo.util_ysy.http.enum_option.EnumOptions;
import com.gardevo.util_ysy.http.enum_option.PackEnumOptionDown;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoDown;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.http.search_org_list.PackSearchOrgListDown;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;
import com.gardevo.widget.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSelfInfo extends FragmentBase implements View.OnClickListener {
    private RelativeLayout title_layout;
    private RelativeLayout my_collect,faceback_my,layout_share,layout_setting,app_center,discovery, scanLayout;
    private TextView red_packet;
    private View root_main;
    private ImageView more_my;
    private TextView title;

    private PopupWindow popupWindow;
    private PopupMenu popupMenu;
    private ListView listview;
    private AdatperChangeOrg adatperChangeOrg;
    /**
     * Shared between changeOrg and its item-click listener, which indexes into it by list
     * position, so it must match the adapter's rows, including the two trailing entries that
     * changeOrg appends.
     */
    private List<ItemOrgRoot> dataList = new ArrayList<>();

    private SwipeRefreshLayout reflushView;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_self, container, false);
        title = view.findViewById(R.id.title);
        title_layout=view.findViewById(R.id.title_layout);
        reflushView=view.findViewById(R.id.reflushView);
        my_collect=view.findViewById(R.id.my_collect);
        faceback_my=view.findViewById(R.id.faceback_my);
        app_center=view.findViewById(R.id.app_center);
        discovery=view.findViewById(R.id.discovery);
        layout_share=view.findViewById(R.id.layout_share);
        layout_setting=view.findViewById(R.id.layout_setting);
        scanLayout = view.findViewById(R.id.scan_layout);
        recyclerView = view.findViewById(R.id.recyclerView);

        root_main=view.findViewById(R.id.root_main);
        more_my=view.findViewById(R.id.more_my);
        red_packet=view.findViewById(R.id.red_packet);
        // The guard matters because onCreateView can run again for the same fragment instance when
        // its view is recreated, and EventBus throws if a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Hides the configurable rows first, so that only the rows the server enables, or the fallback
     * rows, end up visible. layout_setting is not hidden here; it is only made visible, either by
     * the "setUp" code or by the fallback.
     */
    private void initEnumOptions() {
        my_collect.setVisibility(View.GONE);
        faceback_my.setVisibility(View.GONE);
        app_center.setVisibility(View.GONE);
        discovery.setVisibility(View.GONE);
        layout_share.setVisibility(View.GONE);
        scanLayout.setVisibility(View.GONE);
        HttpMethods.getInstance().getEnumOptions(new HttpResult<PackEnumOptionDown>(){

            @Override
            public void onSuccess(PackEnumOptionDown obj) {
                // A null or empty response is treated like an error, and the fallback set of rows
                // is shown.
                if (obj == null || obj.mList == null || obj.mList.isEmpty()) {
                    showDefault();
                    return;
                }

                List<EnumOptions> list = new ArrayList<>();
                // mList is a list of groups, and this loop flattens them. A known itemCode reveals
                // its fixed row. An empty itemCode sends the option to the RecyclerView list. Any
                // other code is ignored.
                for (List<EnumOptions> options : obj.mList) {
                    for (EnumOptions option : options) {
                        if ("collection".equals(option.getItemCode()))
                            my_collect.setVisibility(View.VISIBLE);
                        else if ("help".equals(option.getItemCode()))
                            faceback_my.setVisibility(View.VISIBLE);
                        else if ("setUp".equals(option.getItemCode()))
                            layout_setting.setVisibility(View.VISIBLE);
                        else if ("appcenter".equals(option.getItemCode()))
                            app_center.setVisibility(View.VISIBLE);
                        else if ("share".equals(option.getItemCode())) {
                            layout_share.setVisibility(View.VISIBLE);
                            // The share row's text comes from the cached user info's remark, not
                            // from the option itself.
                            red_packet.setText(ConfigAppInfo.getInstance().getUserInfo().remark);
                        } else if ("find".equals(option.getItemCode()))
                            discovery.setVisibility(View.VISIBLE);
                        else if ("scan".equals(option.getItemCode()))
                            scanLayout.setVisibility(View.VISIBLE);
                        else if (TextUtils.isEmpty(option.getItemCode()))
                            list.add(option);
                    }
                }

                // If no option had an empty code, the list is hidden and no adapter is set.
                if (list.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                recyclerView.setVisibility(View.VISIBLE);

                // Only the first custom row gets the flag, and SettingsViewHolder uses it to show
                // its top spacer. For example, with three custom options only index 0 shows the
                // blank gap.
                list.get(0).isFirst = true;
                // The anonymous subclass has an empty body; its type arguments bind the rows to
                // SettingsViewHolder and EnumOptions.
                RecyclerViewAdapter adapter = new RecyclerViewAdapter<SettingsViewHolder, EnumOptions>(list) {

                };
                recyclerView.setAdapter(adapter);
            }

            // Fallback rows. The favorites row is shown only when the build flavor allows it;
            // help, settings and scan are always shown in this case.
            private void showDefault() {
                if (YsyApplication.getApplication().getFlavors().settingsHasFavorite()) {
                    my_collect.setVisibility(View.VISIBLE);
                }
                faceback_my.setVisibility(View.VISIBLE);
                layout_setting.setVisibility(View.VISIBLE);
                scanLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String error) {
                // A failed request still ends with the fallback rows visible instead of a screen
                // with every row hidden.
                super.onError(code, error);
                showDefault();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All four steps use views found in onCreateView, so they cannot run before it.
        ToolYsyCom.setTitleHightAndPadingTop(title_layout);
        initEvent();
        reflushIDCard();
        initEnumOptions();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The card is redrawn whenever the tab becomes visible again, since the cached user info
        // may have changed while it was hidden.
        if(!hidden){
            reflushIDCard();
        }
    }
    //刷新我的名片
    public void reflushIDCard(){
        // The card view is looked up in the host activity's layout, not in this fragment's view,
        // so getActivity() must be non-null when this runs.
        View   view = getActivity().findViewById(R.id.layout_my_info_bg);
        ConfigAppInfo.getInstance().reflushInfoCard(getContext(), view, ConfigAppInfo.getInstance().getUserInfo(), true);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReflushUserInfo(EventChangeUserInfo event) {
        View   view = getActivity().findViewById(R.id.layout_my_info_bg);
        ConfigAppInfo.getInstance().reflushInfoCard(getContext(), view, ConfigAppInfo.getInstance().getUserInfo(), true);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        setFitSystemForTheme(R.color.bg_content_item);
    }
    private void initEvent(){
        my_collect.setOnClickListener(this);
        faceback_my.setOnClickListener(this);
        app_center.setOnClickListener(this);
        discovery.setOnClickListener(this);
        layout_share.setOnClickListener(this);
        layout_setting.setOnClickListener(this);
        more_my.setOnClickListener(this);
        title.setOnClickListener(this);
        scanLayout.setOnClickListener(this);

        reflushView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PackSearchMyInfoUp up = new PackSearchMyInfoUp();
                up.start(new PackSearchMyInfoDown(), new HttpRunable.HttpListener() {
                    @Override
                    public void result(PackHttpDown down) {
                        // The spinner is stopped first, so it ends whether the request succeeded
                        // or not.
                        reflushView.setRefreshing(false); //结束刷新
                        PackSearchMyInfoDown downParam = (PackSearchMyInfoDown) down;
                        // Only code 0 replaces the cached user info. Any other code leaves the
                        // cache and the card unchanged.
                        if (downParam.code == 0) {
                            ConfigAppInfo.getInstance().setUserInfo(downParam.userInfo);
                            //刷新我的名片
                            if (isAdded()) {
                                reflushIDCard();
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Each dialog is created once, on first need, and reused; its title, content and buttons are
     * set again before every show.
     */
    private SimpleDialog mRequestPermissionDialog;
    private SimpleDialog mRequestScanPermissionDialog;

    private void toConnection(){
        Intent intent = new Intent(getContext(), ActivityMyCollect.class);
        startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.my_collect:// 收藏
                // Opening the collection requires fine location. If it is not granted, a dialog
                // explains why, and OK requests it with code 1000. The request goes through the
                // activity, so the grant result is delivered to the activity, not to this
                // fragment.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (mRequestPermissionDialog == null) {
                        mRequestPermissionDialog = new SimpleDialog(getActivity(), true, null);
                    }
                    mRequestPermissionDialog.dialogTitle(getActivity().getResources().getString(R.string.request_permission_title))
                            .dialogContent(getActivity().getString(R.string.request_permission_location_content, SystemUtils.getAppName(getActivity())))
                            .defaultButton(getActivity().getString(R.string.ok), view -> {
                                mRequestPermissionDialog.dismiss();
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
                            })
                            .optionButton(getActivity().getString(R.string.cancel), view -> {
                                mRequestPermissionDialog.dismiss();
                            })
                            .show();
                } else {
                    // Records an analytics usage event before the screen opens.
                    UseDataHelper.getInstance().onEvent("usedFunc","mine","设置-查看收藏","mine_view_collection",null);
                    toConnection();
                }
                break;
            case R.id.faceback_my:// 设置-进入反馈
                UseDataHelper.getInstance().onEvent("usedFunc","mine","设置-进入反馈","mine_feedback",null);
                // The feedback address is resolved to a full URL through ConfigPath before the web
                // screen opens.
                String helpUrl = ConfigPath.getRealUrl(ConfigPath.getFeedbackUrl());
                ActivityWebTitle.toWebTitle(getContext(),helpUrl, getString(R.string.my_feekback));
                break;
            case R.id.scan_layout: //设置-扫一扫
                // 检测CAMERA，READ_EXTERNAL_STORAGE，WRITE_EXTERNAL_STORAGE三个权限
                int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                int readStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                int writeStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Missing any one of the three permissions shows the dialog, and OK then requests
                // all three together with code 100. The return leaves onClick without opening the
                // scanner.
                if ((cameraPermission != PackageManager.PERMISSION_GRANTED) || (readStorage != PackageManager.PERMISSION_GRANTED) || (writeStorage != PackageManager.PERMISSION_GRANTED)) {
                    if (mRequestScanPermissionDialog == null) {
                        mRequestScanPermissionDialog = new SimpleDialog(getActivity(), true, null);
                    }
                    mRequestScanPermissionDialog.dialogTitle(getActivity().getResources().getString(R.string.request_permission_title))
                            .dialogContent(getActivity().getString(R.string.request_permission_scan_content, SystemUtils.getAppName(getActivity())))
                            .defaultButton(getActivity().getString(R.string.ok), view -> {
                                mRequestScanPermissionDialog.dismiss();
                                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(getActivity(), permissions, 100);
                            })
                            .optionButton(getActivity().getString(R.string.cancel), view -> {
                                mRequestScanPermissionDialog.dismiss();
                            })
                            .show();
                    return;
                }

                UseDataHelper.getInstance().onEvent("usedFunc","mine","设置-扫一扫","mine_scan",null);
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                // The scanner receives a "type" extra with the value "friend".
                intent.putExtra("type","friend");
                getContext().startActivity(intent);

                break;
            case R.id.app_center:// 应用中心
                // App center, discovery and share are placeholders that only show a toast.
                showToast("该功能还未开放，尽情期待");
                break;
            case R.id.discovery:// 发现
                showToast("该功能还未开放，尽情期待");
                break;
            case R.id.layout_share:// 分享
                showToast("该功能还未开放，尽情期待");
                break;
            // The settings row and the "more" icon both open the settings screen.
            case R.id.layout_setting:
            case R.id.more_my:// 设置
                Intent setIntent = new Intent(getContext(), ActivitySet.class);
                startActivity(setIntent);
                break;
            case R.id.title:
                break;
        }
    }

    /**
     * 发送自定义消息
     */
    public void sendQuotoText() {
        JSONObject obj = new JSONObject();
        try {
            JSONObject content = new JSONObject();
            content.put("content", "发送自定义消息。102");
            content.put("title", "2000021581");
            obj.put("type", "103");
            obj.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MsgAction msgAction = MsgAction.CreateMsgActionObj();
        msgAction.read_req_flag = 0;
        int iret = PIMManager.getInstance().getMessageService().SendCustomizedMesasge(
                ToolChatListener.getInstance().getChatId(), 1, obj.toString(), msgAction, 0);
        if (iret == 0) {
            LogUtil.i("znh_send_msg","发送完成");
        }else{
            LogUtil.i("znh_send_msg","发送失败 "+iret);
        }
    }

    /**
     * Builds and shows the organization picker. A second call while the popup is still showing is
     * ignored, which keeps dataList stable under the open list. The rows are the server's
     * organizations, then a blank placeholder, then a cancel row: with 2 organizations there are 4
     * rows, and positions 2 and 3 do nothing when tapped.
     */
    private void changeOrg(PackSearchOrgListDown obj) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        dataList.clear();
        dataList.addAll(obj.dataList);
        ItemOrgRoot root = new ItemOrgRoot();
        root.isEmpty = true;
        dataList.add(root);//空白占位项
        ItemOrgRoot root1 = new ItemOrgRoot();
        root1.orgName = getString(R.string.cancel);
        dataList.add(root1);

        popupWindow = new PopupWindow(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_change_org, null);
        LinearLayout popRootLayout = view.findViewById(R.id.popRootLayout);
        // Tapping the popup's root layout outside the list dismisses it.
        popRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        listview = view.findViewById(R.id.listView);
        adatperChangeOrg = new AdatperChangeOrg(dataList);
        listview.setAdapter(adatperChangeOrg);

        // With clipping disabled and MATCH_PARENT width and height, the popup covers the whole
        // window with the bleak_33 background behind the list.
        popupWindow.setClippingEnabled(false);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.bleak_33)));
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.showAtLocation(root_main, Gravity.BOTTOM, 0, 0);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // The popup closes on any tap. The placeholder row has no orgName and the cancel
                // row carries the cancel label, so both stop here.
                if(TextUtils.isEmpty(dataList.get(position).orgName) || dataList.get(position).orgName.equals(getString(R.string.cancel))){
                    return;
                }
                try {
                    // A switch is requested only when the tapped orgCode differs from the user's
                    // current one. An exception, such as a null current orgCode, is printed and
                    // the switch is skipped.
                    if(!ConfigAppInfo.getInstance().getUserInfo().orgCode.equals(dataList.get(position).orgCode))
                        upChageOrg( dataList.get(position).orgCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeAct(EventResume event) {
    }

    /**
     * Request code 110 with Activity.RESULT_OK opens the collection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getContext(), ActivityMyCollect.class);
            startActivity(intent);
        }
    }

    /**
     * The argument is compared with the user's current rootOrg. A match only logs; otherwise a
     * change request is sent with the user's id and the new rootOrg.
     */
    private void upChageOrg(String rootOrg) {
        if(ConfigAppInfo.getInstance().getUserInfo().rootOrg.equals(rootOrg)){
            LogUtil.i("znh_changeUser","同一个id");
        }else {
            PackChangeOrgUp up = new PackChangeOrgUp();
            up.oprUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
            up.rootOrg = rootOrg;
            up.start(new PackChangeOrgDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                    if(down.code == 0) {
                        // The chagneOrg flag is set and changeOrgOver runs even when the fragment
                        // is detached; only the toast needs isAdded(), because it uses
                        // getContext() and getString().
                        ConfigAppInfo.getInstance().chagneOrg = true;
                        if (isAdded()) {
                            Toast.makeText(getContext(), getString(R.string.changefinish), Toast.LENGTH_SHORT).show();
                        }
                        changeOrgOver();
                    }else if (isAdded()) {
                        Toast.makeText(getContext(), down.errStr, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
    /**
     * Follows a successful organization switch with two requests. The first reloads the user info
     * from the server and redraws the card when the callback gets true and the fragment is still
     * added. The second reloads the main buttons and then posts EventChangeOrg, whatever result it
     * gets.
     */
    public void changeOrgOver(){
        ConfigAppInfo.getInstance().getServiceUserInfo(new IntenerGetConfig() {
            @Override
            public void result(Object obj) {
                if((boolean)obj && isAdded()){
                    View view = getActivity().findViewById(R.id.layout_my_info_bg);
                    ConfigAppInfo.getInstance().reflushInfoCard(getContext(), view, ConfigAppInfo.getInstance().getUserInfo(), true);
                }

            }
        });
        ToolMain.getInstance().getMainButton(new IntenerGetConfig() {
            @Override
            public void result(Object obj) {
                EventBus.getDefault().post(new EventChangeOrg());
            }
        });
    }
}
