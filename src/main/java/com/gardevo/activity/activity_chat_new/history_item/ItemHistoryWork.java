/*
 * Shows a shared-article chat message as an icon, title and introduction, and opens its link in a
 * web page on tap. setData parses the message content as JSON with a nested content object, and
 * missing inner fields come out as empty strings. A missing content object or invalid JSON instead
 * clears the texts and removes the click listener.
 */
package com.gardevo.activity.activity_chat_new.history_item;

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

/**
 * 聊天工作百科
 */
public class ItemHistoryWork extends ItemHistory{

    private ImageView fileImage;
    private TextView fileName,fileSize;
    public ItemHistoryWork(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_chat_work,null);
    }

    @Override
    public void initView() {
        super.initView();
        fileImage = (ImageView) itemView.findViewById(R.id.fileImage);
        fileName = (TextView) itemView.findViewById(R.id.fileName);
        fileSize = (TextView) itemView.findViewById(R.id.fileSize);
    }

    @Override
    public void setData(int position, PIMMsgInfo info) {
        super.setData(position, info);

        try {
            JSONObject jsonObject = new JSONObject(info.msg.content);
            // getJSONObject throws when the key is absent, which sends this case to the catch
            // block.
            JSONObject jsonObjectContent = jsonObject.getJSONObject("content");
            String title = jsonObjectContent.optString("title");
            String introduction = jsonObjectContent.optString("introduction");
            final String toNext = jsonObjectContent.optString("toUrl");
            String msgIcon = jsonObjectContent.optString("msgIcon");
            fileName.setText(title);
            fileSize.setText(introduction);
            Glide.with(itemView.getContext()).load(msgIcon).into(fileImage);

            subLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing while multi-select mode is active.
                    if (showSelectMore) {
                        return;
                    }
                    // toNext may be empty when the JSON lacks toUrl, and it is passed on as is.
                    ActivityWebTitle.toWebTitle(itemView.getContext(), toNext,"");

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing the text and the listener keeps a row that was bound before from showing
            // the previous message or opening its link.
            fileName.setText("");
            fileSize.setText("");
            subLayout.setOnClickListener(null);
        }
    }
}
