/*
 * A history-list row for a contact-card message. setData parses the content JSON, whose nested
 * "content" object holds the photo, name, organization name and friend user id. It loads the photo
 * with Glide as a circle, using default_man while loading and on error, fills both labels and sets
 * a tap handler. The handler parses the content again at tap time and opens the card screen when
 * the friend id is non-empty. Any exception during binding resets the avatar and labels and
 * removes the handler, so a recycled row shows nothing stale.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemHistoryIdCard extends ItemHistory {

    private TextView user_orgName;
    private TextView usre_name;
    private ImageView user_avatar;
    private LinearLayout idCardRoot;

    public ItemHistoryIdCard(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_idcard, null);
    }

    @Override
    public void initView() {
        super.initView();
        user_orgName = (TextView) itemView.findViewById(R.id.user_orgName);
        usre_name = (TextView) itemView.findViewById(R.id.usre_name);
        user_avatar = (ImageView) itemView.findViewById(R.id.user_avatar);
        idCardRoot = (LinearLayout) itemView.findViewById(R.id.idCardRoot);
    }
    @Override
    public void setData(final int position , final PIMMsgInfo info) {
        super.setData(position, info);
        try {
            String msgC = info.msg.getContent();
            JSONObject obj = new JSONObject(msgC);
            // optJSONObject returns null when "content" is missing or not an object. The next line
            // then throws NullPointerException, which the outer catch (Exception) handles.
            JSONObject obj1 = obj.optJSONObject("content");
            String userPhoto =PackHttpDown.getPhoto(  obj1.optString("userPhoto"));
            String frientUserName = obj1.optString("frientUserName");
            String rootOrgName = obj1.optString("rootOrgName");
            obj1.optString("frientUserId");

            // default_man shows while the image loads and again if it fails; CircleCrop crops the
            // result to a circle.
            Glide.with(itemView.getContext()).load(ConfigPath.getImgPathSimp(userPhoto))
                    .placeholder(R.mipmap.default_man)
                    .error(R.mipmap.default_man)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(user_avatar);

            usre_name.setText(frientUserName+"");
            user_orgName.setText(rootOrgName+"");

            // Set only after parsing succeeds; the catch below removes it otherwise.
            subLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(showSelectMore){
                        return;
                    }
                    // Parses info again at tap time instead of reusing the values parsed during
                    // binding.
                    String msgC1 = info.msg.getContent();
                    try{
                        JSONObject obj = new JSONObject(msgC1);
                        JSONObject obj1 = obj.optJSONObject("content");
                        String frientUserId = obj1.optString("frientUserId");
                        if(!TextUtils.isEmpty(frientUserId)){
                            // The id must be a decimal integer string, such as "42", because
                            // parseInt converts it before the screen opens.
                            ActivityAttributeCardFriend.toUserCardFriend(itemView.getContext() , Integer.parseInt(frientUserId) , true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Clearing cancels any pending load for this view, so a late result cannot replace the
            // default image set next.
            Glide.with(itemView.getContext()).clear(user_avatar);
            user_avatar.setImageResource(R.mipmap.default_man);
            usre_name.setText("");
            user_orgName.setText("");
            // A null listener removes the handler left from the row's previous binding.
            subLayout.setOnClickListener(null);
        }


    }
}
