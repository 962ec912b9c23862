/*
 * Renders a shared-link message. The content JSON supplies an image URL, a page URL and a title,
 * which are shown as a Glide-loaded thumbnail beside the title and URL text. Tapping the content
 * area opens the URL in a web screen. The listener hands the bound info to toWebView, which parses
 * the content again instead of reusing the URL read in setData.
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

public class ItemHistoryLink extends ItemHistory{


    private ImageView linkImage;
    private TextView textLinkTitle,textLinkContent;
    private View contentLayout;

    public ItemHistoryLink(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_link,null);
    }

    @Override
    public void initView() {
        super. initView();
        linkImage=(ImageView) itemView.findViewById(R.id.linkImage);
        textLinkTitle=(TextView) itemView.findViewById(R.id.textLinkTitle);
        textLinkContent=(TextView) itemView.findViewById(R.id.textLinkContent);
        contentLayout=itemView.findViewById(R.id.contentLayout);

    }

    @Override
    public void setData(int messageStyle, final PIMMsgInfo info) {
        super.setData(messageStyle,info);
        try {
            JSONObject obj=new JSONObject(info.msg.content);
            String linkPic=obj.optString("img");
            String linkUrl=obj.optString("url");
            String title=obj.optString("title");
            textLinkTitle.setText(title);
            textLinkContent.setText(linkUrl);

            // Placeholder and error share one icon, so a blank or unreachable image URL still
            // leaves the link icon in place.
            Glide.with(itemView.getContext()).load(linkPic).
                    placeholder(R.mipmap.icon_url_lianjie).error(R.mipmap.icon_url_lianjie).into(linkImage);

        } catch (JSONException e) {
            e.printStackTrace();
            linkImage.setImageResource(R.mipmap.icon_url_lianjie);
            textLinkTitle.setText("");
            textLinkContent.setText("");
        }
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toWebView(info);
            }
        });
    }
    /**
     * Reads the "url" key from the raw content at tap time. If the content is not valid JSON
     * nothing opens, and a missing key passes an empty string to ActivityWebTitle.toWeb.
     */
    private void toWebView(PIMMsgInfo info){

        JSONObject obj= null;
        try {
            obj = new JSONObject(info.msg.content);
            String url=obj.optString("url");
            ActivityWebTitle.toWeb(itemView.getContext(),url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
