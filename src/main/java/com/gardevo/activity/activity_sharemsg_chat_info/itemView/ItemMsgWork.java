/*
 * Binds a link-card message. The message content is a JSON object whose nested "content" object
 * supplies a title, an introduction, an icon URL and a target URL. These are shown in the inflated
 * card, and tapping the card opens the target in a web page.
 */
package com.gardevo.activity.activity_sharemsg_chat_info.itemView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMsgWork extends ItemRoot {
    private ImageView fileImage;
    private TextView fileName;
    private TextView fileSize;

    public ItemMsgWork(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_share_item_work, null);
        fileImage = (ImageView) view.findViewById(R.id.fileImage);
        fileName = (TextView) view.findViewById(R.id.fileName);
        fileSize = (TextView) view.findViewById(R.id.fileSize);

        return view;
    }

    @Override
    public void setData(MsgInfo mspm, int pos) {
        // On a parse failure the stack trace is printed and the views and click listener are
        // cleared, so nothing from the previous bind of this recycled holder remains.
        try {
            JSONObject jio = new JSONObject(mspm.content);
            // getJSONObject throws when "content" is absent or not an object, which sends control
            // to the catch block; the optString reads below give empty strings for missing fields
            // instead.
            JSONObject jioTo = jio.getJSONObject("content");

            String title = jioTo.optString("title");
            String introduction = jioTo.optString("introduction");
            String toNext = jioTo.optString("toUrl");
            String iconUrl = jioTo.optString("msgIcon");

            fileName.setText(title);
            fileSize.setText(introduction);
            Glide.with(itemView.getContext()).load(iconUrl).into(fileImage);

            msgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityWebTitle.toWebTitle(itemView.getContext(), toNext,"");
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            fileName.setText("");
            fileSize.setText("");
            Glide.with(itemView.getContext()).clear(fileImage);
            msgContent.setOnClickListener(null);
        }
    }
}
