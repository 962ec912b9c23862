/*
 * Supplies a RecyclerView with message history rows. Each message's type code, taken from
 * ToolImMsg.getMsgType, picks an ItemHistory holder class. On each bind the holder receives the
 * message, the whole list, this adapter, the background flag and a time value that is nonzero only
 * when the gap from the previous message is large enough. The multi-select flag and the background
 * flag are stored here and pushed into holders on each bind, so a change reaches a row only when
 * that row is bound again.
 */
package com.gardevo.activity.activity_chat_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistory;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistoryFile;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistoryGIF;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistoryIdCard;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistoryImage;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistoryLink;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistoryMap;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistoryShareMsg;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistorySystem;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistoryText;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistoryVoice;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistoryVoide;
import com.gardevo.activity.activity_chat_new.adapter.history_item.ItemHistoryWork;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolImMsg;

import java.util.List;

public class AdapterChatHistory extends RecyclerView.Adapter {
    private boolean hasBg=false;
    private boolean showSelectMore=false;
    private List<PIMMsgInfo> messageList;
    private Context context;
    /**
     * Both static flags here are shared by every instance of this adapter rather than held per
     * list.
     */
    public static boolean isPlayVoice=false;//语音消息播放
    public static boolean isOutSize=true;

    public AdapterChatHistory(Context context,List<PIMMsgInfo> messageList){
        this.messageList=messageList;
        this.context=context;
    }
    public void setHasBg(boolean has){
        hasBg=has;
    }
    public boolean isShowSelectMore() {
        return showSelectMore;
    }

    public void setShowSelectMore(boolean showSelectMore) {
        this.showSelectMore = showSelectMore;
    }

    /**
     * Every row inflates the same layout, and the view type only chooses the holder class. Codes
     * 234 and 14 both give a system row, and any code not listed falls back to a text row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_chat_new_hisotry,parent,false);
        if(viewType== 234) {
            return new ItemHistorySystem(view);
        }else if(viewType== 1) {
            return new ItemHistoryText(view);
        }else if(viewType== 2) {
            return new ItemHistoryImage(view);
        }else if(viewType== 5) {
            return new ItemHistoryVoice(view);
        }else if(viewType== 6) {
            return new ItemHistoryVoide(context,view);
        }else if(viewType== 10){
            return new ItemHistoryFile(view);
        }else if(viewType==100){
            return new ItemHistoryGIF(view);
        }else if(viewType==11){
            return new ItemHistoryLink(view);
        }else if(viewType==14){
            return new ItemHistorySystem(view);
        }else if(viewType==88){
            return new ItemHistoryMap(view);
        }else if(viewType==23){
            return new ItemHistoryWork(view);
        }else if(viewType==24){
            return new ItemHistoryShareMsg(view);
        }else if(viewType==22){
            return new ItemHistoryIdCard(view);
        }else{
            return new ItemHistoryText(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires each holder created in onCreateViewHolder to be an ItemHistory.
        ItemHistory hodler=(ItemHistory) holder;
        hodler.setShowMoreSelect(isShowSelectMore());
        hodler.setViewType(getItemViewType(position));
        PIMMsgInfo msgInfo=messageList.get(position);
        // Both timestamps are divided by 1000 before the gap test, and the first row compares
        // against 0.
        long timeStamp=msgInfo.msg.timestamp/1000;
        long lastTimeStamp=0;
        if(position>0) {
            PIMMsgInfo msgInfoLast=messageList.get(position-1);
            lastTimeStamp=msgInfoLast.msg.timestamp/1000;
        }
        // The gap must exceed 3*60*1000 = 180000 in the divided units. With divided timestamps
        // 1000000 and 1200000 the gap is 200000, so the time is passed; a gap of 100000 passes 0
        // instead.
        if(position==0 || timeStamp-lastTimeStamp>3*60*1000) {
            hodler.setData(position, msgInfo, timeStamp, messageList, this,hasBg);
        }else{
            hodler.setData(position, msgInfo, 0, messageList, this,hasBg);
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Because this delegates to ToolImMsg, any new code it returns also needs a branch in
     * onCreateViewHolder, or the row is shown as text.
     */
    @Override
    public int getItemViewType(int position) {
        PIMMsgInfo msgInfo=messageList.get(position);
        return ToolImMsg.getMsgType(msgInfo.msg);
    }


}
