/*
 * Shows saved items in a list filtered by a type code, and lets the user share, copy, delete or
 * batch-handle them. getData fetches the list from the server for the current filter, refills
 * collectList in place, and puts an unsaved note kept in preferences under "collectinfo" at the
 * top. Click codes from the adapter and EventCollect events then act on rows by their position in
 * collectList. Sharing goes through getShareContent and ToolShareIntent. Deleting goes through the
 * server calls, or, for the local note, by clearing the stored preference. The EventBus
 * subscription lasts from onCreate to onDestroy.
 */
package com.gardevo.activity.activity_collect;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_collect_detail.ActivityMyCollectTextAdd;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.news.GridSpaceItemDecoration;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventCollect;
import com.gardevo.util_ysy.eventbus.EventGetInfo;
import com.gardevo.util_ysy.http.collect_delete.PackCollectDeleteDown;
import com.gardevo.util_ysy.http.collect_delete.PackCollectDeleteUp;
import com.gardevo.util_ysy.http.collect_my.ItemCollect;
import com.gardevo.util_ysy.http.collect_my.PackMyCollectDown;
import com.gardevo.util_ysy.http.collect_my.PackMyCollectUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏列表
 */
public class ActivityMyCollect extends ActivitySubBase {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout reflushView;
    private AdapterCollect adapter;
    /**
     * 确定删除提示框
     */
    private DialogStyleMy dialog;
    /**
     * 确定删除消息的提示框
     */
    DialogStyleMy dialogDelete;
    /**
     * Rows in display order. Positions from adapter clicks, events and deletePos all index into
     * this list, so it is only cleared, refilled or edited in place and never reassigned.
     */
    private List<ItemCollect> collectList = new ArrayList<>();
    /**
     * 当前选中的消息类型
     */
    private String cutItem = "";
    /**
     * Row index of the row picked for deletion. The server callback removes the row by its Id.
     */
    private int deletePos = 0;
    /**
     * 删除多条消息
     */
    private RelativeLayout moreSelectToDelete;
    /**
     * 分享多条消息
     */
    private RelativeLayout moreSelectToOther;
    /**
     * 选中多条消息后显示的分享和删除按钮
     */
    private View moreShareEdtLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_collect);
        setTitleText(getString(R.string.myCollect));
        // initView must run first: initData sets the adapter on recyclerView and sends the first
        // request.
        initView();
        initData();
        // Registered only after the adapter exists, so change and changeMyCollect can refresh it.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        LocationPos();
    }

    /**
     * Id given to the row built from the "collectinfo" preference. Both delete paths check for it
     * and clear the preference instead of calling the server.
     */
    public static String locationid="locationid";

    public void LocationPos() {
        // Asks for both location permissions together when either one is missing. 5362 is the
        // request code handed back to the permission-result callback.
        if ( ContextCompat.checkSelfPermission( this,android.Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            //不具有获取权限，需要进行权限申请

            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.ACCESS_COARSE_LOCATION}, 5362);
        }
    }

    @Subscribe
    public void change(EventGetInfo event) {
        // Any exception from the refresh is printed and dropped, so a stray event cannot end the
        // subscriber with an error.
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void changeMyCollect(EventCollect event) {
        // Type 2 deletes on the server the row at event.postion. delete finds the row again by Id
        // when the reply comes back.
        if (event.type == 2) {
            deletePos = event.postion;
            delete(collectList.get(event.postion).Id);
        } else if (event.type == 1) {
            // A saved note (edited, or new with no draft, which comes with position 0) is shown as
            // the server now holds it.
            getData(cutItem);
        } else {
            // Any other type puts an unsaved note at the top, but only while the filter is all
            // ("") or notes. The row gets no Id, unlike the draft row that getData builds with
            // locationid.
            if (TextUtils.isEmpty(cutItem)||cutItem.equals(""+AdapterCollectView.text)) {
                ItemCollect item = new ItemCollect();
                item.collectType = "" + AdapterCollectView.text;
                item.createTime = "未保存";
                item.content = event.content;
                item.remark = "笔记";
                collectList.add(0, item);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 覆写父类的关闭事件，回退页面时判断是否显示“批量操作”功能页面
     */
    @Override
    protected void topBackClick() {
        // While batch mode is showing, back only leaves batch mode and hides the checkboxes. The
        // page closes on the next back.
        if (moreShareEdtLayout.getVisibility() == View.VISIBLE) {
            moreShareEdtLayout.setVisibility(View.GONE);
            adapter.setShowCb(false);
        } else {
            super.topBackClick();
        }
    }

    public void initView() {
        moreSelectToDelete = (RelativeLayout) findViewById(R.id.moreSelectToDelete);
        moreSelectToOther = (RelativeLayout) findViewById(R.id.moreSelectToOther);
        //选中多条消息后显示的分享和删除按钮
        moreShareEdtLayout = findViewById(R.id.moreShareEdtLayout);

        reflushView = (SwipeRefreshLayout) findViewById(R.id.reflushView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // 8dp converted to pixels for the spacing decoration between rows.
        int space = SizeUtils.dip2px(getContext(), 8);
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(1, space, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(decoration);
        this.setRightImage(R.drawable.ic_nav_icon_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityMyCollectTextAdd.startToVoice(ActivityMyCollect.this, "", "", 0);
            }
        });
        reflushView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses cutItem, so pulling to refresh keeps the filter that was last chosen.
                getData(cutItem);
            }
        });
        //分享多条消息
        moreSelectToOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous share selection so that only the rows ticked now are sent.
                ToolShareIntent.getInstance().cleanSelectItem();
                int selectCount = 0;
                //将选中的消息放入分享的集合
                for (int i = 0; i < collectList.size(); i++) {
                    if (collectList.get(i).isSelect) {
                        selectCount++;
                        ItemCollect collect = collectList.get(i);
                        PIMMsgInfo pimMsgInfo = getShareContent(collect);
                        //添加到分享intent的集合当中
                        ToolShareIntent.getInstance().setShareClickItem(pimMsgInfo, true);
                    }
                }
                //选中了消息后跳转到分享页面
                if (selectCount > 0) {
                    // The share page opens only when at least one row was ticked. Batch mode
                    // closes in either case.
                    Intent intent = new Intent(ActivityMyCollect.this, ActivityShare.class);
                    intent.setAction("app_share");
                    startActivity(intent);
                }
                moreShareEdtLayout.setVisibility(View.GONE);
                adapter.setShowCb(false);
            }
        });
        //删除多条消息
        moreSelectToDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMsg();
            }
        });
    }

    /**
     * 显示是否删除消息的提示框
     */
    private void removeMsg() {
        // The dialog is built once and reused. The listener tells the buttons apart by comparing
        // the clicked label with the localized "sure" text.
        if (dialogDelete == null) {
            TextView user = new TextView(this);
            user.setText(YsyApplication.getResString(R.string.deleteMsg));
            user.setPadding(ToolScreenDensity.dp2px(this, 16), ToolScreenDensity.dp2px(this, 30), ToolScreenDensity.dp2px(this, 16), ToolScreenDensity.dp2px(this, 30));
            dialogDelete = new DialogStyleMy(this, user, YsyApplication.getResString(R.string.sure)
                    , YsyApplication.getResString(R.string.cancel), new DialogListener() {
                @Override
                public void click(String item) {
                    if (item.equals(YsyApplication.getResString(R.string.sure))) {
                        deleteSelectInfo();
                    }
                    dialogDelete.dismiss();
                }
            });
        }
        dialogDelete.show();
    }

    /**
     * 删除所有选中的消息
     */
    private void deleteSelectInfo() {
        // Splits collectList into selected rows, to delete, and the rest, to keep, in their
        // original order.
        List<ItemCollect> deleteItem = new ArrayList<>();
        List<ItemCollect> notDeleteItem = new ArrayList<>();
        for (int i = 0; i < collectList.size(); i++) {
            if (collectList.get(i).isSelect) {
                deleteItem.add(collectList.get(i));
            } else {
                notDeleteItem.add(collectList.get(i));
            }
        }
        if (deleteItem.size() > 0) {
            for (int i = 0; i < deleteItem.size(); i++) {
                // The local draft row only clears its preference. Every other row is deleted on
                // the server by its Id.
                if (deleteItem.get(i).Id.equals(locationid)){
                    PreferencesUtil.setStringAttr("collectinfo","");
                }else {
                    deleteFor(deleteItem.get(i).Id);
                }

            }
            // The list is cut down to the kept rows at once, without waiting for the deleteFor
            // replies, which only log success or show the error text.
            collectList.clear();
            collectList.addAll(notDeleteItem);
        }
        moreShareEdtLayout.setVisibility(View.GONE);
        adapter.setShowCb(false);
    }

    public void initData() {
        // Click codes: -3 is a filter tab, 5 shares one row, 3 asks before deleting one row, 9
        // enters batch mode, and 2 copies the row's content to the clipboard.
        adapter = new AdapterCollect(this, collectList, new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
                if (type == -3) {
                    showProgressDialog("");
                    // The tab position becomes a type code string. For example, pos 7 gives "" + 7
                    // = "7" (notes), and pos 0 gives "", which getData sends as the all-types
                    // filter.
                    if (pos == 0) {
                        getData("");
                    } else if (pos == 1) {
                        getData("" + AdapterCollectView.videoImg);
                    } else if (pos == 2) {
                        getData("" + AdapterCollectView.file);
                    } else if (pos == 3) {
                        getData("" + AdapterCollectView.link);
                    } else if (pos == 4) {
                        getData("" + AdapterCollectView.shareHistoryMsg);
                    } else if (pos == 5) {
                        getData("" + AdapterCollectView.voice);
                    } else if (pos == 6) {
                        getData("" + AdapterCollectView.location);
                    } else if (pos == 7) {
                        getData("" + AdapterCollectView.text);
                    } else if (pos == 8) {
                        getData("" + AdapterCollectView.idCard);
                    }
                } else if (type == 5) {
                    // Sharing a single row replaces any earlier share selection with just this
                    // row.
                    ItemCollect collect = collectList.get(pos);
                    PIMMsgInfo pimMsgInfo = getShareContent(collect);
                    ToolShareIntent.getInstance().cleanSelectItem();
                    ToolShareIntent.getInstance().setShareClickItem(pimMsgInfo, true);
                    Intent intent = new Intent(ActivityMyCollect.this, ActivityShare.class);
                    intent.setAction("app_share");
                    startActivity(intent);
                } else if (type == 3) {
                    // deletePos is remembered here because deleteDialog reads it later, when the
                    // user confirms.
                    deletePos = pos;
                    deleteDialog();
                } else if (type == 9) {
                    shwoMoreToDo();
                } else if (type == 2) {
                    // Puts the raw stored content on the clipboard, whatever the row type is.
                    ItemCollect collect = collectList.get(pos);
                    Logger.e("Kit", "content::" + collect.content);
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", collect.content));
                    Toast.makeText(ActivityMyCollect.this, "文本已复制到剪贴板", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The adapter is attached before the first getData, so the reply can refresh the list.
        recyclerView.setAdapter(adapter);
        getData("");
    }

    /**
     * Turns a saved row into an outgoing message, choosing msgType and content format from
     * collectType. An unknown type returns a message with MsgInfo's defaults. A parse error is
     * printed and keeps whatever fields were already set.
     */
    private PIMMsgInfo getShareContent(ItemCollect collect) {
        PIMMsgInfo pimMsgInfo = new PIMMsgInfo();
        pimMsgInfo.msg = new MsgInfo();
        if (collect.collectType.equals("" + AdapterCollectView.videoImg)) {
            try {
                JSONObject object = new JSONObject(collect.content);
                long duration = object.optLong("duration");
                // A positive duration marks a video. For example,
                // {"duration":12,"img_url":a,"video_url":b} gives msgType 6, duration 12 and
                // content {"snapshoot":a,"video":b}. A duration of 0 or a missing one gives an
                // image of type 2.
                if (duration > 0) {
                    JSONObject object1 = new JSONObject();
                    object1.put("snapshoot", object.optString("img_url"));
                    object1.put("video", object.optString("video_url"));
                    pimMsgInfo.msg.content = object1.toString();
                    pimMsgInfo.msg.duration = (int) duration;
                    pimMsgInfo.msg.msgType = 6;
                } else {
                    pimMsgInfo.msg.content = object.optString("img_url");
                    pimMsgInfo.msg.width = object.optInt("width");
                    pimMsgInfo.msg.height = object.optInt("hight");
                    pimMsgInfo.msg.msgType = 2;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (collect.collectType.equals("" + AdapterCollectView.file)) {
            try {
                JSONObject object = new JSONObject(collect.content);
                JSONObject object1 = new JSONObject();
                object1.put("remote_path", object.optString("remote_path"));//网络地址
                object1.put("file_name", object.optString("file_name"));//文件名称
                object1.put("size", object.optString("size"));//文件大小
                // The file message carries the stored JSON, parsed and written out again, as its
                // content, with msgType 10.
                pimMsgInfo.msg.content = object.toString();
                pimMsgInfo.msg.msgType = 10;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (collect.collectType.equals("" + AdapterCollectView.link)) {
            pimMsgInfo.msg.content = collect.content;
            pimMsgInfo.msg.msgType = 11;
        } else if (collect.collectType.equals("" + AdapterCollectView.shareHistoryMsg)) {
            try {
                //转发记录的格式不需要修改，直接转发
                pimMsgInfo.msg.content = collect.content;
                pimMsgInfo.msg.msgType = 500;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (collect.collectType.equals("" + AdapterCollectView.voice)) {
            try {
                // A voice row becomes msgType 5, with the "url" field as its content and
                // "duration" copied across.
                JSONObject object = new JSONObject(collect.content);
                pimMsgInfo.msg.content = object.optString("url");
                pimMsgInfo.msg.duration = object.optInt("duration");
                pimMsgInfo.msg.msgType = 5;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (collect.collectType.equals("" + AdapterCollectView.location)) {
            // msgType 500 is set before parsing, so it stays even when the stored content is not
            // valid JSON. The content is wrapped as {"content": stored object, "type": 3}.
            pimMsgInfo.msg.msgType = 500;
            JSONObject object = new JSONObject();
            try {
                object.put("content", new JSONObject(collect.content));
                object.put("type", 3);
                pimMsgInfo.msg.content = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (collect.collectType.equals("" + AdapterCollectView.text)) {
            pimMsgInfo.msg.content = collect.content;
            pimMsgInfo.msg.msgType = 1;
        } else if (collect.collectType.equals("" + AdapterCollectView.idCard)) {
            try {
                JSONObject gear = new JSONObject(collect.content);
                JSONObject object = new JSONObject();
                JSONObject dataContent = new JSONObject();
                // The user's icon and name come from the local user lookup by userId. Any
                // exception, including one from this lookup, leaves content as MsgInfo created it
                // while msgType stays unset.
                ItemDbUserInfo userInfo=ToolGetUserInfo.getInfo().getUserInfo(gear.optString("userId"));

                dataContent.put("userPhoto", userInfo.user_icon);
                dataContent.put("frientUserName",userInfo.user_name);
                dataContent.put("rootOrgName", gear.optString("userOrgName"));
                dataContent.put("frientUserId", gear.optString("userId"));
                object.put("content", dataContent);
                object.put("type", 15);
                pimMsgInfo.msg.content = object.toString();
                pimMsgInfo.msg.msgType = 500;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (collect.collectType.equals("" + AdapterCollectView.chatText)) {
            // Chat text is sent the same way as a note, as plain text with msgType 1.
            pimMsgInfo.msg.content = collect.content;
            pimMsgInfo.msg.msgType = 1;
        }
        return pimMsgInfo;
    }

    /**
     * 显示"批量操作"功能界面
     */
    public void shwoMoreToDo() {
        moreShareEdtLayout.setVisibility(View.VISIBLE);
        adapter.setShowCb(true);
    }

    public void getData(String collectType) {
        // Set before the request so that refresh and events reuse this filter. "" means all types;
        // any other value is a type code in decimal.
        cutItem = collectType;
        PackMyCollectUp pUp = new PackMyCollectUp();
        pUp.collectType = collectType;
        pUp.start(new PackMyCollectDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown result) {
                // Both outcomes close the progress dialog and stop the refresh spinner.
                closeProgressDialog();
                reflushView.setRefreshing(false);
                PackMyCollectDown down = (PackMyCollectDown) result;
                if (down.code == 0) {
                    // On success the list is replaced by the server's rows. On failure the list is
                    // left as it was and the error layout is shown.
                    collectList.clear();
                    collectList.addAll(down.collectList);
                    for (int i = 0; i < collectList.size(); i++) {
                        LogUtil.i("znh_collect", collectList.get(i).collectType);
                    }
                    // The locally kept note appears only under the all or notes filter. It is
                    // tagged with locationid so that deleting it clears the preference instead of
                    // calling the server.
                    if (TextUtils.isEmpty(cutItem)||cutItem.equals(""+AdapterCollectView.text)) {
                        String info =PreferencesUtil.getStringAttr("collectinfo");
                        if (!TextUtils.isEmpty(info)){
                            ItemCollect item = new ItemCollect();
                            item.collectType = "" + AdapterCollectView.text;
                            item.createTime = "未保存";
                            item.content = info;
                            item.remark = "笔记";
                            item.Id=locationid;
                            collectList.add(0, item);
                        }

                    }

                    // showEmptyLayout(0) means no rows; showEmptyLayout(1), below, means the
                    // request failed.
                    if (collectList.size() == 0) {
                        showEmptyLayout(0);
                    } else {
                        hideEmptyLayout();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showEmptyLayout(1);
                }
            }
        });
    }

    public void deleteDialog() {
        // A new dialog is built on every call. It acts on deletePos, which the caller sets
        // beforehand.
        TextView user = new TextView(this);
        user.setText(getString(R.string.sureDelete));
        dialog = new DialogStyleMy(this, user, getString(R.string.sure), getString(R.string.cancel), new DialogListener() {
            @Override
            public void click(String item) {
                dialog.dismiss();
                if (item.equals(getString(R.string.sure))) {
                    // The draft row is removed locally, and its preference is cleared, without any
                    // server request.
                    if (collectList.get(deletePos).Id.equals(locationid)){
                        collectList.remove(deletePos);
                        adapter.notifyDataSetChanged();
                        PreferencesUtil.setStringAttr("collectinfo","");
                    }else {
                        delete(collectList.get(deletePos).Id);
                    }

                }
            }
        });
        dialog.show();
    }

    /**
     * Deletes one item on the server and, on success, removes the row with that ID.
     */
    public void delete(String ID) {
        PackCollectDeleteUp pUp = new PackCollectDeleteUp();
        pUp.collectId = ID;
        pUp.start(new PackCollectDeleteDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown result) {
                if (result.code == 0) {
                    // Searches by Id rather than by position because the list may have changed
                    // before the reply arrived. Only the first row with a matching Id is removed.
                    for (int i = 0; i < collectList.size(); i++) {
                        if (TextUtils.equals(ID, collectList.get(i).Id)) {
                            collectList.remove(i);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    showToast(result.errStr);
                }
            }
        });
    }

    /**
     * Batch form of delete: the caller has already removed the rows from the list, so on success
     * it only logs.
     */
    public void deleteFor(String ID) {
        PackCollectDeleteUp pUp = new PackCollectDeleteUp();
        pUp.collectId = ID;
        pUp.start(new PackCollectDeleteDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown result) {
                if (result.code == 0) {
                    LogUtil.i("zh_delete","删除成功");
                } else {
                    showToast(result.errStr);
                }
            }
        });
    }
}
