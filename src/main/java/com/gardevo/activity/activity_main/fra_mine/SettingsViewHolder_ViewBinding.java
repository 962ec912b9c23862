/*
 * Fills SettingsViewHolder's three view fields from the row view. The required lookups throw if a
 * view is missing. unbind clears those fields again and can run only once.
 */
package com.gardevo.activity.activity_main.fra_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class SettingsViewHolder_ViewBinding implements Unbinder {
    private SettingsViewHolder target;

    public SettingsViewHolder_ViewBinding(SettingsViewHolder target, View source) {
        this.target = target;

        target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
        target.topBlankView = Utils.findRequiredView(source, R.id.topBlankView, "field 'topBlankView'");
    }

    @Override
    public void unbind() {
        SettingsViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.iconView = null;
        target.topBlankView = null;
    }
}
