/*
 * Binds a shared video message into a chat list row. It inflates a thumbnail-and-duration layout
 * into the row's content area, formats the duration, and loads a thumbnail resolved from the
 * message content. The content is either a bare path or a JSON object with "video" and "snapshoot"
 * fields. The thumbnail resolver prefers the snapshot and falls back to the video path. Tapping
 * the content opens the video player with the video path and the thumbnail.
 */
package com.gardevo.activity.activity_sharemsg_chat_info.itemView;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;
import com.gardevo.activity.ActivityPlayVideo;
import com.gardevo.util_ysy.config.ConfigPath;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMsgVoide extends ItemRoot {
    ImageView imageVideo;
    TextView videoTime;

    public ItemMsgVoide(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public View addContentView() {
        // Called from the ItemRoot constructor, so these fields are assigned before this
        // subclass's own constructor body runs.
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_share_item_voide, null);
        imageVideo = view.findViewById(R.id.imageVideo);
        videoTime = view.findViewById(R.id.videoTime);
        return view;
    }

    @Override
    public void setData(MsgInfo mspm, int pos) {
        // changeTime treats the duration as whole seconds.
        videoTime.setText(changeTime(mspm.duration));
        String pathVideo = getVideoImgPath(mspm.content);
        Glide.with(itemView.getContext()).load(pathVideo).into(imageVideo);
        // Rebinding a recycled holder replaces the previous listener, and the lambda captures this
        // message and its resolved thumbnail.
        msgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video path passes through getVideoPath unresolved, while the thumbnail path
                // has already been through getRealUrl or had its local prefix stripped.
                ActivityPlayVideo.toPalyVideo(itemView.getContext(), getVideoPath(mspm.content), pathVideo);
            }
        });
    }

    /**
     * Formats seconds as hours:minutes.seconds with each part padded to two digits, for example
     * 3725 gives hour 1, min 2, sec 5 and returns "01:02.05"; hours above 99 print in full.
     */
    public String changeTime(int time) {
        int hour = time / 3600;
        int daus2 = hour * 60 * 60;

        int min = (time - daus2) / 60;
        int daus = min * 60;
        int sec = (time - daus2 - daus);

        String date;
        if (hour > 9) {
            date = hour + ":";
        } else {
            date = "0" + hour + ":";
        }
        if (min > 9) {
            date += min + ".";
        } else {
            date += "0" + min + ".";
        }
        if (sec > 9) {
            date += sec;
        } else {
            date += "0" + sec;
        }
        return date;
    }

    //取出普通视频路径
    public String getVideoPath(String content) {
        // Non-JSON content, or JSON that fails to parse, is returned unchanged; a JSON object
        // without "video" yields an empty string from optString.
        String outurl = content;
        try {
            if (content.startsWith("{") && content.endsWith("}")) {
                JSONObject jsi = new JSONObject(content);
                outurl = jsi.optString("video");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return outurl;
    }

    //取出截屏视频路径
    public String getVideoImgPath(String content) {
        // This default applies when the content is not a braced JSON object or fails to parse.
        String outurl = ConfigPath.getRealUrl(content);
        try {
            if (content.startsWith("{") && content.endsWith("}")) {
                JSONObject jsi = new JSONObject(content);
                String urlImg = jsi.optString("snapshoot");
                if (TextUtils.isEmpty(urlImg)) {
                    String urlVideo = jsi.optString("video");
                    // A "location" prefix marks a local path, so it is stripped and the path skips
                    // getRealUrl.
                    if (urlVideo.startsWith("location")) {
                        outurl = urlVideo.replaceFirst("^location", "");
                    } else {
                        // With no snapshot, the thumbnail URL is built from the ConfigPath.video
                        // prefix plus the video field.
                        outurl = ConfigPath.getRealUrl(ConfigPath.video + urlVideo);
                    }
                } else {
                    if (urlImg.startsWith("location")) {
                        outurl = urlImg.replaceFirst("^location", "");
                    } else {
                        outurl = ConfigPath.getRealUrl(urlImg);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return outurl;
    }
}
