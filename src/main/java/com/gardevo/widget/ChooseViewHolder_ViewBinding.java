/*
 * Finds the row's checkbox by id inside the given item view and assigns it to
 * ChooseViewHolder.mCheck. unbind clears that field and throws if it is called a second time.
 */
package com.gardevo.widget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class ChooseViewHolder_ViewBinding implements Unbinder {
    private ChooseViewHolder target;

    public ChooseViewHolder_ViewBinding(ChooseViewHolder target, View source) {
        this.target = target;

        target.mCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheck'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ChooseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheck = null;
    }
}
