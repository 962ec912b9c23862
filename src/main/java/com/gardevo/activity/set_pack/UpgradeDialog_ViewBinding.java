/*
 * Binds UpgradeDialog's title, content and two buttons from its layout, in the form ButterKnife
 * binding classes take. Clicks on the sure and cancel views go to UpgradeDialog.onClick, and those
 * two views are kept so that unbind can remove their listeners after clearing the dialog's fields.
 * A missing id or a wrong view type makes the constructor throw.
 */
package com.gardevo.activity.set_pack;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;

public class UpgradeDialog_ViewBinding implements Unbinder {
    private UpgradeDialog target;
    private View sureClick;
    private View cancelClick;

    public UpgradeDialog_ViewBinding(UpgradeDialog target) {
        // Lookups are rooted at the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UpgradeDialog_ViewBinding(UpgradeDialog target, View view) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        View sure = Utils.findRequiredView(view, R.id.sure, "field 'mSure' and method 'onClick'");
        target.mSure = Utils.castView(sure, R.id.sure, "field 'mSure'", TextView.class);
        sureClick = sure;
        // The debouncing listener ignores a second tap until the first has been handled, so the
        // observer gets one answer per burst of taps on either button.
        sure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View cancel = Utils.findRequiredView(view, R.id.cancel, "field 'mCancel' and method 'onClick'");
        target.mCancel = Utils.castView(cancel, R.id.cancel, "field 'mCancel'", TextView.class);

        cancelClick = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.contentView = Utils.findRequiredViewAsType(view, R.id.contentView, "field 'contentView'", TextView.class);
    }

    @Override
    public void unbind() {
        UpgradeDialog target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSure = null;
        target.mCancel = null;
        target.contentView = null;
        // Listeners are detached through the saved views because the dialog's fields were just
        // nulled.
        sureClick.setOnClickListener(null);
        sureClick = null;
        cancelClick.setOnClickListener(null);
        cancelClick = null;
    }
}
