// Stand-in for WheelView of Android-PickerView (com.bigkoo.pickerview.lib), which no registry
// serves: a vertical wheel of text items with the chosen one in the middle.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a few items above and below the current one. Dragging turns the wheel item by item, a tap
 * on an item above or below the middle turns to it. A cyclic wheel wraps from its last item to the
 * first. Used by TimePickerView, one wheel per date field.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint();

    private List<String> items = new ArrayList<>();
    private int currentItem;
    private boolean cyclic;
    private String label = "";
    private boolean centerLabel = true;
    private OnItemSelectedListener onItemSelectedListener;

    private float dragOffset;
    private float lastY;
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(Color.BLACK);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(0xffa8a8a8);
        paintLine.setColor(0xffd5d5d5);
        setTextSize(18);
    }

    /** Told when the wheel comes to rest on another item. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** The items, top to bottom; the current item is kept if it is still in range. */
    public void setItems(List<String> items) {
        this.items = items;
        if (currentItem >= items.size()) {
            currentItem = Math.max(0, items.size() - 1);
        }
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    /** A unit shown after the items ("月", "日" ...): once beside the middle, or after each item. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * 2.2f;
    }

    /** The index shown at offset rows from the middle, or -1 where a non-cyclic wheel ends. */
    private int indexAt(int offset) {
        int size = items.size();
        if (size == 0) {
            return -1;
        }
        int index = currentItem + offset;
        if (cyclic) {
            return ((index % size) + size) % size;
        }
        return index >= 0 && index < size ? index : -1;
    }

    private String textOf(int index) {
        String text = items.get(index);
        return centerLabel ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = paintCenter.measureText(centerLabel ? "0000" + label : "0000");
        for (int i = 0; i < items.size(); i++) {
            widest = Math.max(widest, paintCenter.measureText(textOf(i)));
        }
        int width = (int) (widest + paintCenter.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintLine);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintLine);

        int half = VISIBLE_ITEMS / 2 + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = indexAt(offset);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + offset * itemHeight + dragOffset;
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(textOf(index), centerX, baseline, paint);
        }
        if (centerLabel && label.length() > 0 && !items.isEmpty()) {
            float textWidth = paintCenter.measureText(items.get(currentItem));
            float baseline = centerY - (paintCenter.descent() + paintCenter.ascent()) / 2;
            paintCenter.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, centerX + textWidth / 2 + paintCenter.getTextSize() / 4, baseline, paintCenter);
            paintCenter.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downY = lastY;
                downItem = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // A drag of one row turns the wheel by one item, as far as a non-cyclic wheel goes.
                while (dragOffset >= itemHeight && indexAt(-1) >= 0) {
                    currentItem = indexAt(-1);
                    dragOffset -= itemHeight;
                }
                while (dragOffset <= -itemHeight && indexAt(1) >= 0) {
                    currentItem = indexAt(1);
                    dragOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(event.getY() - downY) < itemHeight / 4) {
                    // A tap: turn to the row that was touched.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (indexAt(rows) >= 0) {
                        currentItem = indexAt(rows);
                    }
                } else if (Math.abs(dragOffset) > itemHeight / 2) {
                    int next = indexAt(dragOffset > 0 ? -1 : 1);
                    if (next >= 0) {
                        currentItem = next;
                    }
                }
                dragOffset = 0;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onItemSelectedListener != null && currentItem != downItem) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
