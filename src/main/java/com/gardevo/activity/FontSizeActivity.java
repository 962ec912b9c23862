/*
 * Lets the user scale the app's text size with a seek bar and previews the result on three sample
 * TextViews. Progress maps linearly to a scale: progress 12 is 1.0×, and each step adds 0.01.
 * Changes are debounced by 500 ms before the scale is written to the "FontScale" preference and
 * the preview is refreshed. The static getFontScale reads that preference, defaulting to 1.0, for
 * other screens.
 */
package com.gardevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.PreferencesUtil;

public class FontSizeActivity extends ActivitySubBase {

    /**
     * With DEFAULT_VALUE 12, the top of the bar gives (60 + 88) / 100 = 1.48 and the bottom (0)
     * gives 0.88.
     */
    public static final int MAX_VALUE = 60;//最高字体放大1.48倍
    public static final int DEFAULT_VALUE = 12;//进度为此值时缩放为1.0倍

    SeekBar seekBar;
    TextView preViewTextView1;
    TextView preViewTextView2;
    TextView preViewTextView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_size);
        setTitleText(R.string.fontsize);

        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setMax(MAX_VALUE);

        preViewTextView1 = (TextView) findViewById(R.id.preViewTextView1);
        preViewTextView2 = (TextView) findViewById(R.id.preViewTextView2);
        preViewTextView3 = (TextView) findViewById(R.id.preViewTextView3);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Removing the pending runnable before re-posting it means only the last change
                // within 500 ms is saved and previewed.
                seekBar.removeCallbacks(updateFontScaleRunnable);
                seekBar.postDelayed(updateFontScaleRunnable, 500);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        float fontSize = getFontScale();
        // This inverts getFontScale(int): a scale of 1.0 gives 100 − 88 = 12. The int cast
        // truncates. Because the bar starts at 0, any nonzero result also fires onProgressChanged,
        // which saves the recomputed scale again after the delay.
        seekBar.setProgress((int) (fontSize * 100 - (100 - DEFAULT_VALUE)));
        updatePreview(fontSize);
    }

    /**
     * 保存字体缩放比例并刷新预览
     */
    private Runnable updateFontScaleRunnable = new Runnable() {
        @Override
        public void run() {
            float fontScale = getFontScale(seekBar.getProgress());
            PreferencesUtil.setFloatAttr("FontScale", fontScale);
            updatePreview(fontScale);
        }
    };

    private void updatePreview(float fontSize) {
        // The preview base size is 16 dp multiplied by the scale, converted to pixels and then set
        // in px units. For example, a scale of 1.2 gives 19.2 dp.
        float textSize = SizeUtils.dip2px(getContext(), 16 * fontSize);
        preViewTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        preViewTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        preViewTextView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, FontSizeActivity.class);
        context.startActivity(starter);
    }

    public static float getFontScale() {
        return PreferencesUtil.getFloatAttr("FontScale", 1);
    }

    private float getFontScale(int progress) {
        return (progress + 100 - DEFAULT_VALUE) / 100.0f;
    }
}
