/*
 * Fills ModeActivity's six view fields by id from a source view. Utils throws if an id is missing
 * or the view has the wrong type, naming the field in the message. The one-argument constructor
 * uses the activity window's decor view as the source. unbind clears the fields and may be called
 * only once.
 */
package com.gardevo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class ModeActivity_ViewBinding implements Unbinder {
    private ModeActivity target;

    public ModeActivity_ViewBinding(ModeActivity target) {
        // The decor view spans the whole window, so every id set by setContentView can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public ModeActivity_ViewBinding(ModeActivity target, View source) {
        this.target = target;

        target.chooseView = Utils.findRequiredView(source, R.id.constraintLayout4, "field 'chooseView'");
        target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'aSwitch'", CheckBox.class);
        target.light = Utils.findRequiredView(source, R.id.light, "field 'light'");
        target.dark = Utils.findRequiredView(source, R.id.drak, "field 'dark'");
        target.gary = Utils.findRequiredViewAsType(source, R.id.textView_gary, "field 'gary'", TextView.class);
        target.white = Utils.findRequiredViewAsType(source, R.id.textView_white, "field 'white'", TextView.class);
    }

    @Override
    public void unbind() {
        ModeActivity target = this.target;
        // A second unbind finds target already null and throws, rather than silently clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooseView = null;
        target.aSwitch = null;
        target.light = null;
        target.dark = null;
        target.gary = null;
        target.white = null;
    }
}
