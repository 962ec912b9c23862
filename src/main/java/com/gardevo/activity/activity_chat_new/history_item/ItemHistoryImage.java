/*
 * Shows an image message in the chat history list. setData sizes the ImageView from the message's
 * own width and height via changWidthHight. It then loads the picture with Glide, using rounded
 * corners set up once in the constructor. Content starting with "location" is loaded as a path
 * with that prefix removed; other content becomes a server URL carrying the displayed size. Clicks
 * open the full image viewer unless multi-select is active, and long presses open the message
 * popup.
 */
package com.gardevo.activity.activity_chat_new.history_item;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_img.ActivityImageView;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.widget.RoundedCornersTransform;

public class ItemHistoryImage extends ItemHistory {
    public static final String REMOVE_URL_PRE = "<R>";
    /**
     * Size limits in pixels, set on each setData call; changWidthHight reads them, so it must run
     * after they are set.
     */
    private float imgMaxWidth = 0;
    private float imgMaxHight = 0;
    private float imgMinValue = 0;

    private ImageView imageView;
    private RequestOptions optionsLeftTob;

    public ItemHistoryImage(View itemView) {
        super(itemView);
        // Rounded corners of 5 dp on all four corners, built once per holder and reused for every
        // bind.
        RoundedCornersTransform transformUinty = new RoundedCornersTransform(itemView.getContext(), ToolScreenDensity.dp2px(itemView.getContext(), 5.0F));
        transformUinty.setNeedCorner(true, true, true, true);
        optionsLeftTob = new RequestOptions().transform(transformUinty);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_image, null);
    }

    @Override
    public void initView() {
        super.initView();
        imageView = itemView.findViewById(R.id.imageView);
    }

    @Override
    public void setData(final int pos, final PIMMsgInfo info) {
        super.setData(pos, info);

        imgMinValue = ToolScreenDensity.dp2px(itemView.getContext(), 30.0F);
        imgMaxWidth = ToolScreenDensity.dp2px(itemView.getContext(), 142.0F);
        imgMaxHight = ToolScreenDensity.dp2px(itemView.getContext(), 142.0F);

        ViewGroup.LayoutParams pm = imageView.getLayoutParams();
        LogUtil.i("znh_scr", info.msg.width + "    " + info.msg.height);
        Point tmpPoint = changWidthHight(info.msg.width, info.msg.height);
        // An x of -1 means the size was unknown: the width wraps the picture between the minimum
        // and maximum widths, and the height is the maximum.
        if (tmpPoint.x == -1) {
            pm.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            pm.height = tmpPoint.y;
            imageView.setMaxWidth((int) imgMaxWidth);
            imageView.setMinimumWidth((int) imgMinValue);
        } else {
            pm.width = tmpPoint.x;
            pm.height = tmpPoint.y;
        }
        imageView.setLayoutParams(pm);
        // content prefixed with "location" is already a direct image path
        String imgName = null;
        if (info.msg.content.startsWith("location")) {
            imgName = info.msg.content.replaceFirst("^location", "");
        } else {
            // Appends the view's pixel size as a _ps_ query parameter before ConfigPath resolves
            // the full URL.
            imgName = ConfigPath.getRealUrl(info.msg.content + "?_ps_=" + pm.width + "_" + pm.height);
        }
        Glide.with(itemView.getContext()).load(imgName).apply(optionsLeftTob).placeholder(R.mipmap.img_loading_pro_leng).error(R.mipmap.img_loading_err).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In multi-select mode a tap does nothing here.
                if (showSelectMore) {
                    return;
                }
                ActivityImageView.toImageView(itemView.getContext(), ToolChatListener.getInstance().getChatId(), info.msg.msgId, ToolChatListener.getInstance().getChatType());
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(subLayout, info, pos, false);
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    /**
     * Scales a size to fit the maximum box while keeping its aspect ratio, first by width and then
     * by height; a side shrunk by scaling is raised to the minimum. With a maximum of 284 px and a
     * minimum of 60 px, 1000x500 becomes 284x142. 100x2000 keeps width 100, then height scaling
     * gives 100/(2000/284) ≈ 14.2, which is below 60, so the result is 60x284.
     */
    public Point changWidthHight(int inWidth, int inHight) {
        Point retPoint = new Point();
        // A zero width or height yields x = -1 and the maximum height.
        if (inWidth == 0 || inHight == 0) {
            retPoint.x = -1;
            retPoint.y = (int) imgMaxHight;
            return retPoint;
        }
        if (inWidth > imgMaxWidth) {
            // This is float division because imgMaxWidth is a float, so a ratio such as 1000/284
            // is not truncated.
            float tmpValue = inHight / (inWidth / imgMaxWidth);
            if (tmpValue < imgMinValue) {
                inHight = (int) imgMinValue;
            } else {
                inHight = (int) tmpValue;
            }
            inWidth = (int) imgMaxWidth;
        }
        if (inHight > imgMaxHight) {
            float tmpValue = inWidth / (inHight / imgMaxHight);
            if (tmpValue < imgMinValue) {
                inWidth = (int) imgMinValue;
                inHight = (int) imgMaxHight;
            } else {
                inWidth = (int) tmpValue;
                inHight = (int) imgMaxHight;
            }
        }
        retPoint.y = inHight;
        retPoint.x = inWidth;
        return retPoint;
    }
}
