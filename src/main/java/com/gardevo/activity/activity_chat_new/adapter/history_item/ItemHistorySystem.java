/*
 * Shows a system notice centred in the row, with the sender name hidden and both avatars made
 * invisible. Message type 14 shows one of two resource strings, depending on whether the logged-in
 * user is the sender. Every other type shows the content text as it is. The base class hasBg flag
 * picks the text colour.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.config.ConfigAppInfo;

public class ItemHistorySystem extends ItemHistory {

    private TextView centerSystemTx;

    public ItemHistorySystem(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        // The text view is looked up in the freshly inflated content view, so it is ready before
        // setData even though there is no initView override.
        View contentView =  LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_chat_history_system, null);
        centerSystemTx = contentView.findViewById(R.id.centerSystemTx);
        return contentView;
    }

    @Override
    public void setData(int position, PIMMsgInfo info) {
        super.setData(position, info);

        centerLayout.setGravity(Gravity.CENTER);
        useNameLeft.setVisibility(View.GONE);
        // INVISIBLE keeps the avatars' layout space, while GONE removes the name entirely.
        userIconLeft.setVisibility(View.INVISIBLE);
        userIconRight.setVisibility(View.INVISIBLE);
        if(info.msg.msgType == 14){
            String userId = ConfigAppInfo.getInstance().getUserInfo().userId;
            // Your own message gets the plain string; otherwise the sender name, in quotes, is
            // prepended.
            if(userId.equals("" + info.msg.senderId)){
                centerSystemTx.setText(YsyApplication.getResString(R.string.tacallbackmsg));
            }else{
                centerSystemTx.setText("\"" + info.msg.senderName + "\"" + YsyApplication.getResString(R.string.callBacMsg));
            }
        }else{
            centerSystemTx.setText(""+info.msg.content);
        }
        // hasBg is set by the base class and selects between the two time colours.
        if(hasBg){
            centerSystemTx.setTextColor(itemView.getContext().getResources().getColor(R.color.text_time));
        }else{
            centerSystemTx.setTextColor(itemView.getContext().getResources().getColor(R.color.text_time_nor));
        }
    }
}
