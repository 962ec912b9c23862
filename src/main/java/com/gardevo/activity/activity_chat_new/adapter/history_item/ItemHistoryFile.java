/*
 * A history-list row for file messages. contentView supplies the file layout, and initView runs
 * the base setup before finding the icon, name and size views. setData reads the message content
 * as JSON for the remote path, file name and byte size, and shows the size in decimal units. If
 * parsing fails, both labels are blanked. The icon is chosen from the remote path, or from the raw
 * content when parsing failed. Tapping the content area opens the file screen, except while
 * showSelectMore is set.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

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

public class ItemHistoryFile extends ItemHistory {

    private ImageView fileImage ;
    private TextView fileName ;
    private TextView fileSize ;
    public ItemHistoryFile(View itemView) {
        super(itemView);
    }


    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_file,null);
    }

    @Override
    public void initView() {
        super.initView();
         fileImage = (ImageView)itemView.findViewById(R.id.fileImage);
         fileName = (TextView)itemView.findViewById(R.id.fileName);
         fileSize = (TextView)itemView.findViewById(R.id.fileSize);
    }
    @Override
    public void setData(final int position ,  final PIMMsgInfo msgInfo) {
        super.setData(position, msgInfo);
        // The raw content is the fallback, so on a JSON error the icon lookup uses the content
        // string itself.
        String fileUrl = msgInfo.msg.content;
        try {
            JSONObject obj = new JSONObject(msgInfo.msg.content);
            String path = obj.optString("remote_path");
            // optString gives "" for a missing remote_path, so the fallback is replaced even then.
            fileUrl = path;
            String fileN = obj.optString("file_name");
            // A missing size reads as 0 and is shown as "0 B".
            int size = obj.optInt("size");
            // A missing file_name reads as "", which leaves the label blank.
            fileName.setText(fileN+"");
            // Steps are decimal, not 1024: 2500000 shows "2.50 M", 1500 shows "1.50 KB", 800 shows
            // "800 B".
            if (size > 1000000){
                DecimalFormat df = new DecimalFormat("0.00");
                fileSize.setText(df.format(size/1000000f) + " M");
            }else if(size > 1000){
                DecimalFormat df = new DecimalFormat("0.00");
                fileSize.setText(df.format(size/1000f) + " KB");
            }else{
                fileSize.setText(size + " B");
            }
        } catch (JSONException e) {
            // Both labels are cleared so a recycled row does not keep the previous message's name
            // and size.
            e.printStackTrace();
            fileName.setText("");
            fileSize.setText("");
        }
        fileImage.setImageResource(ToolFile.getFileImg(fileUrl));
        subLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While showSelectMore is set, a tap does nothing here.
                if(showSelectMore){
                    return;
                }
                // Passes the whole msg object, not the path parsed above.
                ActivityFileOpen.toFileAct(itemView.getContext() , msgInfo.msg);
            }
        });

    }
}
