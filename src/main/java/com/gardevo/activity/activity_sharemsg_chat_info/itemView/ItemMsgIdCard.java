/*
 * Shows a contact card message as a round avatar, the person's name and the organization name, all
 * read from a nested "content" object in the message's JSON. A click on the row parses the message
 * again and opens ActivityAttributeCardFriend for the id found there. Any failure while binding
 * resets the row to empty text, the default avatar and no click handler.
 */
package com.gardevo.activity.activity_sharemsg_chat_info.itemView;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONObject;

public class ItemMsgIdCard extends ItemRoot{
    private ImageView user_avatar;
    private TextView usre_name,user_orgName;

    public ItemMsgIdCard(View itemView) {
        super(itemView);
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_share_item_idcard,null);
        user_avatar = view.findViewById(R.id.user_avatar);
        usre_name = view.findViewById(R.id.usre_name);
        user_orgName = view.findViewById(R.id.user_orgName);

        return view;
    }
    @Override
    public void setData(final MsgInfo msg,int LoadType) {
        try {
            String content = msg.getContent();

            JSONObject jsonObject = new JSONObject(content);
            // If "content" is missing, the next line throws and the catch below clears the row,
            // including the click listener.
            JSONObject contentObj = jsonObject.optJSONObject("content");
            // The avatar URL is built in three steps: the raw userPhoto goes through
            // PackHttpDown.getPhoto, ConfigPath.avaEnd is appended, and ConfigPath.getRealUrl
            // resolves the result.
            final String userPhoto = PackHttpDown.getPhoto(contentObj.optString("userPhoto"));
            final String frientUserName = contentObj.optString("frientUserName");
            final String rootOrgName = contentObj.optString("rootOrgName");
            String frientUserId = contentObj.optString("frientUserId");

            //set头像
            Glide.with(itemView.getContext())
                    .load(ConfigPath.getRealUrl(userPhoto + ConfigPath.avaEnd))
                    .placeholder(R.mipmap.default_man)
                    .error(R.mipmap.default_man)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(user_avatar);

            //set用户信息
            usre_name.setText(""+frientUserName);
            user_orgName.setText(""+rootOrgName);

            //点击事件
            msgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is parsed again from msg at click time instead of reusing the
                    // frientUserId read during the bind.
                    String content = msg.getContent();
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        String fid = jsonObject.optJSONObject("content").optString("frientUserId");

                        // An empty id opens nothing. An id that is not a number makes
                        // Integer.parseInt throw, and the catch below swallows it.
                        if(!TextUtils.isEmpty(fid)) {
                            ActivityAttributeCardFriend.toUserCardFriend(itemView.getContext(),Integer.parseInt(fid),true);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }catch (Exception e) {
            // RecyclerView reuses holders, so without these resets a card that fails to parse
            // would keep the previous message's name, avatar and click target.
            e.printStackTrace();
            usre_name.setText("");
            user_orgName.setText("");
            user_avatar.setImageResource(R.mipmap.default_man);
            msgContent.setOnClickListener(null);
        }


    }
}
