// Stand-in for TimePickerView of Android-PickerView (com.bigkoo.pickerview), which no registry
// serves: a bottom dialog of date/time wheels that hands the chosen date to its listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A dialog at the bottom of the screen: a title bar (cancel, title, submit) over one wheel per
 * field of its {@link Type}. Submit hands the date to the {@link OnTimeSelectListener}: the fields
 * on the wheels, the other fields from the date given to {@link #setDate(Calendar)} (or now),
 * seconds zero. Cancel, or a tap outside when allowed, closes it without an answer.
 */
public class TimePickerView {

    /** Which fields have wheels. */
    public enum Type {
        MONTH_DAY_HOUR_MIN, HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMins;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.titleBgColor);
        int pad = dp(context, 12);
        titleBar.setPadding(pad, pad, pad, pad);
        TextView cancel = titleText(context, builder.cancelText, builder.cancelColor);
        TextView title = titleText(context, "", builder.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = titleText(context, builder.submitText, builder.submitColor);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        boolean withDate = builder.type == Type.MONTH_DAY_HOUR_MIN;
        wvMonth = withDate ? wheel(context, wheels, numbers(1, 12), builder.labelMonth) : null;
        wvDay = withDate ? wheel(context, wheels, new ArrayList<>(), builder.labelDay) : null;
        wvHours = wheel(context, wheels, numbers(0, 23), builder.labelHours);
        wvMins = wheel(context, wheels, numbers(0, 59), builder.labelMins);
        if (withDate) {
            // The day wheel follows the length of the month chosen.
            wvMonth.setOnItemSelectedListener(index -> updateDays());
            updateDays();
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        submit.setOnClickListener(v -> {
            builder.timeSelectListener.onTimeSelect(getTime(), v);
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.cancel());
    }

    /** Turns the wheels to the fields of this date; submit keeps its other fields. */
    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
        if (wvMonth != null) {
            wvMonth.setCurrentItem(date.get(Calendar.MONTH));
            updateDays();
            wvDay.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        }
        wvHours.setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wvMins.setCurrentItem(date.get(Calendar.MINUTE));
    }

    public void show() {
        dialog.show();
    }

    private Date getTime() {
        Calendar chosen = (Calendar) date.clone();
        if (wvMonth != null) {
            chosen.set(Calendar.DAY_OF_MONTH, 1);
            chosen.set(Calendar.MONTH, wvMonth.getCurrentItem());
            chosen.set(Calendar.DAY_OF_MONTH, wvDay.getCurrentItem() + 1);
        }
        chosen.set(Calendar.HOUR_OF_DAY, wvHours.getCurrentItem());
        chosen.set(Calendar.MINUTE, wvMins.getCurrentItem());
        chosen.set(Calendar.SECOND, 0);
        chosen.set(Calendar.MILLISECOND, 0);
        return chosen.getTime();
    }

    private void updateDays() {
        Calendar month = (Calendar) date.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.MONTH, wvMonth.getCurrentItem());
        wvDay.setItems(numbers(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private WheelView wheel(Context context, LinearLayout parent, List<String> items, String label) {
        WheelView wheel = new WheelView(context);
        wheel.setItems(items);
        wheel.setCyclic(builder.cyclic);
        wheel.setTextSize(builder.contentSize);
        wheel.setTextColorCenter(builder.textColorCenter);
        wheel.setLabel(label);
        wheel.isCenterLabel(builder.centerLabel);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView titleText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        return view;
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Type type = Type.MONTH_DAY_HOUR_MIN;
        private int bgColor = Color.WHITE;
        private int titleBgColor = 0xfff5f5f5;
        private String cancelText = "Cancel";
        private String submitText = "OK";
        private int contentSize = 18;
        private int titleSize = 17;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private int textColorCenter = Color.BLACK;
        private int titleColor = Color.BLACK;
        private int submitColor = 0xff057dff;
        private int cancelColor = 0xff057dff;
        private String labelMonth = "";
        private String labelDay = "";
        private String labelHours = "";
        private String labelMins = "";
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        /** Wheel text size, in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** Title bar text size, in sp. */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** Units after year, month, day, hours, minutes and seconds (year and seconds have no wheel here). */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            // This stub ignores the year and seconds labels because it has no wheels for those
            // fields, while the library shows them on its year and seconds wheels.
            this.labelMonth = month;
            this.labelDay = day;
            this.labelHours = hours;
            this.labelMins = mins;
            return this;
        }

        /** True: a unit once beside the middle row; false: after every item. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
