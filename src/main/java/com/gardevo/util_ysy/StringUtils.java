package com.gardevo.util_ysy;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.regex.Pattern;

/**
 * Text checks and coloured text.
 */
public class StringUtils {

    /** mainland mobile numbers: 11 digits starting with 1 and a network digit 3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobilPhone(Context context, CharSequence phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return MOBILE.matcher(phone.toString().trim()).matches();
    }

    /**
     * text in baseColor, with every occurrence of each part's text in that part's colour (a
     * colour value or a colour resource id) and, where the part has a listener, clickable. A
     * clickable part is not underlined; the TextView needs a LinkMovementMethod for the clicks.
     */
    public static CharSequence createMultiColorCharSequence(Resources resources, String text, int baseColor, TextColor... textColors) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(baseColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textColors == null) {
            return spannable;
        }
        for (TextColor part : textColors) {
            if (part == null || TextUtils.isEmpty(part.text)) {
                continue;
            }
            final int color = resolveColor(resources, part.color);
            final View.OnClickListener listener = part.listener;
            int start = text.indexOf(part.text);
            while (start >= 0) {
                int end = start + part.text.length();
                if (listener != null) {
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            listener.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(color);
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(part.text, end);
            }
        }
        return spannable;
    }

    private static int resolveColor(Resources resources, int color) {
        try {
            return resources.getColor(color);
        } catch (Resources.NotFoundException e) {
            // not a resource id: already a colour value
            return color;
        }
    }
}
