/*
 * Renders a centred system notice in the history list. setData hides the left name and both
 * avatars, centres the layout and fills one text view. That view is found in contentView rather
 * than in initView, so contentView must have run before setData.
 */
package com.gardevo.activity.activity_chat_new.history_item;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.config.ConfigAppInfo;

public class ItemHistorySystem extends ItemHistory{

    private TextView centerSystemTx;

    public ItemHistorySystem(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        View contentView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_chat_history_system,null);
         centerSystemTx=(TextView)contentView.findViewById(R.id.centerSystemTx);
        return contentView;
    }

    @Override
    public void setData(int messageStyle, PIMMsgInfo info) {
        super. setData(messageStyle,info);
        centerLayout.setGravity(Gravity.CENTER);
        useNameLeft.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the avatars' space, while the left name is removed
        // outright.
        userIconLeft.setVisibility(View.INVISIBLE);
        userIconRight.setVisibility(View.INVISIBLE);

        // For type 14 the text comes from the tacallbackmsg string, prefixed with the quoted
        // sender name when someone other than the current user sent it. Any other type shows the
        // raw content.
        if(info.msg.msgType==14){
            if(ConfigAppInfo.getInstance().getUserInfo().userId.equals(info.msg.senderId+""))
                centerSystemTx.setText(YsyApplication.getResString(R.string.tacallbackmsg));
            else
                centerSystemTx.setText("\""+info.msg.senderName+"\""+YsyApplication.getResString(R.string.tacallbackmsg));

        }else
        centerSystemTx.setText(info.msg.content);

        // hasBg from the base class chooses between the text_time and text_time_nor colours.
        if (hasBg) {
            centerSystemTx.setTextColor(itemView.getContext().getResources().getColor(R.color.text_time));
        } else {
            centerSystemTx.setTextColor(itemView.getContext().getResources().getColor(R.color.text_time_nor));
        }
    }
}
