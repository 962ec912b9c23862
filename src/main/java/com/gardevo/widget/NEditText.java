/*
 * Labelled text input made of a title, an EditText, an underline, a clear button and an optional
 * password-visibility toggle. initView inflates the layout into this view and lets ButterKnife
 * fill the annotated fields and wire onClick. It then applies the styled attributes and listeners.
 * After each text change the edit reaches one registered TextChanged callback. Focus drives the
 * underline's selected state and whether the clear button shows.
 */
package com.gardevo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;

/**
 * 带标题、清空和密码显隐的输入框
 */
public class NEditText extends ConstraintLayout {
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.title)
    TextView mTv;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.iv_eye)
    ImageView mEye;
    @BindView(R.id.iv_reset)
    ImageView mReset;

    public NEditText(Context context) {
        this(context, null);
    }

    public NEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    void initView(Context context, AttributeSet attrs) {
        // Passing this as root attaches the layout's views to this ConstraintLayout;
        // ButterKnife.bind must come after, since it finds those views by id.
        LayoutInflater.from(context).inflate(R.layout.view_normal_edit, this);
        ButterKnife.bind(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NEditText);
        // 属性下标：1 提示，2 输入类型，3 是否显示眼睛，4 标题
        int inputType = ta.getInt(2, 0);
        boolean isEye = ta.getBoolean(3, false);
        String title = ta.getString(4);
        String hint = ta.getString(1);


        mEdit.setInputType(inputType);
        mEdit.setHint(hint);
        mTv.setText(title);

        mEye.setVisibility(isEye ? VISIBLE : GONE);

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only one callback is held, and each addTextChangedListener call replaces it;
                // with none set, changes go unreported.
                if (mTextChanged != null) {
                    mTextChanged.onEditChanged(editable);
                }
            }
        });

        mEdit.setOnFocusChangeListener((currEdit, hasFocus) -> {
            mLine.setSelected(hasFocus);
            // The clear button shows only while the field has focus, and the underline's selected
            // state follows focus.
            mReset.setVisibility(hasFocus ? VISIBLE : GONE);
        });
        ta.recycle();
    }


    public EditText getEdit() {
        return mEdit;
    }


    @OnClick({R.id.iv_eye, R.id.iv_reset})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eye:
                // The eye's selected flag is the toggle state: the flag flips first, then the new
                // state picks the transformation, with selected meaning the text is shown plainly.
                mEye.setSelected(!mEye.isSelected());
                mEdit.setTransformationMethod(mEye.isSelected() ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation swap.
                mEdit.setSelection(mEdit.length());
                break;
            case R.id.iv_reset:
                mEdit.setText("");
                break;
        }

    }

    TextChanged mTextChanged;

    public void addTextChangedListener(TextChanged textChanged) {
        mTextChanged = textChanged;
    }

    public interface TextChanged {
        void onEditChanged(Editable editable);
    }

    public String getText() {
        return mEdit.getText().toString();
    }
}
