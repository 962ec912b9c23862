/*
 * Renders an image message in the chat history. setData first sets the image size bounds from dp
 * values, then sizes the ImageView with changWidthHight from the width and height stored on the
 * message. It then picks a load URL from the message content and loads it through Glide with
 * rounded corners, retrying once without caches if the load fails. A tap opens the full image
 * viewer and a long press opens the base class popup. Both are blocked while the message id still
 * contains "send", and the tap is also ignored in multi-select mode. changWidthHight reads the
 * size fields, so it must run after setData has filled them.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_img.ActivityImageView;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.widget.RoundedCornersTransform;

public class ItemHistoryImage extends ItemHistory {

    public static final String REMOVE_URL_PRE = "<R>";
    private ImageView imageView;

    /**
     * Pixel bounds read by changWidthHight. They stay 0 until setData sets them to 142 dp for each
     * side and 30 dp for the minimum; at density 3 that is 426 and 90.
     */
    private float imgMaxWidth  = 0;
    private float imgMaxHight  = 0;
    private float imgMinValue  = 0;


    /**
     * Corner transform with a 5 dp radius on all four corners. It is built once per holder and
     * reused by both the first load and the uncached retry.
     */
    private RequestOptions optionsLeftTob;


    public ItemHistoryImage(View itemView) {
        super(itemView);

        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(itemView.getContext(), ToolScreenDensity.dp2px(itemView.getContext(), 5));
        roundedCornersTransform.setNeedCorner(true,true,true,true);
        optionsLeftTob = new RequestOptions().transform(roundedCornersTransform);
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
    public void setData(int position, PIMMsgInfo info) {
        super.setData(position, info);
        // These are recomputed on every bind because changWidthHight below depends on them.
        imgMinValue = ToolScreenDensity.dp2px(itemView.getContext(), 30);
        imgMaxWidth = ToolScreenDensity.dp2px(itemView.getContext(), 142);
        imgMaxHight = ToolScreenDensity.dp2px(itemView.getContext(), 142);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        LogUtil.i("znh_scr", info.msg.width +"    "+ info.msg.height);
        // point.x is -1 when the message has no usable size; see changWidthHight.
        Point point = changWidthHight(info.msg.width, info.msg.height);

        // With an unknown size, the width wraps the loaded image but is limited to the 30–142 dp
        // range, and the height is fixed at the maximum.
        if(point.x == -1){
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = point.y;
            imageView.setMaxWidth((int) imgMaxWidth);
            imageView.setMinimumWidth((int) imgMinValue);
        }else {
            layoutParams.width = point.x;
            layoutParams.height = point.y;
        }

        imageView.setLayoutParams(layoutParams);

        String imageUrl = "";
        // Only the "location" prefix is removed. http URLs are loaded as they are.
        if(info.msg.content.startsWith("location")){
            imageUrl = info.msg.content.replaceFirst("^location", "");
        }else if(info.msg.content.startsWith("http")){
            imageUrl = info.msg.content;
        }else if(layoutParams.width <=0 ){
            imageUrl = ConfigPath.getRealUrl(info.msg.content + "?_ps_=" + imgMaxWidth + "_" + layoutParams.height);
        }else{
            imageUrl = ConfigPath.getRealUrl(info.msg.content + "?_ps_=" + layoutParams.width + "_" + layoutParams.height);
        }

        Logger.i("ItemHistoryImage", "load image:" + imageUrl);
        // An effectively final copy, so the listener and the retry lambda can capture it.
        String finalImgPath = imageUrl;
        Glide.with(itemView.getContext()).load(imageUrl)
                .apply(optionsLeftTob)
                .placeholder(R.mipmap.img_loading_pro_leng)
                .error(R.mipmap.img_loading_err).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Logger.i("ItemHistoryImage", "retry load image:" + finalImgPath + ":" + e.getMessage());
                // Posting defers the second request until this failure callback has returned.
                // Returning false lets Glide show the error drawable meanwhile.
                try {
                    // retry once without memory or disk cache
                    itemView.post(() -> {
                        Glide.with(itemView.getContext()).load(finalImgPath)
                                .apply(optionsLeftTob)
                                .placeholder(R.mipmap.img_loading_pro_leng)
                                .error(R.mipmap.img_loading_err).skipMemoryCache( true )
                                .diskCacheStrategy( DiskCacheStrategy.NONE ).into(imageView);
                    });
                } catch (Exception exception) {
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // false leaves Glide to set the drawable on the ImageView as usual.
                return false;
            }
        }).into(imageView);

        imageView.setOnClickListener(v -> {
            // In multi-select mode a tap must not open the viewer.
            if(showSelectMore){
                return;
            }
            // An id containing "send" marks a message that is still being sent. The toast says the
            // image cannot be viewed yet.
            if(info.msg.msgId.contains("send")){
                Toast.makeText(itemView.getContext(), "图片正在发送中，暂时无法查看！", Toast.LENGTH_SHORT).show();
                return;
            }
            ActivityImageView.toImageView(itemView.getContext(), ToolChatListener.getInstance().getChatId(), info.msg.msgId, ToolChatListener.getInstance().getChatType());
        });
        imageView.setOnLongClickListener(v -> {
            if(info.msg.msgId.contains("send")){
                Toast.makeText(itemView.getContext(), "图片正在发送中，暂时无法操作！", Toast.LENGTH_SHORT).show();
                return false;
            }
            // The last argument is true when the logged-in user sent this message.
            showPopWindow(subLayout, info, position, ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + info.msg.senderId));
            return true;
        });
    }


    /**
     * Fits the image into the bounds. It first scales by width, then clamps the height. At density
     * 3 (max 426, min 90), 1000x500 gives 426x213. 2000x100 gives 426x21.3, and the height is
     * raised to 90. 200x2000 gives 42.6x426, and the width is raised to 90, so the aspect ratio is
     * not kept then.
     */
    public Point changWidthHight(int oldWidht, int oldHight){
        Point point = new Point();
        // A zero width or height returns the wrap-content marker with the max height.
        if(oldWidht == 0 || oldHight == 0){
            point.x = -1;
            point.y = (int) imgMaxHight;
            return point;
        }
        float imgWBi = 1f;
        if(oldWidht > imgMaxWidth){
            imgWBi = oldWidht / imgMaxWidth;
            float hh = oldHight / imgWBi;
            if(hh < imgMinValue){
                oldHight = (int) imgMinValue;
            }else{
                oldHight = (int) hh;
            }
            oldWidht = (int) imgMaxWidth;
        }
        // Checks the height that the width step may already have changed.
        if(oldHight > imgMaxHight){
            imgWBi = oldHight / imgMaxHight;
            float ww = oldWidht / imgWBi;
            if(ww < imgMinValue){
                oldHight = (int) imgMaxHight;
                oldWidht = (int) imgMinValue;
            }else{
                oldHight = (int) imgMaxHight;
                oldWidht = (int) ww;
            }
        }

        point.y = oldHight;
        point.x = oldWidht;
        return point;
    }

}
