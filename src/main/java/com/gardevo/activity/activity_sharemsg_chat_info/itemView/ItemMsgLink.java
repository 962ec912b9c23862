/*
 * Holder for one message type that inflates the plain text layout but fills none of its views.
 */
package com.gardevo.activity.activity_sharemsg_chat_info.itemView;

import android.view.LayoutInflater;
import android.view.View;

import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;

public class ItemMsgLink extends ItemRoot{
    public ItemMsgLink(View itemView) {
        super(itemView);
    }

    @Override
    public View addContentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_share_item_text,null);
    }
    /**
     * Empty: nothing from the message is shown or bound.
     */
    @Override
    public void setData(final MsgInfo msg,int LoadType) {
    }
}
