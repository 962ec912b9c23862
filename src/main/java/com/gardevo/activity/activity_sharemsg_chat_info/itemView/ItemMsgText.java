/*
 * Shows a text message after three passes over its content: ToolAtGroupUser, then
 * ToolAtCommentUser on that result, then EmojiUtil to produce the final text for magText.
 */
package com.gardevo.activity.activity_sharemsg_chat_info.itemView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.ToolAtCommentUser;
import com.gardevo.util_ysy.ToolAtGroupUser;

public class ItemMsgText extends ItemRoot{
    private TextView magText;
    public ItemMsgText(View itemView) {
        super(itemView);
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_share_item_text,null);
        magText = view.findViewById(R.id.magText);
        return view;
    }

    @Override
    public void setData(final MsgInfo msg,int LoadType) {
        // toString keeps only the characters, so any styling the first two passes return is not
        // carried on. Only EmojiUtil's result reaches the view as returned.
        String msgStr = ToolAtGroupUser.getInstance().replaceIdToText(msg.content).toString();

        String msgStr1 = ToolAtCommentUser.getInstance().replaceIdToText(msgStr).toString();

        magText.setText(EmojiUtil.replaceStrInText(itemView.getContext(),msgStr1));
    }
}
