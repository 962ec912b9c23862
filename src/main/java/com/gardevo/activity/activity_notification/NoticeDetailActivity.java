/*
 * Shows one notification's title, its content as plain text, and a "creator | time" line, all read
 * from intent extras that start() fills in.
 */
package com.gardevo.activity.activity_notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.http.get_notification.ItemNotiTypeNew;

public class NoticeDetailActivity extends ActivitySubBase {

    TextView titleView, contentView, timeView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notice_detail);
        titleView = findViewById(R.id.titleView);
        contentView = findViewById(R.id.textView);
        timeView = findViewById(R.id.timeView);
        // Content is set as plain text here, whereas the list row renders it with Html.fromHtml.
        setTitleText(R.string.notification_detail);

        titleView.setText(getIntent().getStringExtra("title"));
        contentView.setText(getIntent().getStringExtra("text"));
        timeView.setText(getIntent().getStringExtra("creator") + " | " + getIntent().getStringExtra("time"));

    }

    /**
     * The extra keys here must match the ones onCreate reads. The time shown is createTime, while
     * the list row shows sendTime.
     */
    public static void start(Context context, ItemNotiTypeNew info){
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("text", info.content);
        intent.putExtra("title", info.title);
        intent.putExtra("time", info.createTime);
        intent.putExtra("creator", info.creator);
        context.startActivity(intent);
    }
}
