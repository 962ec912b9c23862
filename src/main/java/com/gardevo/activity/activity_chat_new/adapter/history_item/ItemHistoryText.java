/*
 * Shows a plain text message. initView caches paddings and sets a font size scaled by
 * ActivityChatNew.fontScale. setData runs the content through two id-to-text replacers and then
 * the emoji replacer before showing it. The bubble, padding and text colour depend on whether the
 * logged-in user is the sender. The "other" bubble also depends on a stored preference.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolAtCommentUser;
import com.gardevo.util_ysy.ToolAtGroupUser;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigAppInfo;

public class ItemHistoryText extends ItemHistory {

    private TextView historyText;
    private int padding10;
    private int padding16;

    public ItemHistoryText(View itemView) {
        super(itemView);
    }


    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_text, null);
    }

    @Override
    public void initView() {
        super.initView();

        historyText = itemView.findViewById(R.id.historyText);
        padding10 = ToolScreenDensity.dp2px(itemView.getContext(), 10);
        padding16 = ToolScreenDensity.dp2px(itemView.getContext(), 16);
        // Set once per holder in pixels. A later change to fontScale only affects holders created
        // after it, and COMPLEX_UNIT_PX stops a second density scaling.
        float fontSize = itemView.getResources().getDimension(R.dimen.txt_14) * ActivityChatNew.fontScale;
        historyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }


    @Override
    public void setData(int position, PIMMsgInfo info) {
        super.setData(position, info);
        // Group mentions are replaced first, then comment mentions on that result, and then emoji
        // codes when the text is set.
        String content = ToolAtGroupUser.getInstance().replaceIdToText(info.msg.content).toString();
        content = ToolAtCommentUser.getInstance().replaceIdToText(content).toString();
        historyText.setText(EmojiUtil.replaceStrInText(itemView.getContext(), content));
        // Your own messages always use the same bubble with white text; only other senders'
        // bubbles follow the preference, which defaults to true.
        if(ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + info.msg.senderId)){
            historyText.setBackgroundResource(R.mipmap.bg_chat_say);
            historyText.setPadding(padding10, padding10, padding16, padding10);
            historyText.setTextColor(itemView.getContext().getResources().getColor(R.color.t_while));
        }else{
            boolean booleanAttr = PreferencesUtil.getBooleanAttr("GaryChatBackgoundStyle", true);
            historyText.setBackgroundResource(booleanAttr ? R.mipmap.bg_chat_other : R.mipmap.bg_chat_other_white);
            historyText.setPadding(padding16, padding10, padding10, padding10);
            historyText.setTextColor(itemView.getContext().getResources().getColor(R.color.text_black));
        }
    }
}
