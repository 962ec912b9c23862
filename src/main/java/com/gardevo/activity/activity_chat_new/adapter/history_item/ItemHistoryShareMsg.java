/*
 * Shows a card for a shared chat record. The bubble background and padding follow whether the
 * logged-in user sent the message, and a stored preference chooses between two background
 * drawables. The title and summary come from the content JSON, and a tap opens the detail screen
 * with the top-level "content" value as the id. The click handler reads the message from the
 * holder's info field at tap time, not from the setData argument.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_sharemsg_chat_info.ActivityShareMsgChatInfo;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigAppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemHistoryShareMsg extends ItemHistory {
    private TextView fileName;
    private TextView fileSize;
    private TextView textBtnInfo;
    private RelativeLayout contentShareMsg;
    /**
     * Pixel paddings computed once in initView and reused on every bind.
     */
    private int padding10;
    private int padding16;

    public ItemHistoryShareMsg(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_share_msg, null);
    }

    @Override
    public void initView() {
        super.initView();
        contentShareMsg = itemView.findViewById(R.id.contentShareMsg);
        padding10 = ToolScreenDensity.dp2px(itemView.getContext(), 10);
        padding16 = ToolScreenDensity.dp2px(itemView.getContext(), 16);
        textBtnInfo = itemView.findViewById(R.id.textBtnInfo);
        fileName = itemView.findViewById(R.id.fileName);
        fileSize = itemView.findViewById(R.id.fileSize);
    }

    @Override
    public void setData(int position, PIMMsgInfo info) {
        super.setData(position, info);
        LogUtil.i("znh_shareMsg", info.msg.content);
        // For your own messages, the wider 16 dp padding goes on the right; for others it goes on
        // the left.
        if(ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + this.info.msg.senderId)){
            // The preference defaults to true, which selects the first drawable of each pair.
            boolean booleanAttr = PreferencesUtil.getBooleanAttr("GaryChatBackgoundStyle", true);
            contentShareMsg.setBackgroundResource(booleanAttr ? R.mipmap.bg_chat_my_right : R.mipmap.bg_chat_my_right_white);
            contentShareMsg.setPadding(padding10, padding10, padding16, padding10);
        }else{
            boolean booleanAttr = PreferencesUtil.getBooleanAttr("GaryChatBackgoundStyle", true);
            contentShareMsg.setBackgroundResource(booleanAttr ? R.mipmap.bg_chat_other : R.mipmap.bg_chat_other_white);
            contentShareMsg.setPadding(padding16, padding10, padding10, padding10);
        }

        // Cleared before parsing, so a failed parse leaves blank text instead of the previous
        // row's values.
        fileName.setText("");
        fileSize.setText("");
        try {
            JSONObject sMsg = new JSONObject(this.info.msg.content);
            // Title and summary come from the nested "info" object. If it is absent, the exception
            // is swallowed and the text views stay empty.
            JSONObject content = sMsg.optJSONObject("info");
            String title = content.optString("title");
            // The nested "content" string is the summary line, with emoji codes replaced through
            // EmojiUtil.
            String fSize = content.optString("content");
            fileName.setText(title);
            fileSize.setText(EmojiUtil.replaceStrInText(itemView.getContext(), fSize));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // subLayout comes from the base class. A tap is ignored in multi-select mode.
        subLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(showSelectMore){
                    return;
                }
                try {
                    JSONObject sMsg = new JSONObject(ItemHistoryShareMsg.this.info.msg.content);
                    // The top-level "content" is used as the id for the detail screen; a missing
                    // key passes "".
                    String msgId = sMsg.optString("content");
                    ActivityShareMsgChatInfo.toDetail(itemView.getContext(), msgId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
