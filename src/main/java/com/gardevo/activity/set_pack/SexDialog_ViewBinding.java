/*
 * Assigns SexDialog's radio group and buttons from its layout, in the form ButterKnife binding
 * classes take; it installs no listeners, because the dialog attaches its own.
 */
package com.gardevo.activity.set_pack;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class SexDialog_ViewBinding implements Unbinder {

    private SexDialog target;

    public SexDialog_ViewBinding(SexDialog target) {
        // Lookups are rooted at the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SexDialog_ViewBinding(SexDialog target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.mGroup = Utils.findRequiredViewAsType(view, R.id.radiogroup, "field 'mGroup'", RadioGroup.class);
        target.mMan = Utils.findRequiredViewAsType(view, R.id.man, "field 'mMan'", RadioButton.class);
        target.mWomen = Utils.findRequiredViewAsType(view, R.id.women, "field 'mWomen'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // unbind works once; a second call throws because target is already null.
        SexDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGroup = null;
        target.mMan = null;
        target.mWomen = null;
    }
}
