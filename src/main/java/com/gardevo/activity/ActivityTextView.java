/*
 * Shows the "title" intent extra as the screen title and the "content" extra as body text; neither
 * value is checked, so a missing extra is passed on as null.
 */
package com.gardevo.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;

public class ActivityTextView extends ActivitySubBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texxt_view);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");

        setTitleText(title);
        TextView textContent = findViewById(R.id.textContent);
        textContent.setText(content);
    }
}
