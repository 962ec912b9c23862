/*
 * Shows a plain text message, with emoji markers converted by EmojiUtil, inside a chat bubble
 * styled by who sent it. initView caches the text view and two paddings converted from dp to
 * pixels, and each bind reuses them.
 */
package com.gardevo.activity.activity_chat_new.history_item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigAppInfo;

public class ItemHistoryText extends ItemHistory{
    private TextView historyText;
    private int padding16, padding10;
    public ItemHistoryText(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_text, null);
    }

    @Override
    public void initView() {
        super. initView();
        historyText = (TextView) itemView.findViewById(R.id.historyText);
        padding10 = ToolScreenDensity.dp2px(itemView.getContext(), 10);
        padding16 = ToolScreenDensity.dp2px(itemView.getContext(), 16);

    }

    @Override
    public void setData(int messageStyle, PIMMsgInfo info) {
        super. setData(messageStyle,info);
        //显示表情
        historyText.setText(EmojiUtil.replaceStrInText(itemView.getContext(), info.msg.content));

        // Appending an empty string turns senderId into text for comparison with the current
        // user's id. A match means the current user sent the message.
        if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(info.msg.senderId + "")) {
            historyText.setBackgroundResource(R.mipmap.bg_chat_say);
            // Own messages take the wider 16dp padding on the right, and others' messages take it
            // on the left.
            historyText.setPadding(padding10, padding10, padding16, padding10);
            historyText.setTextColor(itemView.getContext().getResources().getColor(R.color.t_while));
        } else {
            // Others' bubbles are coloured unless the preference, which defaults to true, has been
            // set to false. Own bubbles always use bg_chat_say with text in the t_while colour.
            boolean isColored = PreferencesUtil.getBooleanAttr("GaryChatBackgoundStyle", true);
            historyText.setBackgroundResource(isColored ? R.mipmap.bg_chat_other : R.mipmap.bg_chat_other_white);
            historyText.setPadding(padding16, padding10, padding10, padding10);
            historyText.setTextColor(itemView.getContext().getResources().getColor(R.color.text_black));
        }
    }

}
