/*
 * Renders a file message in the chat history. It parses the message content as JSON to fill in a
 * name and a readable size, picks an icon from the remote path, and opens the file screen on tap.
 * initView must run before setData, because setData writes to the three views it looks up. The
 * listener captures the final msgInfo passed in.
 */
package com.gardevo.activity.activity_chat_new.history_item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.activity.ActivityFileOpen;
import com.gardevo.util_ysy.fileutils.ToolFile;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemHistoryFile extends ItemHistory{

    private ImageView fileImage;
    private TextView fileName;
    private TextView fileSize;

    public ItemHistoryFile(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_file,null);
    }

    @Override
    public void initView() {
        super. initView();
        fileImage=(ImageView) itemView.findViewById(R.id.fileImage);
        fileName=(TextView) itemView.findViewById(R.id.fileName);
        fileSize=(TextView) itemView.findViewById(R.id.fileSize);

    }

    @Override
    public void setData(int messageStyle, final PIMMsgInfo msgInfo) {
        super.setData(messageStyle,msgInfo);
        // Starts as the raw content, so if parsing fails the icon is still chosen from that raw
        // string.
        String content=msgInfo.msg.content;
        try {
            JSONObject obj=new JSONObject(msgInfo.msg.content);
            // optString gives an empty string for a missing key, so a message without remote_path
            // picks its icon from an empty string instead of throwing.
            content=obj.optString("remote_path");
            String  name=obj.optString("file_name");
            int fSize=obj.optInt("size",0);
            fileName.setText(name);
            // The thresholds are strict. 2500000 shows "2.50 M", exactly 1000000 shows "1000.00
            // KB", 1500 shows "1.50 KB" and 800 shows "800 B". A missing size counts as 0.
            if(fSize>1000000){
                DecimalFormat df = new DecimalFormat("0.00");
                // Dividing by a float keeps the fraction, and the "0.00" pattern always prints two
                // decimals.
                fileSize.setText(""+df.format(fSize/1000000.0f)+" M");
            }else if(fSize>1000){
                DecimalFormat df = new DecimalFormat("0.00");
                fileSize.setText(""+df.format(fSize/1000.0f)+" KB");
            }else {
                fileSize.setText(""+fSize+" B");
            }
        } catch (JSONException e) {
            // Blanking both texts keeps a reused row from showing the name and size of the message
            // it held before.
            e.printStackTrace();
            fileName.setText("");
            fileSize.setText("");
        }

        fileImage.setImageResource(ToolFile.getFileImg(content));

        subLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while showSelectMore is set, so selecting rows does not open
                // files.
                if(showSelectMore)return;
                ActivityFileOpen.toFileAct(itemView.getContext(),msgInfo.msg);
            }
        });
    }

}
