/*
 * Shows one text collection entry read-only, with a line giving its source and time. The text
 * arrives in the "url" extra. Group and comment mention ids are turned into display text, and
 * emoji codes are replaced, before the text is shown. Tapping the text opens it with a VIEW intent
 * when it starts with "http".
 */
package com.gardevo.activity.activity_collect_detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.ToolAtCommentUser;
import com.gardevo.util_ysy.ToolAtGroupUser;

public class ActivityMyCollectTextDetail extends ActivitySubBase {
    private TextView voiceTextLeft,wherefrom;
    private String url;


    public static void startToVoice(Context context, String url, String remark, String cTime) {
        Intent intent = new Intent(context, ActivityMyCollectTextDetail.class);
        intent.putExtra("url", url);
        intent.putExtra("remark", remark);
        intent.putExtra("cTime", cTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect_text);
        setTitleText(getString(R.string.msgCollectDetial));
        initView();
        initData();
    }

    public void initView() {
        wherefrom = (TextView)findViewById(R.id.wherefrom);
        voiceTextLeft = (TextView) findViewById(R.id.voiceTextLeft);
        voiceTextLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the raw extra, not the displayed text. Any value starting with
                // "http", including "https", is opened.
                if(url.startsWith("http")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    ActivityMyCollectTextDetail.this.startActivity(intent);
                }
            }
        });
    }

    public void initData() {
        Intent i = getIntent();
        url = i.getStringExtra("url");
        // Group mentions are replaced first, then comment mentions, then emoji. The two mention
        // steps are reduced to plain strings with toString(), so only the emoji result is set as a
        // CharSequence.
        String s1 = ToolAtGroupUser.getInstance().replaceIdToText(url).toString();
        String s2 = ToolAtCommentUser.getInstance().replaceIdToText(s1).toString();
        CharSequence charSequence = EmojiUtil.replaceStrInText(getContext(), s2);
        voiceTextLeft.setText(charSequence);


       String remark = i.getStringExtra("remark");
       String cTime = i.getStringExtra("cTime");
       String wherefromString = "";
       // The source remark is cut to its first 15 characters and followed by three tabs and the
       // time. A 20-character remark shows only its first 15. Without a remark, only the time is
       // shown.
       if(!TextUtils.isEmpty(remark)){
           wherefromString = "来自 "+(remark.length()>15?remark.substring(0,15):remark)+"\t\t\t"+cTime;
       }else{
           wherefromString = cTime;
       }
        wherefrom.setText(wherefromString);
    }

}
