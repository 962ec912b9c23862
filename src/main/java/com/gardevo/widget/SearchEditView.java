/*
 * Sets up CustomEditText for searching in the constructor: the shared grey background from
 * SearchView, 8dp padding at the sides and 4dp above and below, a single line, the keyboard's
 * search key, and a default hint only when the layout gives none. setOnTextChanged adapts the text
 * watcher to a plain string callback.
 */
package com.gardevo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

import com.gardevo.R;

/**
 * Search field of the search screens: the app's clearable text field (CustomEditText) with the
 * keyboard's search action. The OnTextChanged listener gets the whole text after every change.
 */
public class SearchEditView extends CustomEditText {

    public SearchEditView(Context context) {
        this(context, null);
    }

    public SearchEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackground(SearchView.searchBackground(context));
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        // The vertical padding is half of the horizontal; at density 2 that is 16 px at the sides
        // and 8 px above and below.
        setPadding(padding, padding / 2, padding, padding / 2);
        getEdit().setSingleLine();
        getEdit().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A hint set in the layout XML is kept.
        if (TextUtils.isEmpty(getEdit().getHint())) {
            getEdit().setHint(R.string.search);
        }
    }

    public void setOnTextChanged(OnTextChanged onTextChanged) {
        addTextChangedListener(editable -> onTextChanged.onTextChanged(editable.toString()));
    }

    public interface OnTextChanged {
        void onTextChanged(String text);
    }
}
