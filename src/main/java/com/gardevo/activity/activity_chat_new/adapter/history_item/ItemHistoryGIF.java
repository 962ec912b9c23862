/*
 * A history row that shows the message content as text, with emoji substitution, inside a chat
 * bubble. initView converts 10 dp and 16 dp to pixels once so every bind can reuse them. setData
 * compares the current user's id with the message's sender id. The user's own messages get the
 * bg_chat_say bubble, the wider padding on the right and the t_while color. Other messages get a
 * bubble chosen by a stored preference, the wider padding on the left and black text.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigAppInfo;

public class ItemHistoryGIF extends ItemHistory {

    private TextView historyText;
    private int padding10;
    private int padding16;

    public ItemHistoryGIF(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_gif, null);
    }

    @Override
    public void initView() {
        super.initView();
        historyText = itemView.findViewById(R.id.historyText);
        // Computed once per holder rather than on each bind.
        padding10 = ToolScreenDensity.dp2px(itemView.getContext(), 10);
        padding16 = ToolScreenDensity.dp2px(itemView.getContext(), 16);
    }

    @Override
    public void setData(final int position, PIMMsgInfo msgInfo) {
        super.setData(position, msgInfo);
        historyText.setText(EmojiUtil.replaceStrInText(itemView.getContext(), msgInfo.msg.content));
        String s = ConfigAppInfo.getInstance().getUserInfo().userId;
        // senderId + "" turns the sender id into text so equals compares strings. userId must be
        // non-null, or this call throws.
        if (s.equals(msgInfo.msg.senderId + "")) {
            historyText.setBackgroundResource(R.mipmap.bg_chat_say);
            // Arguments run left, top, right, bottom, so own bubbles get 16 dp on the right and 10
            // dp elsewhere.
            historyText.setPadding(padding10, padding10, padding16, padding10);
            historyText.setTextColor(itemView.getContext().getResources().getColor(R.color.t_while));
        } else {
            // An unset preference counts as true, which picks bg_chat_other over the white
            // variant.
            boolean bgStyle = PreferencesUtil.getBooleanAttr("GaryChatBackgoundStyle", true);
            historyText.setBackgroundResource(bgStyle ? R.mipmap.bg_chat_other : R.mipmap.bg_chat_other_white);
            historyText.setPadding(padding16, padding10, padding10, padding10);
            historyText.setTextColor(itemView.getContext().getResources().getColor(R.color.text_black));
        }
    }


}
