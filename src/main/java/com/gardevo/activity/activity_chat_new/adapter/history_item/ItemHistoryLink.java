/*
 * Shows a shared link card. The message content is parsed as JSON: "title" and "url" go into the
 * two text views, and "icon" is loaded through Glide. Icons starting with http are loaded as they
 * are; other icons go through ConfigPath.getRealUrl. The default link icon is used when the icon
 * is empty, fails to load, or the JSON does not parse. Tapping the content layout parses the
 * content again and opens the url in the web activity.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.util_ysy.config.ConfigPath;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemHistoryLink extends ItemHistory {

    private ImageView linkImage;
    private TextView textLinkTitle;
    private TextView textLinkContent;
    private View contentLayout;

    public ItemHistoryLink(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_link, null);
    }

    @Override
    public void initView() {
        super.initView();
        linkImage = itemView.findViewById(R.id.linkImage);
        textLinkTitle = itemView.findViewById(R.id.textLinkTitle);
        textLinkContent = itemView.findViewById(R.id.textLinkContent);
        contentLayout = itemView.findViewById(R.id.contentLayout);
    }


    @Override
    public void setData(int position, PIMMsgInfo info) {
        super.setData(position, info);
        try {
            JSONObject object = new JSONObject(info.msg.content);
            String icon = object.optString("icon");
            String url = object.optString("url");
            String title = object.optString("title");
            textLinkTitle.setText(title + "");
            textLinkContent.setText(url);
            // An empty icon, or an "icon" key that is missing (optString then returns ""), falls
            // back to the local default without a network load.
            if(TextUtils.isEmpty(icon)){
                linkImage.setImageResource(R.mipmap.icon_url_lianjie);
            }else if(icon.startsWith("http")){
                Glide.with(itemView.getContext()).load(icon).placeholder(R.mipmap.icon_url_lianjie)
                        .error(R.mipmap.icon_url_lianjie).into(linkImage);
            }else{
                Glide.with(itemView.getContext()).load(ConfigPath.getRealUrl(icon)).placeholder(R.mipmap.icon_url_lianjie)
                        .error(R.mipmap.icon_url_lianjie).into(linkImage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            textLinkTitle.setText("");
            textLinkContent.setText("");
            linkImage.setImageResource(R.mipmap.icon_url_lianjie);
        }

        // Set even when parsing failed; toWebView then catches the same exception and opens
        // nothing.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWebView(info);
            }
        });
    }



    /**
     * Parses the content again at click time instead of keeping the url from setData. A missing
     * "url" key is passed on as "".
     */
    private void toWebView(PIMMsgInfo info){
        try {
            JSONObject object = new JSONObject(info.msg.content);
            String url = object.optString("url");
            ActivityWebTitle.toWeb(itemView.getContext(), url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
