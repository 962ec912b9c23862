/*
 * Searches the local message store of one chat for a typed keyword and lists every match, in the
 * reverse of the order the matches arrived. The launch extras set the chat id, the chat type and
 * the message type. onCreate registers this screen as the message-service listener, and the
 * editor's search action clears the list and calls searchInfo. Replies arrive in recResult, which
 * keeps only the one whose reqId matches requestCode. It appends that page and asks again from
 * just past the page's last timestamp until an empty page ends the loop. Two buttons open
 * ActivitiSearchChatFile for the same chat with a fixed message type.
 */
package com.gardevo.activity.search_chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgReadState;
import com.taldalia.sdk.util.BaseResult;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.Logger;
import com.gardevo.widget.FutureFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActiitySearchChatMsg extends ActivitySubBase implements PIMListener {


    EditText search_editText;
    LinearLayout search_doucment;
    LinearLayout searhc_img;
    RecyclerView search_content;
    FutureFrameLayout loadLayout;
    LinearLayout search_other_layout;

    /**
     * Chat id and chat type read from the launch extras; both are passed unchanged into every
     * search and to the file search screen.
     */
    private int tagId, type;

    private AdapterSearchMsg adapterSearchTxt;
    private ImageView resetTxt;
    private ImageView back_detail;

    private List<PIMMsgInfo> msgList = new ArrayList<> ();
    /**
     * Message type filter for the search; it defaults to 1 when the extra is absent, and 1 is the
     * type the adapter renders as plain text.
     */
    private int msgType = 1;

    /**
     * Request id of the search in flight. recResult drops any reply whose reqId differs, and
     * resetting it to 0 detaches the screen from an abandoned request's id.
     */
    private int requestCode = 0;

    /**
     * Keyword of the latest request, reused when asking for the next page.
     */
    private String searchKey;

    boolean inThisAct=true;


    /**
     * Starts this screen. The three values travel as the extras that initData reads back, with id
     * and type defaulting to 0 and msgtype to 1.
     */
    public static void toSearch(Activity activity, int tagId, int tagType, int msgType) {
        Intent intent = new Intent(activity, ActiitySearchChatMsg.class);
        intent.putExtra("id", tagId);
        intent.putExtra("type", tagType);
        intent.putExtra("msgtype", msgType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hitTitleLayout();
        setContentView(R.layout.activity_search_chat_msg);
        // Registered before any search is issued so the reply reaches recResult; onDestroy removes
        // it again.
        PIMManager.getInstance().setListener(this);
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        resetTxt = (ImageView) findViewById(R.id.resetTxt);
        back_detail = (ImageView) findViewById(R.id.back_detail);
        search_content = (RecyclerView) findViewById(R.id.search_content);
        search_other_layout = (LinearLayout) findViewById(R.id.search_other_layout);
        search_editText = (EditText) findViewById(R.id.search_editText);
        search_doucment = (LinearLayout) findViewById(R.id.search_doucment);
        searhc_img = (LinearLayout) findViewById(R.id.searhc_img);
        loadLayout = (FutureFrameLayout) findViewById(R.id.load_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        search_content.setLayoutManager(layoutManager);
        // The adapter holds msgList itself, so every change to the list must be followed by a
        // notify call for the rows to update.
        adapterSearchTxt = new AdapterSearchMsg(this, msgList);
        search_content.setAdapter(adapterSearchTxt);

    }
    public void initData() {

        tagId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        msgType = getIntent().getIntExtra("msgtype", 1);
    }

    /**
     * Issues one page request and stores its id; the result comes back later through recResult,
     * not as a return value.
     */
    public void searchInfo(String key, long startTime) {

        Logger.i("ActiitySearchChatMsg","key="+key+":time="+startTime);
        // Saved so that recResult can request the next page with the same keyword.
        searchKey = key;

        // The current time scaled by 1000, the same factor the adapter divides out of message
        // timestamps before building a Date; it is passed as the end time of the search.
        long endtime = System.currentTimeMillis() * 1000L;
        // Each page is requested with the fixed short value 100 and the chat's message type
        // filter.
        requestCode = PIMManager.getInstance().getMessageService().SearchLocalMessage(tagId, type, endtime, startTime, key, (short) 100, msgType);

    }
    private void initEvent() {
        // Clearing the box restores the other-search layout, drops all results and forgets the
        // pending request.
        resetTxt.setOnClickListener((v) -> {
            search_other_layout.setVisibility(View.VISIBLE);
            search_editText.setText("");
            requestCode = 0;
            msgList.clear();
            adapterSearchTxt.notifyDataSetChanged();
        });
        search_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The clear button is shown only while the box has text.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    resetTxt.setVisibility(View.VISIBLE);
                } else {
                    resetTxt.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        search_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String content = textView.getText().toString();

                // The other-search layout stays visible only for an empty query, and an empty
                // query also skips the search below.
                search_other_layout.setVisibility(TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
                // Results of any previous query are cleared before the new one starts, because
                // recResult only appends.
                msgList.clear();
                adapterSearchTxt.notifyDataSetChanged();
                requestCode = 0;

                if (!TextUtils.isEmpty(content)) {
                    loadLayout.onLoading();
                    searchInfo(content, 0);
                }

                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });

        search_doucment.setOnClickListener((v) -> {
            // Opens the file search for this chat with message type 10; the image button below
            // passes 2, the type the adapter draws as an image.
            ActivitiSearchChatFile.toSearch(this, tagId, type, 10);
        });
        searhc_img.setOnClickListener((v) -> {
            ActivitiSearchChatFile.toSearch(this, tagId, type, 2);
        });

        back_detail.setOnClickListener((v)->{
            finish();
        });
    }

    @Override
    public void recResult(int i, BaseResult baseResult) {
        // Only results tagged 77 are treated as search replies, and the cast relies on that tag
        // carrying a PIMMsgReadState.
        if (i == 77) {
            PIMMsgReadState msg = (PIMMsgReadState) baseResult;
            if (requestCode == msg.reqId) {
               long lastTime = 0;
                for (int j = 0; j < msg.msgList.size(); j++) {
                    PIMMsgInfo bean = new PIMMsgInfo ();
                    bean.msg = msg.msgList.get(j);
                    msgList.add(bean);
                    // lastTime ends as the timestamp of the page's final message, the point that
                    // the next request starts after.
                    lastTime = msg.msgList.get(j).timestamp;
                    Logger.i("ActiitySearchChatMsg","msg.msgList.get(j).timestamp="+msg.msgList.get(j).timestamp);
                }
                // An empty list here means the very first page was empty; on later empty pages the
                // earlier results are still in the list.
                if (msgList.isEmpty()) {
                    loadLayout.onEmpty();
                } else {
                    // keep paging from the last timestamp until a page comes back empty
                    if (!msg.msgList.isEmpty()) {
                        // For example, if a page ends at timestamp 5000, the next request starts
                        // at 5001, so that message is not fetched twice.
                        searchInfo(searchKey, lastTime+1);
                    } else {
                        loadLayout.onSuccess();
                        // The list is reversed once, after the final empty page, so the shown
                        // order is the reverse of the arrival order.
                        Collections.reverse(msgList);
                    }
                    // Rows are refreshed after each page, so the list grows while paging
                    // continues.
                    adapterSearchTxt.notifyDataSetChanged();
                }

            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause ();
        inThisAct=false;
    }

    @Override
    protected void onResume() {
        super.onResume ();
        inThisAct=true;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.bg_content_item;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops replies from reaching a destroyed screen.
        PIMManager.getInstance().removeListener(this);
        super.onDestroy();
    }
}
