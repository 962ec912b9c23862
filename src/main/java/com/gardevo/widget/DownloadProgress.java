/*
 * Shows a download status panel laid over the host activity's content. The constructor inflates
 * the panel and attaches it at once, and setProgress feeds the round bar. setFail or setSuccess
 * then swaps the bar for an icon and a message and removes the panel two seconds later. Nothing
 * re-adds the view after removal, so each instance is used once.
 */
package com.gardevo.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevo.R;

/**
 * 顶部通知进度条
 */

public class DownloadProgress {
    private static final String TAG = "ProgressView";


    FrameLayout rootView;
    private final Activity activity;
    private final View view;

    private RoundProgressBar progressView;

    private TextView textView;


    public DownloadProgress(final Activity context) {
        this.activity = context;
        // Inflated with no parent, so the layout's own root parameters give way to the
        // MATCH_PARENT ones passed when attaching.
        view = LayoutInflater.from(context).inflate(R.layout.download_progress, null);
        textView = view.findViewById(R.id.textView);
        progressView = view.findViewById(R.id.progressView);
        view.setTag(TAG);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // android.R.id.content is the activity's content FrameLayout, so the panel is drawn on top
        // of what the activity already shows.
        rootView = activity.findViewById(android.R.id.content);
        rootView.addView(view, params);
    }


    public void setProgress(int progress) {
        progressView.setProgress(progress);
    }

    public void setFail() {
        progressView.setVisibility(View.GONE);
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download_fail, 0, 0, 0);
        textView.setText(R.string.download_fail);
        hide();
    }

    public void setSuccess() {
        progressView.setVisibility(View.GONE);
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download_success, 0, 0, 0);
        textView.setText(R.string.download_success);
        hide();
    }

    private void hide() {
        // 延迟2秒后移除提示视图
        view.postDelayed(() -> rootView .removeView(view), 2000);
    }


}
