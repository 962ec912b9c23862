/*
 * Connects SafeLockActivity's fields to views in its layout and routes their clicks to
 * SafeLockActivity.onClick, in the form ButterKnife binding classes take. The constructor finds
 * each id under the given root, casts the view to its field's type and, for clickable views, keeps
 * the view in a private field and installs a DebouncingOnClickListener. Ten views get click
 * handling, while tipView and lockTimeView are only assigned. unbind later nulls the activity's
 * fields and removes exactly those listeners; it works once, and a second call throws.
 */
package com.gardevo.activity.set_pack;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;

public class SafeLockActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings were released.
     */
    private SafeLockActivity target;

    /**
     * The click views are kept here so that unbind can detach the same listeners after the
     * activity's fields have been nulled.
     */
    private View lockClick;
    private View changeClick;
    private View forgotClick;
    private View timeAlertClick;
    private View timeSetClick;
    private View checkBox1Click;
    private View checkBox2Click;
    private View checkBox3Click;
    private View checkBox4Click;
    private View checkBox5Click;

    public SafeLockActivity_ViewBinding(SafeLockActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity content; content must already be set, which onCreate does with setContentView
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public SafeLockActivity_ViewBinding(final SafeLockActivity target, View view) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view is not an ImageView; the description string only feeds those error messages.
        View lock = Utils.findRequiredView(view, R.id.lock, "field 'checkBox' and method 'onClick'");
        target.checkBox = Utils.castView(lock, R.id.lock, "field 'checkBox'", ImageView.class);
        lockClick = lock;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap starts ChangeSafeLockActivity only once.
        lock.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View change = Utils.findRequiredView(view, R.id.layout_change, "field 'mLayoutChange' and method 'onClick'");
        target.mLayoutChange = Utils.castView(change, R.id.layout_change, "field 'mLayoutChange'", FrameLayout.class);
        changeClick = change;
        change.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View forgot = Utils.findRequiredView(view, R.id.layout_forgot, "field 'mLayoutForgot' and method 'onClick'");
        target.mLayoutForgot = Utils.castView(forgot, R.id.layout_forgot, "field 'mLayoutForgot'", FrameLayout.class);
        forgotClick = forgot;
        forgot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // tipView is only shown or hidden by the activity, so it needs neither a cast nor a
        // listener.
        target.tipView = Utils.findRequiredView(view, R.id.tipView, "field 'tipView'");
        // timeSetView is declared as a plain View, so the found view is stored directly without
        // castView.
        timeSetClick = Utils.findRequiredView(view, R.id.layout_time_set, "field 'timeSetView' and method 'onClick'");
        target.timeSetView = timeSetClick;
        timeSetClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step for views that take no
        // clicks.
        target.lockTimeView = Utils.findRequiredViewAsType(view, R.id.lock_time, "field 'lockTimeView'", TextView.class);
        View timeAlert = Utils.findRequiredView(view, R.id.time_alert, "field 'timeAlertView' and method 'onClick'");
        target.timeAlertView = Utils.castView(timeAlert, R.id.time_alert, "field 'timeAlertView'", LinearLayout.class);
        timeAlertClick = timeAlert;
        timeAlert.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The check boxes forward to the same onClick as the rows, and the id switch there picks
        // the delay value.
        View checkBox1 = Utils.findRequiredView(view, R.id.check_box_1, "field 'checkBox1' and method 'onClick'");
        target.checkBox1 = Utils.castView(checkBox1, R.id.check_box_1, "field 'checkBox1'", CheckBox.class);
        checkBox1Click = checkBox1;
        checkBox1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View checkBox2 = Utils.findRequiredView(view, R.id.check_box_2, "field 'checkBox2' and method 'onClick'");
        target.checkBox2 = Utils.castView(checkBox2, R.id.check_box_2, "field 'checkBox2'", CheckBox.class);
        checkBox2Click = checkBox2;
        checkBox2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View checkBox3 = Utils.findRequiredView(view, R.id.check_box_3, "field 'checkBox3' and method 'onClick'");
        target.checkBox3 = Utils.castView(checkBox3, R.id.check_box_3, "field 'checkBox3'", CheckBox.class);
        checkBox3Click = checkBox3;
        checkBox3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View checkBox4 = Utils.findRequiredView(view, R.id.check_box_4, "field 'checkBox4' and method 'onClick'");
        target.checkBox4 = Utils.castView(checkBox4, R.id.check_box_4, "field 'checkBox4'", CheckBox.class);
        checkBox4Click = checkBox4;
        checkBox4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View checkBox5 = Utils.findRequiredView(view, R.id.check_box_5, "field 'checkBox5' and method 'onClick'");
        target.checkBox5 = Utils.castView(checkBox5, R.id.check_box_5, "field 'checkBox5'", CheckBox.class);
        checkBox5Click = checkBox5;
        checkBox5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // target is read into a local before the field is nulled, so the activity's fields can
        // still be cleared after the binding is marked as released.
        SafeLockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields gets null.
        target.checkBox = null;
        target.mLayoutChange = null;
        target.mLayoutForgot = null;
        target.tipView = null;
        target.timeSetView = null;
        target.lockTimeView = null;
        target.timeAlertView = null;

        target.checkBox1 = null;
        target.checkBox2 = null;
        target.checkBox3 = null;
        target.checkBox4 = null;
        target.checkBox5 = null;

        // Listeners are removed through the saved click views because the activity fields that
        // pointed at them are now null.
        lockClick.setOnClickListener(null);
        lockClick = null;
        changeClick.setOnClickListener(null);
        changeClick = null;
        forgotClick.setOnClickListener(null);
        forgotClick = null;
        timeSetClick.setOnClickListener(null);
        timeSetClick = null;
        timeAlertClick.setOnClickListener(null);
        timeAlertClick = null;
        checkBox1Click.setOnClickListener(null);
        checkBox1Click = null;
        checkBox2Click.setOnClickListener(null);
        checkBox2Click = null;
        checkBox3Click.setOnClickListener(null);
        checkBox3Click = null;
        checkBox4Click.setOnClickListener(null);
        checkBox4Click = null;
        checkBox5Click.setOnClickListener(null);
        checkBox5Click = null;

    }
}
