/*
 * Compound text field that inflates an edit box and a reset icon into itself as a horizontal row.
 * It applies a hint and an input type from XML attributes and forwards each finished text change
 * to one optional listener. The reset icon is visible only while the edit box has focus. Tapping
 * it empties the box, which also notifies the listener with empty text.
 */
package com.gardevo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;

public class CustomEditText extends LinearLayout {
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.iv_reset)
    ImageView mReset;

    /**
     * Single listener slot set by addTextChangedListener; while it is null, text changes are not
     * forwarded.
     */
    TextChanged mTextChanged;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    void initView(Context context, AttributeSet attrs) {
        // Attaching to this makes the layout's children direct children of the row, so binding
        // must come after this call.
        LayoutInflater.from(context).inflate(R.layout.view_custom_edit, this);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);

        // Index 1 is read as the input type, defaulting to plain text, and index 0 as the hint,
        // which is null when unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        int inputType = typedArray.getInt(1,
                InputType.TYPE_CLASS_TEXT);
        String hint = typedArray.getString(0);
        mEdit.setInputType(inputType);
        mEdit.setHint(hint);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mTextChanged != null) {
                    mTextChanged.onEditChanged(s);
                }
            }
        });
        // GONE, not INVISIBLE, removes the icon from the row's layout while the box is unfocused.
        mEdit.setOnFocusChangeListener((v, hasFocus) -> mReset.setVisibility(hasFocus ? VISIBLE : GONE));
        // Recycled only after both attributes are read, because the array must not be used after
        // recycle.
        typedArray.recycle();
    }

    public EditText getEdit() {
        return mEdit;
    }

    @OnClick(R.id.iv_reset)
    void onClick(View view) {
        if (view.getId() == R.id.iv_reset) {
            mEdit.setText("");
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void addTextChangedListener(TextChanged listener) {
        this.mTextChanged = listener;
    }

    public String getText() {
        return mEdit.getText().toString();
    }

    public interface TextChanged {
        void onEditChanged(Editable editable);
    }
}
