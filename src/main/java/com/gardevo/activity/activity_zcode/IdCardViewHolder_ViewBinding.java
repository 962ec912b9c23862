/*
 * Looks up the four row views by id inside the source view and stores them on the
 * IdCardViewHolder. Utils fails with the quoted field name if a view is missing or has the wrong
 * type. unbind clears those fields again.
 */
package com.gardevo.activity.activity_zcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class IdCardViewHolder_ViewBinding implements Unbinder {

    private IdCardViewHolder target;

    public IdCardViewHolder_ViewBinding(IdCardViewHolder target, View source) {
        this.target = target;

        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvIcon'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
        target.mDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'mDep'", TextView.class);
        target.mOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'mOrg'", TextView.class);
    }

    @Override
    public void unbind() {
        IdCardViewHolder target = this.target;
        // Unbinding works once: the target reference is dropped before the fields are cleared, so
        // a second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mName = null;
        target.mDep = null;
        target.mOrg = null;
    }
}
