/*
 * Binds notification rows from a shared list of PIMMsgInfo, where each message's content is a JSON
 * object. The object's dateTime, content (rendered as HTML), title and linkUrl fill the row, and
 * the title falls back to the screen name when it is empty. Tapping a row opens ActivityWebTitle
 * with linkUrl. When isDaiBan is set, the applyTime and formName values are shown in two extra
 * lines. Binding the last position calls the listener with clickPos(2, 0), and the owner uses that
 * call as its load-more trigger.
 */
package com.gardevo.activity.notification;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.List;

import org.json.JSONObject;

public class AdapterNotification extends RecyclerView.Adapter {

    private Context context;
    private List<PIMMsgInfo> messageList;
    private InterItemClick listener;
    private int tyep = 103;//默认待办
    public boolean isDaiBan = false;

    private String name, img;

    /**
     * The list is kept by reference and not copied, so the owner adds rows to it and then calls
     * notifyDataSetChanged.
     */
    public AdapterNotification(Context context, String name, String img, List<PIMMsgInfo> messageList, InterItemClick listener) {
        this.messageList = messageList;
        this.context = context;
        this.name = name;
        this.img = img;
        this.listener = listener;
    }

    public void setMsgType(int tyep) {
        this.tyep = tyep;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, matching the single view type returned by
        // getItemViewType.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_noti_msg, parent, false);
        return new HolderNoti(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PIMMsgInfo serialMsgInfo;
        String url = "";
        HolderNoti holderNoti = (HolderNoti) holder;
        serialMsgInfo = messageList.get(position);
        // If content is not valid JSON, the exception is printed, url stays empty and the row is
        // cleared.
        try {
            JSONObject jsonObject = new JSONObject(serialMsgInfo.msg.content);
            // optString returns an empty string for a missing key, so absent fields show as blank
            // rather than failing.
            holderNoti.time.setText(jsonObject.optString("dateTime"));
            LogUtil.i("znh_content", "" + serialMsgInfo.msg.content);
            holderNoti.text.setText(Html.fromHtml(jsonObject.optString("content")));

            String title = jsonObject.optString("title");
            url = jsonObject.optString("linkUrl");
            if (TextUtils.isEmpty(title)) {
                // Example: content {"title":""} shows the name passed to the constructor.
                title = name;
            }
            holderNoti.name_title.setText(title);


            // Both branches set visibility because holders are recycled, so a row could otherwise
            // keep an earlier row's applicant lines.
            if (isDaiBan) {
                holderNoti.apply_user.setVisibility(View.VISIBLE);
                holderNoti.apply_time.setVisibility(View.VISIBLE);
                holderNoti.apply_time.setText(context.getString(R.string.applyTime, jsonObject.optString("applyTime")));
                holderNoti.apply_user.setText(context.getString(R.string.applyUser, jsonObject.optString("formName")));
            } else {
                holderNoti.apply_user.setVisibility(View.GONE);
                holderNoti.apply_time.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holderNoti.time.setText("");
            holderNoti.text.setText("");
            holderNoti.name_title.setText(name);
            holderNoti.apply_user.setVisibility(View.GONE);
            holderNoti.apply_time.setVisibility(View.GONE);
        }
        // The click listener needs an effectively final copy of url. It is reset on every bind so
        // a recycled row never opens an earlier row's link.
        String finalUrl = url;
        holderNoti.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWebTitle.toWeb(context, finalUrl);
            }
        });

        // last item bound: ask the listener to load more
        if (position == getItemCount() - 1) {
            // This call fires each time the last position is bound, including after scrolling back
            // to it. The owner's hasMore check decides whether a request is sent.
            listener.clickPos(2, 0);
        }
    }

    /**
     * Read in onBindViewHolder, so it only affects rows bound after the call.
     */
    public void setDaiBan(boolean isDaiBan) {
        this.isDaiBan = isDaiBan;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the row views looked up once per inflated item, so binds do not repeat findViewById.
     */
    public class HolderNoti extends RecyclerView.ViewHolder {

        public View item_layout;
        public TextView time, text, name_title,apply_time,apply_user;

        public HolderNoti(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            time = itemView.findViewById(R.id.time);
            text = itemView.findViewById(R.id.text);
            name_title = itemView.findViewById(R.id.name_title);
            apply_time = itemView.findViewById(R.id.apply_time);
            apply_user = itemView.findViewById(R.id.apply_user);
        }
    }
}
