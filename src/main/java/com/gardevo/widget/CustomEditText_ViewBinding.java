/*
 * Binds CustomEditText's edit box and reset icon from the view's own hierarchy. Reset-icon taps go
 * to the view's onClick through a debouncing listener that drops rapid repeat taps. The reset view
 * is kept separately so unbind can detach its click listener after clearing the target's fields.
 */
package com.gardevo.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;

public class CustomEditText_ViewBinding implements Unbinder {
    private CustomEditText target;

    private View mResetView;

    public CustomEditText_ViewBinding(CustomEditText target) {
        // The custom view is its own root, so both views are searched for inside it.
        this(target, target);
    }

    public CustomEditText_ViewBinding(final CustomEditText target, View source) {
        this.target = target;

        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
        View reset;
        // One lookup serves both the field and the click method, which is why the error
        // description names both.
        reset = Utils.findRequiredView(source, R.id.iv_reset, "field 'mReset' and method 'onClick'");
        target.mReset = Utils.castView(reset, R.id.iv_reset, "field 'mReset'", ImageView.class);
        mResetView = reset;
        reset.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomEditText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEdit = null;
        target.mReset = null;
        // Detaching the listener stops taps from reaching a target whose fields are now null.
        mResetView.setOnClickListener(null);
        mResetView = null;
    }
}
