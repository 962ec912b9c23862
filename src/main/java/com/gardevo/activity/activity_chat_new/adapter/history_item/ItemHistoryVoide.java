/*
 * Binds a video-message row: it shows a duration label and a Glide thumbnail with 5dp rounded
 * corners on all four sides, and opens ActivityPlayVideo on tap. The message content is either a
 * plain path or a JSON object with "video" and "snapshoot" fields, and the two path helpers read
 * it differently for the thumbnail and for playback. Views are found in contentView, so setData
 * needs contentView to have run first.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class ItemHistoryVoide extends ItemHistory {

    private ImageView imageVideo;
    /**
     * Used only to launch the player activity; Glide loading and layout inflation use the item
     * view's context.
     */
    private Context context;
    private TextView video_time;
    RequestOptions options;

    public ItemHistoryVoide(Context context, View itemView) {
        super(itemView);
        this.context = context;

        // The options are built once per holder and reused for every thumbnail this holder binds.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(itemView.getContext(), ToolScreenDensity.dp2px(itemView.getContext(), 5));
        roundedCornersTransform.setNeedCorner(true, true, true, true);
        options = new RequestOptions()
                .transform(roundedCornersTransform);
    }

    @Override
    public View contentView() {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_voide,null);

        imageVideo = (ImageView) view.findViewById(R.id.imageVideo);
        video_time = (TextView) view.findViewById(R.id.video_time);


        return view;
    }

    @Override
    public void setData(int pos, final PIMMsgInfo info) {
        super.setData(pos, info);

        // changeTime splits the value using 3600 and 60 as divisors.
        video_time.setText("" + changeTime(info.msg.duration));
        LogUtil.i("znh_chat_video", info.msg.content);
        final String pathVideo = getVideoImgPath(info.msg.content);
        Glide.with(itemView.getContext()).load(pathVideo).apply(options).into(imageVideo);

        imageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showSelectMore){
                    return;
                }
                // The player receives the raw video field plus the thumbnail path already computed
                // for Glide.
                ActivityPlayVideo.toPalyVideo(context, getVideoPath(info.msg.content), pathVideo);
            }
        });

        imageVideo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(subLayout, info, pos, false);
                // Returning true consumes the long press, so the click listener does not fire on
                // release.
                return true;
            }
        });
    }

    /**
     * Formats as HH:MM.SS, zero-padding values below 10; e.g. 3725 gives 1 hour with 125 left,
     * then 2 minutes and 5 seconds, so "01:02.05". Hours above 99 print in full.
     */
    public String changeTime(int allTime){
        int hour = 0;
        int minute = 0;
        int second = 0;

        hour = allTime/(60*60);
        allTime = allTime - 60*60*hour;
        minute = allTime/60;
        second = allTime - 60*minute;


        String time = "";
        if (hour > 9){
            time += hour+":";
        }else {
            time += "0"+hour+":";
        }
        if (minute > 9){
            time += minute+".";
        }else {
            time += "0"+minute+".";
        }
        if (second > 9){
            time += second;
        }else {
            time += "0"+second;
        }

        return time;
    }


    /**
     * Starts from getRealUrl on the whole content so plain strings resolve directly. For
     * brace-wrapped JSON, a non-empty snapshoot wins over video; a value starting with "location"
     * becomes a local path with the prefix stripped, and a remote video is prefixed with
     * ConfigPath.video before resolving. A parse error keeps the initial value.
     */
    public String getVideoImgPath(String data){
        String str = "";
        str = ConfigPath.getRealUrl(data);
        try {
            if (data.startsWith("{") && data.endsWith("}")) {
                JSONObject jsonObject = new JSONObject(data);
                String snapshoot = jsonObject.optString("snapshoot");
                if (TextUtils.isEmpty(snapshoot)){
                    String video = jsonObject.optString("video");
                    if (video.startsWith("location")){
                        str = video.replaceFirst("^location", "");
                    }else {
                        str = ConfigPath.getRealUrl(ConfigPath.video + video);
                    }
                }else {
                    if (snapshoot.startsWith("location")){
                        str = snapshoot.replaceFirst("^location", "");
                    }else {
                        str = ConfigPath.getRealUrl(snapshoot);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Returns the video field as is for brace-wrapped JSON (empty when absent), and the raw
     * content otherwise or when parsing fails.
     */
    public String getVideoPath(String art) {
        String path = art;
        try {
            if (art.startsWith("{") && art.endsWith("}")) {
                JSONObject jsonObject = new JSONObject(art);
                String video = jsonObject.optString("video");
                path = video;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return path;
    }

}
