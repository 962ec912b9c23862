/*
 * Shows one saved collection entry as a list of chat messages. It reads the selected entry from
 * the ToolCollectData singleton, so setData must run before this screen starts. The entry's
 * createTime goes into the header, and its content is parsed into MsgInfo objects that
 * AdapterMsgList renders. Content starting with "{" is one packed message, content starting with
 * "[" is a JSON array of packed messages, and anything else becomes a single plain message.
 */
package com.gardevo.activity.activity_collect_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.activity.activity_sharemsg_chat_info.AdapterMsgList;
import com.gardevo.application.base.ActivitySubBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityMyCollectDetail extends ActivitySubBase {
    private TextView collection;
    private RecyclerView recyclerView;
    private List<MsgInfo> collectList = new ArrayList<>();
    private AdapterMsgList adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        setTitleText(getString(R.string.msgCollectDetial));
        initView();
        initData();
    }

    public void initView() {
        collection = (TextView) findViewById(R.id.collection);
        collection.setVisibility(View.VISIBLE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initData() {
        // If setData never ran, getCollect returns null and this line throws a
        // NullPointerException.
        collection.setText(ToolCollectData.getInstance().getCollect().createTime);
        String content = ToolCollectData.getInstance().getCollect().content;
        try {
            collectList.clear();
            // A single packed message is decoded by ToolShareIntent.getMsgPack, and only its msg
            // part is kept.
            if(content.startsWith("{")){//单条
                PIMMsgInfo info =  ToolShareIntent.getInstance().getMsgPack(content);
                collectList.add(info.msg);
            }else if(content.startsWith("[")){//多条
                // Each array element is read as a string and decoded on its own, so the list keeps
                // the array's order.
                JSONArray array= new JSONArray(content);
                for(int i=0;i<array.length();i++){
                    String str = array.getString(i);
                    PIMMsgInfo info =  ToolShareIntent.getInstance().getMsgPack(str);
                    collectList.add(info.msg);
                }
            }else{
                // Any other content, including an empty string, is wrapped as one message with
                // msgType 1 and the raw text as its content.
                PIMMsgInfo info = new PIMMsgInfo();
                info.msg.content=content;
                info.msg.msgType=1;
                collectList.add(info.msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The list can be empty only for "[]" or a parse failure before the first element. For
        // example, "[]" adds nothing and shows the empty layout.
        if(collectList.size()==0){
            showEmptyLayout(0);
        }else{
            hideEmptyLayout();
        }
        // The adapter is set even when the list is empty, so the RecyclerView is always attached.
        adapter= new AdapterMsgList(collectList);
        recyclerView.setAdapter(adapter);

    }

}
