/*
 * Shows a voice message as its duration, divided by 1000 and followed by " s", in voiceTextLeft.
 */
package com.gardevo.activity.activity_sharemsg_chat_info.itemView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;

public class ItemMsgVoice extends ItemRoot{
    private TextView voiceTextLeft;

    public ItemMsgVoice(View itemView) {
        super(itemView);
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_share_item_voice,null);
        voiceTextLeft = view.findViewById(R.id.voiceTextLeft);
        return view;
    }
    @Override
    public void setData(final MsgInfo msg,int LoadType) {
        // Only the duration text is bound here. Unlike the file and image rows, this holder sets
        // no click listener.
        voiceTextLeft.setText((msg.duration/1000)+" s");
    }
}
