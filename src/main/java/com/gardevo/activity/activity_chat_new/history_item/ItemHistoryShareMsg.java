/*
 * Renders a forwarded-messages card. The bubble background and padding depend on whether the
 * current user sent it. The content JSON's nested "info" object supplies a title and an
 * emoji-converted summary. Tapping the card outside selection mode opens ActivityShareMsgChatInfo
 * with the top-level "content" value. setData and the listener both read the base class's info
 * field rather than the parameter, so they rely on the base setData call coming first.
 */
package com.gardevo.activity.activity_chat_new.history_item;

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

public class ItemHistoryShareMsg extends ItemHistory{

    private RelativeLayout contentShareMsg;
    private int padding16, padding10;
    /**
     * fileName holds the card title and fileSize holds the summary text.
     */
    private TextView textBtnInfo,fileName,fileSize;

    public ItemHistoryShareMsg(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_share_msg,null);
    }

    @Override
    public void initView() {
        super. initView();
        contentShareMsg=(RelativeLayout) itemView.findViewById(R.id.contentShareMsg);
        padding10 = ToolScreenDensity.dp2px(itemView.getContext(), 10);
        padding16 = ToolScreenDensity.dp2px(itemView.getContext(), 16);
        textBtnInfo=(TextView) itemView.findViewById(R.id.textBtnInfo);
        fileName=(TextView) itemView.findViewById(R.id.fileName);
        fileSize=(TextView) itemView.findViewById(R.id.fileSize);
    }

    @Override
    public void setData(int messageStyle, PIMMsgInfo info) {
        super. setData(messageStyle,info);
        LogUtil.i("znh_shareMsg",info.msg.content);
        if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(this.info.msg.senderId + "")) {
            // Unlike text rows, own cards also follow the preference, which defaults to true and
            // selects the coloured background.
            boolean isColored = PreferencesUtil.getBooleanAttr("GaryChatBackgoundStyle", true);
            contentShareMsg.setBackgroundResource(isColored? R.mipmap.bg_chat_my_right : R.mipmap.bg_chat_my_right_white);

            // The wider 16dp padding goes on the right for own cards and on the left for others'
            // cards.
            contentShareMsg.setPadding(padding10, padding10, padding16, padding10);
        } else {
            boolean isColored = PreferencesUtil.getBooleanAttr("GaryChatBackgoundStyle", true);
            contentShareMsg.setBackgroundResource(isColored ? R.mipmap.bg_chat_other : R.mipmap.bg_chat_other_white);

            contentShareMsg.setPadding(padding16, padding10,padding10, padding10);
        }

        // Cleared before parsing, so a failed parse shows empty texts rather than those of an
        // earlier message.
        fileName.setText("");
        fileSize.setText("");
        try {
            JSONObject contentObj =new JSONObject(this.info.msg.content);
            // optJSONObject returns null when "info" is missing or not an object. The next call
            // then throws, and the broad catch leaves both texts empty.
            contentObj=contentObj.optJSONObject("info");
            String shareMsgTitle=contentObj.optString("title");
            fileName.setText(shareMsgTitle);
            String ShareMsgInfo=contentObj.optString("content");
            fileSize.setText(EmojiUtil.replaceStrInText(itemView.getContext(), ShareMsgInfo));

        } catch (Exception e) {
            e.printStackTrace();
        }

        subLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The content is parsed again at tap time. Invalid JSON opens nothing, and a
                // missing top-level "content" key passes an empty string.
                if(showSelectMore)return;
                try {
                    JSONObject contentObj =new JSONObject(ItemHistoryShareMsg.this.info.msg.content);
                    String shareMsgUrl=contentObj.optString("content");
                    ActivityShareMsgChatInfo.toDetail(itemView.getContext(),shareMsgUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
