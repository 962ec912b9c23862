/*
 * Shows an image message as a thumbnail loaded with Glide, and opens ActivityPhotoView with the
 * same address when the row is clicked.
 */
package com.gardevo.activity.activity_sharemsg_chat_info.itemView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_show_photo.ActivityPhotoView;
import com.gardevo.util_ysy.config.ConfigPath;

public class ItemMsgImage extends ItemRoot{
    private ImageView magImage;

    public ItemMsgImage(View itemView) {
        super(itemView);
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_share_item_image,null);
        magImage = view.findViewById(R.id.magImage);
        return view;
    }
    @Override
    public void setData(final MsgInfo msg,int LoadType) {
        String imgUrl;
        // Content that starts with "location" is used as is, after that prefix is removed. Any
        // other content is resolved by ConfigPath.getRealUrl.
        if (msg.content.startsWith("location")) {
            // For example, "location/storage/a.jpg" becomes "/storage/a.jpg"; the ^ anchor removes
            // the prefix only at the start.
            imgUrl = msg.content.replaceFirst("^location", "");
        } else {
            imgUrl = ConfigPath.getRealUrl(msg.content);
        }

        // Glide shows img_loading_pro while the image loads and img_loading_err if loading fails.
        Glide.with(itemView.getContext())
                .load(imgUrl)
                .placeholder(R.mipmap.img_loading_pro)
                .error(R.mipmap.img_loading_err)
                .into(magImage);

        msgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click builds the address again by the same rule. getRealUrl runs first, and
                // its result is replaced when the prefix is present, so the viewer gets the same
                // address as the thumbnail.
                String imgUrl1 = ConfigPath.getRealUrl(msg.content);
                if (msg.content.startsWith("location")) {
                    imgUrl1 = msg.content.replaceFirst("^location", "");
                }
                ActivityPhotoView.toAcitivty(itemView.getContext(),imgUrl1);
            }
        });
    }
}
