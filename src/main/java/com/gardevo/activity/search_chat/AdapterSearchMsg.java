/*
 * Renders search results as rows with a sender label and time, followed by text, an image
 * thumbnail, or a file icon with its name. onBindViewHolder picks the form from the message type:
 * 1 is text with emoji substitution and 2 is an image sized by changWidthHight and loaded by
 * Glide. Any other type is treated as a file whose content is JSON with remote_path and file_name.
 * The size limits are fixed in the constructor from dp values, and getResource maps a path's
 * extension to an icon. The list is shared with the owning activity, which must notify after
 * changing it.
 */
package com.gardevo.activity.search_chat;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.activity.ActivityFileOpen;
import com.gardevo.activity.activity_show_photo.ActivityPhotoView;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterSearchMsg extends RecyclerView.Adapter {

    private Context context;
    private List<PIMMsgInfo> msgList;

    /**
     * Image box limits in pixels, set once in the constructor: 108 dp maximum width, 192 dp
     * maximum height and 30 dp minimum side.
     */
    private float imgMaxWidth=0;
    private float imgMaxHight=0;
    private float imgMinValue=0;

    public AdapterSearchMsg(Context context, List<PIMMsgInfo> msgList) {
        this.msgList = msgList;
        this.context = context;

        imgMinValue= ToolScreenDensity.dp2px(context,30);
        imgMaxWidth= ToolScreenDensity.dp2px(context, 108);
        imgMaxHight=ToolScreenDensity.dp2px(context, 192);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters declared on the row root in XML
        // are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_chat_history, null);
        return new SearchHistory(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SearchHistory searchHistory = (SearchHistory) holder;
        PIMMsgInfo bean = msgList.get(position);

        // Rows are recycled, so the image visibility is reset at the start of every bind.
        searchHistory.imageIiew.setVisibility(View.GONE);
        // A row is labelled as the current user's when senderId, turned into a string, equals the
        // logged-in userId. Otherwise the sender's stored name is used, or an empty name if none
        // is found.
        if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(bean.msg.senderId + "")) {
            // Timestamps are divided by 1000 before building the Date, which takes milliseconds.
            searchHistory.itemTime.setText(context.getString(R.string.my_t) + "  " + DateFormat.getDateTimeInstance().format(new Date(bean.msg.timestamp / 1000)));
            searchHistory.itemTime.setTextColor(context.getResources().getColor(R.color.search_my_txt));
        } else {
            ItemDbUserInfo userInfo = ToolGetUserInfo.getInfo().getUserInfo(bean.msg.senderId + "");
            String userName="";
            if(userInfo!=null){
                if(!TextUtils.isEmpty(userInfo.user_name)){
                    userName=userInfo.user_name;
                }
            }
            searchHistory.itemTime.setText(userName + "  " + DateFormat.getDateTimeInstance().format(new Date(bean.msg.timestamp / 1000)));
            searchHistory.itemTime.setTextColor(context.getResources().getColor(R.color.text_black));

        }
        if (bean.msg.getMsgType() == 1) {
            searchHistory.txtContent.setVisibility(View.VISIBLE);
            searchHistory.imageIiew.setVisibility(View.GONE);
            searchHistory.txtContent.setText(EmojiUtil.replaceStrInText(context, bean.msg.content));
        } else if (bean.msg.getMsgType() == 2) {
            searchHistory.imageIiew.setVisibility(View.VISIBLE);
            searchHistory.txtContent.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams=searchHistory.imageIiew.getLayoutParams();

            // Example with limits of 108 by 192 px and a 30 px minimum: a 216 by 100 image becomes
            // 108 by 50.
            Point point=changWidthHight(bean.msg.width,bean.msg.height);
            if(point.x==-1){
                layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height=point.y;
                searchHistory.imageIiew.setMaxWidth((int) imgMaxWidth);
                searchHistory.imageIiew.setMinimumWidth((int) imgMinValue);

            }else{
                layoutParams.width=point.x;
                layoutParams.height=point.y;
                searchHistory.imageIiew.setLayoutParams(layoutParams);
            }

            Glide.with(context)
                    .load(ConfigPath.getRealUrl(bean.msg.content))
                    .placeholder(R.mipmap.img_loading_pro)
                    .error(R.mipmap.img_loading_err)
                    .into(searchHistory.imageIiew);

            searchHistory.imageIiew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    System.currentTimeMillis();

                    // Content starting with <R> is not opened in the viewer; the pictureBig string
                    // is shown as a toast instead.
                    if(!bean.msg.content.startsWith("<R>")){

                            ActivityPhotoView.toAcitivty(context,ConfigPath.getRealUrl(bean.msg.content));

                    }else
                    {
                        Toast.makeText(context,context.getString(R.string.pictureBig), Toast.LENGTH_SHORT).show();
                    }

                }
            });

        } else {
            searchHistory.imageIiew.setVisibility(View.VISIBLE);
            searchHistory.txtContent.setVisibility(View.GONE);
            String remote_path = bean.msg.content;
            // If the content is not JSON, remote_path keeps the raw content and the icon is chosen
            // from that text.
            try {
                remote_path = new JSONObject(bean.msg.content).optString("remote_path");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            remote_path.split("/");
            searchHistory.fileName.setVisibility(View.VISIBLE);
            // The content is parsed a second time to read file_name; an empty name or a parse
            // failure shows the nullFile string.
            try {
                JSONObject jsonObject = new JSONObject(bean.msg.content);
                String local_path = jsonObject.optString("file_name");
                if (TextUtils.isEmpty(local_path)) {
                    local_path = context.getString(R.string.nullFile);
                }
                searchHistory.fileName.setText(local_path);

            } catch (JSONException e) {
                e.printStackTrace();
                searchHistory.fileName.setText(context.getString(R.string.nullFile));
            }
            searchHistory.imageIiew.setImageResource(getResource(remote_path));
            searchHistory.imageIiew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the icon hands the whole message to the file-open screen.
                    ActivityFileOpen.toFileAct(context,bean.msg);

                }
            });
        }

    }

    /**
     * The extension test ignores case, so report.DOCX maps to the word icon. Any other suffix,
     * including .xls or .ppt, falls through to the unknown icon.
     */
    public int getResource(String fileName) {
        if (fileName.toLowerCase().endsWith(".txt")) {
            return R.mipmap.img_chat_txt;
        } else if (fileName.toLowerCase().endsWith(".doc") || fileName.toLowerCase().endsWith(".docx")) {
            return R.mipmap.img_chat_word;
        } else if (fileName.toLowerCase().endsWith(".xlsx") || fileName.toLowerCase().endsWith(".xlsm")) {
            return R.mipmap.img_chat_excel;
        } else if (fileName.toLowerCase().endsWith(".pptx")) {
            return R.mipmap.img_chat_ppt;
        } else if (fileName.toLowerCase().endsWith(".rar") || fileName.toLowerCase().endsWith(".zip")) {
            return R.mipmap.img_chat_rar;
        } else {
            return R.mipmap.img_chat_unknow;
        }
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    public class SearchHistory extends RecyclerView.ViewHolder {
        TextView txtContent, itemTime,fileName;
        ImageView imageIiew;

        public SearchHistory(View item) {
            super(item);
            imageIiew = (ImageView) item.findViewById(R.id.imageIiew);
            itemTime = (TextView) item.findViewById(R.id.itemTime);
            txtContent = (TextView) item.findViewById(R.id.txtContent);
            fileName = (TextView) item.findViewById(R.id.fileName);
        }
    }

    /**
     * Scales a width and height into the image box, keeping the aspect ratio unless the minimum
     * side forces a change. A zero height returns the full maximum box. When the image is too
     * wide, the width is capped and the height scaled but kept at or above the minimum. When it is
     * too tall, the height is capped and the width scaled, then raised to the minimum if smaller.
     */
    public Point changWidthHight(int width,int height){

        Point point=new Point();

        if(height==0&&height==0){

            point.x= (int) imgMaxWidth;
            point.y= (int) imgMaxHight;
            return point;
        }


        // Example: 1080 by 100 gives a factor of 10, so the height would be 10; it is raised to 30
        // and the result is 108 by 30.
        if(width>imgMaxWidth){
            float f=width/imgMaxWidth;
            float f1=height/f;
            if(f1<imgMinValue){
                height= (int) imgMinValue;
            }else {
                height=(int)f1;
            }
            width=(int)imgMaxWidth;
        }

        // Example: 20 by 1000 gives a factor of about 5.2 and a width near 3.8, so the result is
        // 30 by 192; 100 by 400 gives 48 by 192.
        if(height>imgMaxHight){
            float f=height/imgMaxHight;
            float f1 =width/f;
           if(f1<imgMinValue){
               height= (int) imgMaxHight;
               width=(int)imgMinValue;
            }else {
               height= (int) imgMaxHight;
               width=(int)f1;
            }
        }

        point.y=height;
        point.x=width;

        return point;
    }

}
