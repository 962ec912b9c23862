package com.gardevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.gardevo.R;

/**
 * Base of the app's full-screen dialogs. The constructor sets the subclass's layout
 * ({@link #getLayoutId()}) and binds its ButterKnife fields, so the views are ready when a
 * subclass constructor continues after super(context).
 */
public abstract class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        super(context, R.style.FullDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            // The layouts fill the screen and place their box themselves; the screen behind stays
            // visible, dimmed by the FullDialog style's window background.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public abstract int getLayoutId();
}
