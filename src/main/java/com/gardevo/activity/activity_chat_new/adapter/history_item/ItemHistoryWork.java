/*
 * Binds a link-card row whose content is JSON: the nested object's title, introduction and msgIcon
 * fill the card. Tapping opens its toUrl in ActivityWebTitle with an empty title. Views are looked
 * up in initView after the superclass's own setup.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemHistoryWork  extends ItemHistory {

    private ImageView fileImage;
    private TextView fileName;
    private TextView fileSize;

    public ItemHistoryWork(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_chat_work, null);
    }

    @Override
    public void initView() {
        super.initView();
        fileImage = (ImageView) itemView.findViewById(R.id.fileImage);
        fileName = (TextView) itemView.findViewById(R.id.fileName);
        fileSize = (TextView) itemView.findViewById(R.id.fileSize);
    }

    @Override
    public void setData(int pos, PIMMsgInfo info) {
        super.setData(pos, info);


        try {
            // Expects JSON content holding a nested "content" object, whose absence throws;
            // missing string fields read as empty.
            JSONObject content = new JSONObject(info.msg.content).getJSONObject("content");
            String title = content.optString("title");
            String introduction = content.optString("introduction");
            final String toNext = content.optString("toUrl");
            String msgIcon = content.optString("msgIcon");
            fileName.setText(title);
            fileSize.setText(introduction);
            // Glide shows the link icon when the msgIcon load fails.
            Glide.with(itemView.getContext()).load(msgIcon).error(R.mipmap.icon_url_lianjie).into(fileImage);

            // Set only after parsing succeeds; the catch block removes it so a recycled row never
            // keeps the previous message's link.
            subLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showSelectMore){
                        return;
                    }
                    // toUrl is passed unchanged, so a card without one opens with an empty string.
                    ActivityWebTitle.toWebTitle(itemView.getContext(),toNext,"");
                }
            });
        } catch (JSONException e) {
            // Unparsable content or a missing "content" object shows empty texts, the link icon
            // and no click target.
            e.printStackTrace();
            fileName.setText("");
            fileSize.setText("");
            // Issuing a new request into fileImage replaces any image left from the row's previous
            // binding.
            Glide.with(itemView.getContext()).load("").error(R.mipmap.icon_url_lianjie).into(fileImage);
            subLayout.setOnClickListener(null);
        }

    }
}
