/*
 * Lists the user's pending group join requests and invitations and lets the user apply, add a
 * member, accept or reject. initData builds the adapter and sends the list query, and results come
 * back asynchronously through recResult, keyed by an int code. recResult rebuilds or trims
 * contactsList and then posts message 0 to handlerFriendList to refresh the view. Row taps go
 * through listenerItem, which picks a service call from the row's view type and records the row so
 * that the later result can find and remove it. The activity registers itself as the PIMManager
 * listener in onCreate and removes itself in onDestroy.
 */
package com.gardevo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMQueryJoinListResult;
import com.taldalia.sdk.ex_lib.result_pack.PIMTribeMemOperateResult;
import com.taldalia.sdk.tribe.TribeJoinReq;
import com.taldalia.sdk.tribe.TribeMemOperateResult;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.apply_list.AdapterNewFriend;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.TooPoint;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.util.ArrayList;
import java.util.List;

/**
 * Every SDK result reaches recResult through PIMListener, and result codes that recResult does not
 * test are ignored.
 */
public class ActivityInviteDetail extends BaseActivity implements PIMListener {
    RecyclerView rv_userList_order_friend;
    ImageView back;
    private LinearLayoutManager manager;
    private EditText editCode;
    /**
     * Passed to the adapter in initData. recResult clears, fills or trims it and then posts
     * message 0 so that the adapter is notified.
     */
    private List<Contacts> contactsList;
    private AdapterNewFriend adapter;
    /**
     * Built on the first itemSelect call and reused for every later one.
     */
    DialogStyleMy dialogKicOutStyleMy;
    private InterItemClick listenerItem = new InterItemClick() {
        @Override
        public void clickPos(int pos, int typeView) {
            // Only the isA_app_a_a branch closes this progress dialog straight away. The
            // service-call branches leave it open until a recResult branch closes it.
            showProgressDialog("");
            Contacts contacts = contactsList.get(pos);
            // Remembers the tapped row as id + fromid, for example applicant 12 in group 30 gives
            // 42. The success branches in recResult remove the first row whose sum and group id match.
            autoPosClick = contacts.getId() + contacts.fromid;
            autoFromidClick = contacts.fromid;
            // The isA_app_b_a, isA_app_b_b and isA_app_b_c rows come from the list query in
            // recResult. In each accept/reject pair, the int before the empty string is 1 to accept
            // and 0 to reject.
            if (typeView == AdapterNewFriend.isA_app_a_a) {//申请入群
                // The user must enter a code first, so progress is shown again only when
                // itemSelect's dialog sends a request.
                closeProgressDialog();
                itemSelect(pos);
            } else if (typeView == AdapterNewFriend.isA_app_b_a) {//别人的申请，自己需要验证
                // AddMember takes a list of user ids; here it holds only the tapped applicant,
                // added to group fromid.
                List<Integer> uidList = new ArrayList<>();
                uidList.add(contacts.getId());
                PIMManager.getInstance().getTribeService().AddMember(contacts.fromid, uidList);
            } else if (typeView == AdapterNewFriend.isA_app_b_b + 1) {//别人邀请，我拒绝
                PIMManager.getInstance().getTribeService().VerifyInvite(contacts.fromid, contacts.getNum(), 0, "");
            } else if (typeView == AdapterNewFriend.isA_app_b_b) {//别人邀请，我同意
                PIMManager.getInstance().getTribeService().VerifyInvite(contacts.fromid, contacts.getNum(), 1, "");
            } else if (typeView == AdapterNewFriend.isA_app_b_c + 1) {//别人申请，我拒绝
                PIMManager.getInstance().getTribeService().VerifyJoin(contacts.fromid, contacts.getNum(), contacts.getId(), 0, "");
            } else if (typeView == AdapterNewFriend.isA_app_b_c) {//别人申请，我同意
                PIMManager.getInstance().getTribeService().VerifyJoin(contacts.fromid, contacts.getNum(), contacts.getId(), 1, "");
            }
        }
    };
    /**
     * Only the latest tap is kept. If a second row is tapped before the first result arrives, both
     * fields are overwritten, and that result removes the second row.
     */
    private int autoPosClick = 0;
    private int autoFromidClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_detial);
        initView();
        initData();
        // The listener is registered after initData has sent its query, and removed again in
        // onDestroy.
        PIMManager.getInstance().setListener(this);
    }

    public void initView() {
        rv_userList_order_friend = findViewById(R.id.rv_userList_order_friend);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_userList_order_friend.setLayoutManager(manager);
    }

    public void initData() {
        contactsList = new ArrayList<>();
        adapter = new AdapterNewFriend(this, contactsList, listenerItem);
        rv_userList_order_friend.setAdapter(adapter);
        // The code-71 branch of recResult rebuilds contactsList from the reply.
        PIMManager.getInstance().getTribeService().QueryJoinReqList();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // With no rows left when the screen pauses, the new-group-message flag in TooPoint is
        // cleared. If any rows remain, the flag is left as it was.
        if (contactsList.size() == 0) {
            TooPoint.getInstance().setHaNewGroupMsg(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PIMManager.getInstance().removeListener(this);
    }

    /*0：刷新列表；
    1：重新查询入群申请列表*/
    private Handler handlerFriendList = new Handler() {
        // Created by the no-argument constructor while the activity is constructed, so messages
        // run on that thread's looper. recResult posts message 0 here rather than calling the
        // adapter itself.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                adapter.notifyDataSetChanged();
            } else if (msg.what == 1) {
                PIMManager.getInstance().getTribeService().QueryJoinReqList();
            }
        }
    };

    @Override
    public void recResult(int i, BaseResult baseResult) {
        if (i == 62) {//我同意了，或者拒绝：成功还是失败
            TribeMemOperateResult tribeMemOperateResult = (TribeMemOperateResult) baseResult;
            closeProgressDialog();
            // On code 200 the matched row is removed and the view is refreshed. On any other code
            // only the server message is shown, and the row stays.
            if (tribeMemOperateResult.code == 200) {
                for (int j = 0; j < contactsList.size(); j++) {
                    // Matches the id + fromid sum and the group id saved in the click handler and
                    // removes one row at most.
                    if ((contactsList.get(j).getId() + contactsList.get(j).fromid) == autoPosClick && contactsList.get(j).fromid == autoFromidClick) {
                        contactsList.remove(j);
                        break;
                    }
                }
                handlerFriendList.sendEmptyMessage(0);
                // 同意成功
                showToast(getString(R.string.detailfinish, tribeMemOperateResult.msg));
            } else {
                showToast(tribeMemOperateResult.msg);
            }
        } else if (i == 64) {//我同意了，或者拒绝：成功还是失败
            // Handled exactly like code 62: the progress dialog is closed, and on 200 the matched
            // row is removed and the view is refreshed.
            closeProgressDialog();
            TribeMemOperateResult tribeMemOperateResult = (TribeMemOperateResult) baseResult;
            closeProgressDialog();
            if (tribeMemOperateResult.code == 200) {
                for (int j = 0; j < contactsList.size(); j++) {
                    if ((contactsList.get(j).getId() + contactsList.get(j).fromid) == autoPosClick && contactsList.get(j).fromid == autoFromidClick) {
                        contactsList.remove(j);
                        break;
                    }
                }
                handlerFriendList.sendEmptyMessage(0);
                // 同意成功
                showToast(getString(R.string.detailfinish, tribeMemOperateResult.msg));
            } else {
                showToast(tribeMemOperateResult.msg);
            }
        } else if (i == 32) {//我添加别人入群：成功还是失败
            PIMTribeMemOperateResult pimTribeMemOperateResult = (PIMTribeMemOperateResult) baseResult;
            closeProgressDialog();
            LogUtil.i("znh_addGroup", "OnAddMemberResult");
            // Null and non-200 results both show a toast, using getFail for null and the server
            // message otherwise. The list is not changed in either case.
            if (pimTribeMemOperateResult == null || pimTribeMemOperateResult.code != 200) {
                Toast.makeText(ActivityInviteDetail.this, pimTribeMemOperateResult == null ? getString(R.string.getFail) : pimTribeMemOperateResult.msg, Toast.LENGTH_SHORT).show();
            } else { // send apply request success
                Toast.makeText(ActivityInviteDetail.this, getString(R.string.send_verification), Toast.LENGTH_SHORT).show();
            }
        } else if (i == 69) {//别人在我进群时提示是否同意
            // Re-sends the list query, so the list is rebuilt when that reply comes in.
            PIMManager.getInstance().getTribeService().QueryJoinReqList();

            //申请入群时的结果：成功还是失败
        } else if (i == 40) {
            // Only shows a toast; the list is neither changed nor queried again.
            closeProgressDialog();
            TribeMemOperateResult tribeMemOperateResult = (TribeMemOperateResult) baseResult;
            if (tribeMemOperateResult != null && tribeMemOperateResult.code == 200) {
                Toast.makeText(ActivityInviteDetail.this, getString(R.string.applysend), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ActivityInviteDetail.this, tribeMemOperateResult == null ? getString(R.string.getFail) : tribeMemOperateResult.msg, Toast.LENGTH_SHORT).show();
            }
        } else if (i == 71) {//查询申请列表
            PIMQueryJoinListResult pimQueryJoinListResult = (PIMQueryJoinListResult) baseResult;
            // The list is cleared only on success, so a failed query keeps the rows that were
            // already shown.
            if (pimQueryJoinListResult.code == 200) {
                contactsList.clear();
                for (int j = 0; j < pimQueryJoinListResult.lst.size(); j++) {
                    TribeJoinReq tribeJoinReq = pimQueryJoinListResult.lst.get(j);
                    // The title is the group name followed by its id in brackets, for example
                    // t_name "Garden" with tid 30 gives "Garden(30)".
                    Contacts contacts = new Contacts(tribeJoinReq.t_name + "(" + tribeJoinReq.tid + ")");
                    // Joins the operator nick, the invite text, the applicant nick, the join text,
                    // two spaces and the request description.
                    contacts.description = tribeJoinReq.operator_nick + getString(R.string.invatial) + tribeJoinReq.join_nick + getString(R.string.join) + "  " + tribeJoinReq.description;
                    contacts.setPic(tribeJoinReq.pic);
                    contacts.fromid = tribeJoinReq.tid;//群id
                    contacts.setId(tribeJoinReq.join_uid);//申请者
                    contacts.setNum(tribeJoinReq.operator_uid);//管理者
                    // Example: for user 7, a request with join_uid 7 and operator_uid 7 fails this
                    // test, so no view type is set and the row keeps the default from Contacts.
                    if (tribeJoinReq.join_uid != ConfigAppInfo.getInstance().getUserId()
                            || tribeJoinReq.operator_uid != ConfigAppInfo.getInstance().getUserId()) {//申请者和审核者不都是我
                        // The operator test comes first, so a row where the user is operator but
                        // not applicant gets isA_app_b_a.
                        if (tribeJoinReq.operator_uid == ConfigAppInfo.getInstance().getUserId()) {
                            //我邀请别人，别人加群的申请
                            contacts.setViewType(AdapterNewFriend.isA_app_b_a);
                        } else if (tribeJoinReq.join_uid == ConfigAppInfo.getInstance().getUserId()) {//别人邀请我入群，我是否同意
                            // Reached only when the user is the applicant and not the operator.
                            contacts.setViewType(AdapterNewFriend.isA_app_b_b);
                        } else {//别人加群，验证者不是我
                            // Neither the applicant nor the operator is the current user.
                            contacts.setViewType(AdapterNewFriend.isA_app_b_c);
                        }
                    }
                    // Each entry is added, whether or not a view type was set above.
                    contactsList.add(contacts);
                }
                handlerFriendList.sendEmptyMessage(0);
            } else {
                // The error text appends the numeric code and the server message to the getFail
                // string.
                showToast(getString(R.string.getFail) + pimQueryJoinListResult.code + " " + pimQueryJoinListResult.msg);
            }
        }
    }

    /**
     * The dialog reads this index when it is confirmed, not when it is opened.
     */
    private int posAdd = 0;

    private void itemSelect(int position) {
        posAdd = position;
        // Only the first call builds the dialog. Its listener reads posAdd and editCode at click
        // time, so the reused dialog acts on the row most recently passed in.
        if (dialogKicOutStyleMy == null) {
            View viewCode = LayoutInflater.from(this).inflate(R.layout.dialog_ex_code, null);
            editCode = viewCode.findViewById(R.id.edit_code);
            dialogKicOutStyleMy = new DialogStyleMy(this, viewCode, getString(R.string.sure), getString(R.string.cancel), "", new DialogListener() {
                @Override
                public void click(String variKey) {
                    // Any button dismisses the dialog, and only a button whose label equals the
                    // "sure" string goes on.
                    dialogKicOutStyleMy.dismiss();
                    if (variKey.equals(getString(R.string.sure))) {
                        String content = editCode.getText().toString().trim();
                        // If the text is empty after trimming, a toast asks for input and no
                        // request or progress dialog is started.
                        if (!TextUtils.isEmpty(content)) {
                            showProgressDialog("");
                            // The request uses the group id of the row at posAdd and sends the
                            // trimmed text with it.
                            int id_fromid = contactsList.get(posAdd).fromid;
                            LogUtil.i("znh", "request friend" + id_fromid);
                            PIMManager.getInstance().getTribeService().ApplyJoin(id_fromid, content);
                        } else {
                            showToast(getString(R.string.pleaseinputvarification));
                        }
                    }
                }
            });
        }
        dialogKicOutStyleMy.show();
    }
}
