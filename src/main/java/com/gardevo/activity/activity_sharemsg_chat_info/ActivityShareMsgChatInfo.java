/*
 * Lists the messages held in a JSON array of serialized MsgInfo objects. toDetail starts the
 * screen with that array text under the "content" extra. onCreate inflates the layout, then
 * initView sets a vertical layout manager, and initData parses each element with Gson and gives
 * the list to AdapterMsgList.
 */
package com.gardevo.activity.activity_sharemsg_chat_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityShareMsgChatInfo extends ActivitySubBase{
    private RecyclerView recyclerMsg;
    private AdapterMsgList adapter;
    private List listMsgInfo = new ArrayList();

    /**
     * The extra key "content" must match the one initData reads.
     */
    public static void toDetail(Context context,String content){
        Intent intent = new Intent(context,ActivityShareMsgChatInfo.class);
        intent.putExtra("content",content);
        context.startActivity(intent);
        LogUtil.i("znh_share","to msg chat detail");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharemsg_chat_info);
        // initView must run first, because initData calls setAdapter on recyclerMsg, which is null
        // until initView assigns it.
        initView();
        initData();
    }

    public void initData() {
        String content = getIntent().getStringExtra("content");
        try {
            JSONArray jsonArray = new JSONArray(content);
            for(int i=0;i<jsonArray.length();i++) {
                String js = jsonArray.optString(i);
                MsgInfo msgInfo = new Gson().fromJson(js,MsgInfo.class);

                // Inserting at index 0 reverses the array order, so [a, b, c] is shown as c, b, a.
                listMsgInfo.add(0,msgInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new AdapterMsgList(listMsgInfo);
        recyclerMsg.setAdapter(adapter);
    }

    public void initView() {
        recyclerMsg = findViewById(R.id.recyclerMsg);
        recyclerMsg.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

}
