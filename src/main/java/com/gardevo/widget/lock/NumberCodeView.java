package com.gardevo.widget.lock;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of boxes for a numeric lock code. The digits live in one hidden input field
 * ({@link #getInputView()}); each box shows one digit, or a dot in password mode. Every change is
 * reported with onInputIng(), and the full code with onInputFinish() once all boxes are filled.
 */
public class NumberCodeView extends LinearLayout {

    /** Digits of a lock code. */
    private static final int CODE_LENGTH = 4;

    private final EditText inputView;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private boolean passwordMode;
    private boolean showKeyboard = true;
    private OnNumberInputListener listener;

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            showCode();
            if (listener == null) {
                return;
            }
            listener.onInputIng();
            if (s.length() == CODE_LENGTH) {
                listener.onInputFinish(s.toString());
            }
        }
    };

    public NumberCodeView(Context context) {
        this(context, null);
    }

    public NumberCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;

        inputView = new EditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        inputView.setCursorVisible(false);
        // Kept in the layout (the keyboard needs a focused field) but takes no room.
        addView(inputView, new LayoutParams(1, 1));
        inputView.setAlpha(0);

        int size = (int) (44 * density);
        int margin = (int) (6 * density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(0xFF333333);
            GradientDrawable border = new GradientDrawable();
            border.setColor(0xFFFFFFFF);
            border.setStroke((int) density, 0xFFCCCCCC);
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(box, params);
            boxes[i] = box;
        }

        inputView.addTextChangedListener(watcher);
        setOnClickListener(v -> {
            if (showKeyboard) {
                inputView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputView, 0);
            }
        });
    }

    /**
     * Boxes show dots instead of the digits.
     */
    public void setPasswordMode() {
        passwordMode = true;
        showCode();
    }

    /**
     * false when the digits come from the screen's own number keys instead of the soft keyboard.
     */
    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
        inputView.setShowSoftInputOnFocus(showKeyboard);
        inputView.setFocusable(showKeyboard);
        inputView.setFocusableInTouchMode(showKeyboard);
    }

    public void setOnNumberInputListener(OnNumberInputListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the code.
     */
    public void reset() {
        inputView.setText("");
    }

    public String getInputCode() {
        return inputView.getText().toString();
    }

    public EditText getInputView() {
        return inputView;
    }

    /**
     * Stops reporting and hides the keyboard; called when the lock screen goes away.
     */
    public void release() {
        listener = null;
        inputView.removeTextChangedListener(watcher);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    private void showCode() {
        String code = inputView.getText().toString();
        for (int i = 0; i < CODE_LENGTH; i++) {
            if (i < code.length()) {
                boxes[i].setText(passwordMode ? "●" : String.valueOf(code.charAt(i)));
            } else {
                boxes[i].setText("");
            }
        }
    }

    public interface OnNumberInputListener {
        void onInputIng();

        void onInputFinish(String code);
    }
}
