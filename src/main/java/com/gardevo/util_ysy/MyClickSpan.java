/*
 * A ClickableSpan that forwards clicks to an optional View.OnClickListener and draws its text in a
 * given color, with or without an underline.
 */
package com.gardevo.util_ysy;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 文字点击事件
 */

public class MyClickSpan extends ClickableSpan {
    private Context context;
    private int colorId;
    private View.OnClickListener click;
    private boolean isUnderline;

    public MyClickSpan(Context context,int colorId,boolean isUnderline,View.OnClickListener click) {
        this.context = context;
        this.colorId = colorId;
        this.isUnderline = isUnderline;
        this.click = click;
    }

    @Override
    public void onClick(View v) {
        if(click != null){
            click.onClick(v);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // colorId goes straight to setColor, so it must be an ARGB color value rather than a
        // resource id.
        ds.setColor(colorId);
        ds.setUnderlineText(isUnderline);
    }
}
