/*
 * Shows a video message row as a fixed-size rounded thumbnail with a duration label and opens the
 * player on tap. Message content is either a plain path or a JSON object whose snapshoot and video
 * fields are resolved by getVideoImgPath and getVideoPath. Views are bound in contentView rather
 * than initView, and setData rebinds size, label, image and listeners on every call.
 */
package com.gardevo.activity.activity_chat_new.history_item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.ActivityPlayVideo;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.widget.RoundedCornersTransform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频消息体
 */

public class ItemHistoryVoide extends ItemHistory{

    private RelativeLayout layoutVideo;
    private ImageView imageVideo;
    private TextView video_time;
    RequestOptions options;
    public ItemHistoryVoide(View itemView) {
        super(itemView);

        // The Glide options are built once per row, with a 5 dp radius on all four corners.
        RoundedCornersTransform transform = new RoundedCornersTransform(itemView.getContext(), ToolScreenDensity.dp2px(itemView.getContext(), 5));
        transform.setNeedCorner(true, true, true, true);
        options = new RequestOptions().transform(transform);
    }

    @Override
    public View contentView() {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_voide, null);
        imageVideo = (ImageView) view.findViewById(R.id.imageVideo);
        video_time = (TextView) view.findViewById(R.id.video_time);
        layoutVideo = (RelativeLayout) view.findViewById(R.id.layoutVideo);
        return view;
    }

    @Override
    public void setData(final int pos, final PIMMsgInfo info) {
        super.setData(pos, info);
        // The thumbnail box is fixed at 90 by 160 dp whatever the video's own size.
        layoutVideo.getLayoutParams().width = ToolScreenDensity.dp2px(itemView.getContext(), 90);
        layoutVideo.getLayoutParams().height = ToolScreenDensity.dp2px(itemView.getContext(), 160);
        // 小于10的在前面加0
        video_time.setText(changeTime(info.msg.duration));
        LogUtil.i("znh_chat_video",info.msg.content);
        final String pathVideo = getVideoImgPath(info.msg.content);
        Glide.with(itemView.getContext()).load(pathVideo).apply(options).into(imageVideo);
        imageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (showSelectMore) {
                    return;
                }
                ActivityPlayVideo.toPalyVideo(itemView.getContext(), getVideoPath(info.msg.content), pathVideo);


            }
        });

        imageVideo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press opens the shared popup, and returning true consumes the event so no
                // click follows.
                showPopWindow(subLayout, info, pos, false);
                return true;
            }
        });
    }

    /**
     * Splits a count of seconds into three two-digit fields joined by ':' and '.', with s holding
     * hours, m minutes and h seconds: 3725 gives "01:02.05", and a field of 100 or more prints in
     * full.
     */
    public String changeTime(int time) {
        int s = time / 3600;
        int m = (time - s * 60 * 60) / 60;
        int h = (time - s * 60 * 60 - m * 60);
        return (s > 9 ? (s + ":") : ("0" + s + ":"))
                + (m > 9 ? (m + ".") : ("0" + m + "."))
                + (h > 9 ? h : ("0" + h));
    }


    public String getVideoImgPath(String mContent) {
        String realUrl = ConfigPath.getRealUrl(mContent);
        try {
            // Only content that both starts with '{' and ends with '}' is parsed, and any other
            // content, or a parse failure, falls back to the real URL of the raw content.
            if (mContent.startsWith("{") && mContent.endsWith("}")) {
                JSONObject jsonObject = new JSONObject(mContent);
                // The snapshot wins when present, otherwise the video URL itself goes to Glide,
                // with a relative name prefixed by ConfigPath.video before resolving; a "location"
                // prefix in either field marks a local path.
                String snapshoot = jsonObject.optString("snapshoot");
                if (!TextUtils.isEmpty(snapshoot)) {
                    if (snapshoot.startsWith("location")) {
                        return snapshoot.replaceFirst("^location", "");
                    } else {
                        return ConfigPath.getRealUrl(snapshoot);
                    }
                } else {
                    String videoUrl = jsonObject.optString("video");
                    if (videoUrl.startsWith("location")){
                        return videoUrl.replaceFirst("^location", "");
                    }else {
                        return ConfigPath.getRealUrl(ConfigPath.video + videoUrl);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return realUrl;
    }

    /**
     * Returns the JSON video field as stored, without the prefix stripping or URL resolution done
     * for thumbnails; non-JSON content is returned unchanged, and a missing field gives an empty
     * string.
     */
    public String getVideoPath(String content) {

        try {
            if (content.startsWith("{") && content.endsWith("}")) {
                JSONObject jsonObject = new JSONObject(content);
                return jsonObject.optString("video");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }
}
