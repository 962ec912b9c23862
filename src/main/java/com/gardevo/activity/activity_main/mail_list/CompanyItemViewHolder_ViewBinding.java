/*
 * Attaches the item_company layout views to a CompanyItemViewHolder's fields and detaches them
 * again. The constructor looks up each view by id, and Butter Knife's findRequired calls throw if
 * one is missing. unbind nulls those same fields.
 */
package com.gardevo.activity.activity_main.mail_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

/**
 * item_company
 * 企业列表项
 */
public class CompanyItemViewHolder_ViewBinding implements Unbinder {
    private CompanyItemViewHolder target;

    public CompanyItemViewHolder_ViewBinding(CompanyItemViewHolder target, View source) {
        this.target = target;

        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.nameRoot = Utils.findRequiredView(source, R.id.nameRoot, "field 'nameRoot'");
        target.defaultNameView = Utils.findRequiredViewAsType(source, R.id.defaultNameView, "field 'defaultNameView'", TextView.class);
        target.markView = Utils.findRequiredViewAsType(source, R.id.markView, "field 'markView'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        CompanyItemViewHolder target = this.target;
        // A second unbind fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.nameRoot = null;
        target.defaultNameView = null;
        target.markView = null;
        target.avatar = null;
        target.line = null;
    }
}
