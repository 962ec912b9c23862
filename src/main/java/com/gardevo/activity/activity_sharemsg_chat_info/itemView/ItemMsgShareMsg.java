/*
 * Shows a message that carries other messages. A title and a preview line come from its "info"
 * object, inside a chat bubble whose background follows a stored preference. A click opens
 * ActivityShareMsgChatInfo with the message's "content" value, so a shared message inside a shared
 * message opens another instance of the same screen.
 */
package com.gardevo.activity.activity_sharemsg_chat_info.itemView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_sharemsg_chat_info.ActivityShareMsgChatInfo;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolScreenDensity;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMsgShareMsg extends ItemRoot {
    private RelativeLayout contentShareMsg;
    private int padding10;
    private int padding16;
    private TextView textBtnInfo;
    private TextView fileName;
    private TextView fileSize;

    public ItemMsgShareMsg(View itemView) {
        super(itemView);
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_share_item_share_msg,null);
        contentShareMsg = view.findViewById(R.id.contentShareMsg);

        // The dp values are converted here and stored, so setData does not convert them again on
        // each bind.
        padding10 = ToolScreenDensity.dp2px(itemView.getContext(),10);
        padding16 = ToolScreenDensity.dp2px(itemView.getContext(),16);

        textBtnInfo = view.findViewById(R.id.textBtnInfo);
        fileName = view.findViewById(R.id.fileName);
        fileSize = view.findViewById(R.id.fileSize);

        return view;
    }
    @Override
    public void setData(final MsgInfo msg,int LoadType) {
        boolean isDefaultBack = PreferencesUtil.getBooleanAttr("GaryChatBackgoundStyle",true);
        // The preference defaults to true, which picks bg_chat_other; false picks the white
        // bubble.
        contentShareMsg.setBackgroundResource(isDefaultBack?R.mipmap.bg_chat_other:R.mipmap.bg_chat_other_white);

        // Padding is set after the background because setting a background can replace the view's
        // padding with the drawable's own. The left side gets 16dp and the other sides 10dp.
        contentShareMsg.setPadding(padding16,padding10,padding10,padding10);

        try {
            JSONObject jsonObject = new JSONObject(msg.content);
            // If "info" is missing, an empty object is used, so the title and preview are cleared.
            JSONObject info = jsonObject.optJSONObject("info");
            if (info == null) {
                info = new JSONObject();
            }

            String title = info.optString("title");
            String content = info.optString("content");

            fileName.setText(title);
            // The preview goes through EmojiUtil before display, while the title is shown as is.
            fileSize.setText(EmojiUtil.replaceStrInText(itemView.getContext(),content));

        }catch (Exception e) {
            e.printStackTrace();
        }

        msgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject(msg.content);
                    // If "content" holds a JSON array, optString returns its JSON text, which is
                    // the form initData parses with JSONArray.
                    ActivityShareMsgChatInfo.toDetail(itemView.getContext(),jsonObject.optString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
