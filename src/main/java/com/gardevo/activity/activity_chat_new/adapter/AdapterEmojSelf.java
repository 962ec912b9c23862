/*
 * Fills a grid with the user's saved emoji images plus a leading entry at position 0 that opens
 * ActivityManagerEmoji, so every emoji index is the position minus one. Tapping an emoji sends it
 * through ToolSendChat. Long-pressing opens a single reused popup whose buttons act on the index
 * stored in popPosMsg, and deleting posts EventReflushEmoji on EventBus. Paths starting with
 * "location" are loaded as local files with the prefix stripped; others get a size query and are
 * resolved with ConfigPath.getRealUrl before Glide loads them.
 */
package com.gardevo.activity.activity_chat_new.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ItemEmoji;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolMyEmoji;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolSendChat;
import com.gardevo.activity.activity_manager_emoji.ActivityManagerEmoji;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.eventbus.EventReflushEmoji;
import com.gardevo.widget.PopWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdapterEmojSelf extends BaseAdapter {
    private Context context;
    /**
     * Taken once when the adapter is built, and getCount and both listeners read this same
     * reference.
     */
    private List<ItemEmoji> dataList= ToolMyEmoji.with().getDataList();

    public AdapterEmojSelf(Context context){
        this.context=context;
    }

    @Override
    public int getCount() {
        // One more than the emoji count because of the management entry at position 0, so an empty
        // list still shows that entry.
        return dataList.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call, and convertView is not reused.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_self_emoj_detail,null);
        final ImageView imageview=(ImageView)view.findViewById(R.id.imageview);
        if(position==0){
            imageview.setImageResource(R.mipmap.icon_chat_album_empty);
        }else {
            ItemEmoji itemEmoji=dataList.get(position-1);
            String url=null;
            // A "location" prefix marks a local path. Removing it with the anchored regex leaves
            // the bare path, which Glide loads with no size query.
            if(itemEmoji.emojiPath.startsWith("location")){
                url=itemEmoji.emojiPath.replaceFirst("^location", "");
            }else{
                // Above 300 wide, both sides are divided by 10, so 400x320 gives "_ps_=40_32".
                // Width 0 uses 200_200. Otherwise the size is sent as is, so 200x150 gives
                // "_ps_=200_150".
                if(itemEmoji.with > 300) {
                    String imageSize= "_ps_="+itemEmoji.with/10 +"_"+itemEmoji.hight/10;
                     url=itemEmoji.emojiPath + "?" +imageSize;
                    url= ConfigPath.getRealUrl(url);
                }else if(itemEmoji.with==0){
                    url=itemEmoji.emojiPath + "?_ps_= 200_200";
                    url= ConfigPath.getRealUrl(url);
                }else {
                    String imageSize = "_ps_="+itemEmoji.with +"_"+ itemEmoji.hight;
                     url = itemEmoji.emojiPath + "?" + imageSize;
                    url = ConfigPath.getRealUrl(url);
                }
            }
            Glide.with(parent.getContext()).load(url).into(imageview);
        }
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(position==0){ //跳转到管理界面
                    Intent intent=new Intent(context, ActivityManagerEmoji.class);
                    context.startActivity(intent);
                }else{
                    ItemEmoji  item= dataList.get(position-1);
                    // Local emoji are sent by path alone, while remote ones also pass their stored
                    // width and height.
                    if(item.emojiPath.startsWith("location")){
                        ToolSendChat.getInstance().sendImage(item.emojiPath.replaceFirst("^location", ""));
                    }else {
                        ToolSendChat.getInstance().sendImage(item.emojiPath, item.with, item.hight);
                    }
                }
            }
        });

        imageview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The management entry has no popup. Other positions pass the list index, so
                // position 3 acts on dataList item 2.
                if(position!=0) {
                    showPopWindow(imageview, position - 1);
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
        return view;
    }


    private PopWindow popWindow;
    private TextView delete;
    private TextView moreToPro;
    private View lineCenter;
    // position of the emoji the popup currently acts on
    private int popPosMsg;

    /**
     * Builds the popup only on first use and then reuses it. Its listeners read popPosMsg instead
     * of capturing an index, so setting that field here makes them act on the emoji just pressed.
     */
    protected void showPopWindow(final View v, final int posMsg) {
        ToolShareIntent.getInstance().cleanSelectItem();
        popPosMsg=posMsg;
        if(popWindow==null){
            popWindow=new PopWindow(context,R.layout.pop_emoji_long_click);
            delete=(TextView)popWindow.getView().findViewById(R.id.delete);
            moreToPro=(TextView)popWindow.getView().findViewById(R.id.moreToPro);
            lineCenter= popWindow.getView().findViewById(R.id.lineCenter);
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setOutsideTouchable(true);
            moreToPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dismiss();
                    ToolMyEmoji.with().moreToFirst(popPosMsg);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion takes two taps. The first hides the move option and divider and
                    // turns delete red; the second dismisses the popup, deletes the emoji and
                    // posts the refresh event.
                    if(moreToPro.getVisibility()==View.VISIBLE){
                        moreToPro.setVisibility(View.GONE);
                        lineCenter.setVisibility(View.GONE);
                        delete.setBackgroundColor(Color.RED);
                    }else{
                        popWindow.dismiss();
                        ToolMyEmoji.with().delete(popPosMsg);
                        EventBus.getDefault().post(new EventReflushEmoji());
                    }
                }
            });
        }
        // Resets the popup to its first-tap state on every show, since an earlier show may have
        // left it in the red confirm state.
        moreToPro.setVisibility(View.VISIBLE);
        lineCenter.setVisibility(View.VISIBLE);
        delete.setBackgroundColor(Color.TRANSPARENT);
        int offsetX= ToolScreenDensity.dp2px(context,36);
        int offsetY=ToolScreenDensity.dp2px(context,45);
        // Centres the popup on the anchor and lifts it above. The x offset is half the anchor
        // width minus 36dp, and the y offset is minus the anchor height minus 45dp. For example, a
        // 120px square anchor with 36dp=108px and 45dp=135px gives offsets -48 and -255.
        popWindow.showAsDropDown(v,(v.getRight()- v.getLeft())/2-offsetX,-(v.getBottom()-v.getTop())-offsetY);

    }

}
