/*
 * Loading dialog that shows a spinner with optional text. dismissSuc or dismissFail swaps the
 * spinner for a result icon and posts a delayed Handler message that closes the dialog. The
 * success path closes after 800 ms and the failure path after 2000 ms.
 */
package com.gardevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardevo.R;

/**
 * 提示框
 */
public class LoadingDialog extends Dialog {

    private ImageView iv_load_result;
    private TextView tv_load;
    private ProgressBar pb_loading;
    private final int LOAD_SUCC = 1;
    private final int LOAD_FAIL = 2;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogTheme);
        setContentView(R.layout.loading_layout);

        iv_load_result = findViewById(R.id.iv_load_result);
        tv_load = findViewById(R.id.tv_load);
        pb_loading = findViewById(R.id.pb_loading);
    }


    public void setContent(String content) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the text
        // line; the text is still set afterwards.
        if (TextUtils.isEmpty(content)) {
            tv_load.setVisibility(View.GONE);
        } else {
            tv_load.setVisibility(View.VISIBLE);
        }
        tv_load.setText(content);
    }

    /**
     * 成功
     *
     * @param content
     */
    public void dismissSuc(String content) {
        pb_loading.setVisibility(View.GONE);
        iv_load_result.setVisibility(View.VISIBLE);
        setContent(content);
        iv_load_result.setImageResource(R.drawable.load_suc_icon);
        mHandler.sendEmptyMessageDelayed(LOAD_SUCC, 800);
    }

    /**
     * 失败
     *
     * @param content
     */
    public void dismissFail(String content) {
        pb_loading.setVisibility(View.GONE);
        iv_load_result.setVisibility(View.VISIBLE);
        setContent(content);
        iv_load_result.setImageResource(R.drawable.load_fail_icon);
        mHandler.sendEmptyMessageDelayed(LOAD_FAIL, 2000);
    }

    /**
     * Created without a Looper argument, so its messages run on the looper of the thread that
     * constructs the dialog.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_SUCC:
                case LOAD_FAIL:
                    LoadingDialog.this.dismiss();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback; both
            // message codes have already led to dismiss by then.
            return false;
        }
    });

}
