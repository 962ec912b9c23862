/*
 * Renders search results as text-only rows: a sender label with the date and time, then the
 * message content unchanged. It takes the same kind of shared list and the same row layout as
 * AdapterSearchMsg. Unlike that adapter, it never shows the image view and does no emoji or file
 * handling.
 */
package com.gardevo.activity.search_chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class AdapterSearchTxt extends RecyclerView.Adapter {

    private Context context;
    private List<PIMMsgInfo> msgList;

    public AdapterSearchTxt(Context context, List<PIMMsgInfo> msgList) {
        this.msgList = msgList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_chat_history, null);
        return new SearchHistory(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SearchHistory searchHistory = (SearchHistory) holder;
        PIMMsgInfo bean = msgList.get(position);

        // The image view of the shared row layout is hidden on every bind, and this adapter never
        // shows it.
        searchHistory.imageIiew.setVisibility(View.GONE);
        // Own messages are labelled with the my_t string. Others get the name that
        // findOtherUserInfo returns, or an empty name when it returns null or an empty user_name.
        if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(bean.msg.senderId + "")) {
            // The timestamp is divided by 1000 because Date expects milliseconds; for example,
            // 1700000000000000 becomes 1700000000000.
            searchHistory.itemTime.setText(context.getString(R.string.my_t) + "  " + DateFormat.getDateTimeInstance().format(new Date(bean.msg.timestamp / 1000)));
            searchHistory.itemTime.setTextColor(context.getResources().getColor(R.color.search_my_txt));
        } else {
            ItemDbUserInfo userInfo = ToolGetUserInfo.getInfo().findOtherUserInfo(bean.msg.senderId + "");
            String userName="";
            if(userInfo!=null){
                if(!TextUtils.isEmpty(userInfo.user_name)){
                    userName=userInfo.user_name;
                }
            }
            searchHistory.itemTime.setText(userName + "  " + DateFormat.getDateTimeInstance().format(new Date(bean.msg.timestamp / 1000)));
            searchHistory.itemTime.setTextColor(context.getResources().getColor(R.color.text_black));

        }
        // Content is set as it is stored, so emoji codes stay as raw text, unlike in
        // AdapterSearchMsg.
        searchHistory.txtContent.setText(bean.msg.content);

    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    /**
     * Looks up the row views once per created row so that every later bind can reuse them.
     */
    public class SearchHistory extends RecyclerView.ViewHolder {
        TextView txtContent, itemTime;
        ImageView imageIiew;

        public SearchHistory(View item) {
            super(item);
            imageIiew = (ImageView) item.findViewById(R.id.imageIiew);
            itemTime = (TextView) item.findViewById(R.id.itemTime);
            txtContent = (TextView) item.findViewById(R.id.txtContent);
        }
    }

}
