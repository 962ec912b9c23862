/*
 * Shows a file message as a row with the file's name, a readable size and an icon picked from the
 * file extension. setData parses the message content as JSON and fills the three views, and
 * getResource chooses the icon. A click on the row opens ActivityFileOpen with the whole message.
 */
package com.gardevo.activity.activity_sharemsg_chat_info.itemView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;
import com.gardevo.activity.ActivityFileOpen;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMsgFile extends ItemRoot{
    private TextView fileName;
    private TextView fileSize;
    private ImageView fileImage;
    public ItemMsgFile(View itemView) {
        super(itemView);
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_share_item_file,null);
        fileName = view.findViewById(R.id.fileName);
        fileSize = view.findViewById(R.id.fileSize);
        fileImage = view.findViewById(R.id.fileImage);
        return view;
    }
    @Override
    public void setData(final MsgInfo msg,int LoadType) {
        // Starts as the raw content so getResource still gets a string if parsing fails.
        String file_name = msg.content;
        try {
            JSONObject jsonObject = new JSONObject(msg.content);
            // The icon follows the extension of remote_path, not of the displayed file_name; a
            // missing key gives an empty string and the unknown icon.
            file_name = jsonObject.optString("remote_path");
            String fName = jsonObject.optString("file_name");
            fileName.setText(fName);
            // optInt returns 0 when the key is absent or not numeric. Both limits are exclusive,
            // so exactly 1000 shows "1000 B" and exactly 1000000 shows "1000.00 KB".
            int size = jsonObject.optInt("size");

            // Units are decimal. For example, 2500000 shows "2.50 M", 1500 shows "1.50 KB", and
            // 800 or a missing size (0) shows "800 B" or "0 B".
            if(size>1000*1000) {
                DecimalFormat df = new DecimalFormat("0.00");
                fileSize.setText(df.format(size/(1000.0f*1000.0f))+" M");
            }else if(size>1000) {
                DecimalFormat df = new DecimalFormat("0.00");
                fileSize.setText(df.format(size/1000.0f)+" KB");
            }else{
                fileSize.setText(size+" B");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int resource = getResource(file_name);
        fileImage.setImageResource(resource);


        // The listener is set on every bind, replacing the one from the holder's previous message,
        // and is set whether or not the JSON parsed.
        msgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityFileOpen.toFileAct(itemView.getContext(),msg);
            }
        });
    }

    /**
     * Matches the suffix of the lowercased name, so "Plan.DOCX" gets the Word icon. Only the
     * listed extensions have icons, so ".xls" or ".ppt" falls to the unknown icon.
     */
    public int getResource(String file_name) {
        if(file_name.toLowerCase().endsWith(".txt")){
            return R.mipmap.img_chat_txt;
        }else if(file_name.toLowerCase().endsWith(".doc") || file_name.toLowerCase().endsWith(".docx")){
            return R.mipmap.img_chat_word;
        }else if(file_name.toLowerCase().endsWith(".xlsx") || file_name.toLowerCase().endsWith(".xlsm") ){
            return R.mipmap.img_chat_excel;
        }else if(file_name.toLowerCase().endsWith(".pptx")){
            return R.mipmap.img_chat_ppt;
        }else if(file_name.toLowerCase().endsWith(".rar") || file_name.toLowerCase().endsWith(".zip")){
            return R.mipmap.img_chat_rar;
        }else{
            return R.mipmap.img_chat_unknow;
        }
    }
}
