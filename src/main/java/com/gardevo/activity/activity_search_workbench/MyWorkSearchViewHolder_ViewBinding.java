/*
 * Wires the three view fields of MyWorkSearchViewHolder to their views by id and clears them again
 * on unbind.
 */
package com.gardevo.activity.activity_search_workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class MyWorkSearchViewHolder_ViewBinding implements Unbinder {
    private MyWorkSearchViewHolder target;

    public MyWorkSearchViewHolder_ViewBinding(MyWorkSearchViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the message names the field.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mOpen = Utils.findRequiredViewAsType(source, R.id.open, "field 'mOpen'", TextView.class);
    }

    @Override
    public void unbind() {
        MyWorkSearchViewHolder target = this.target;
        // A second unbind call fails here, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mTv = null;
        target.mOpen = null;
    }
}
