/*
 * Binding class in the ButterKnife pattern: the constructor looks up each child of source by id
 * and assigns it to the matching PinLockView field, and unbind sets those fields back to null.
 * findRequiredView and findRequiredViewAsType throw when an id is absent, so the layout inflated
 * in initView must hold every id listed here.
 */
package com.gardevo.widget.lock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class PinLockView_ViewBinding implements Unbinder {
    private PinLockView target;

    public PinLockView_ViewBinding(PinLockView target) {
        // The view itself is the source, because the ids are looked up among its own inflated
        // children.
        this(target, target);
    }

    public PinLockView_ViewBinding(PinLockView target, View source) {
        this.target = target;

        // The typed lookup also checks the view's class, which lets the field be used as a
        // NumberCodeView.
        target.numberCodeView = Utils.findRequiredViewAsType(source, R.id.numberCodeView, "field 'numberCodeView'", NumberCodeView.class);
        target.number0 = Utils.findRequiredView(source, R.id.number0, "field 'number0'");
        target.number1 = Utils.findRequiredView(source, R.id.number1, "field 'number1'");
        target.number2 = Utils.findRequiredView(source, R.id.number2, "field 'number2'");
        target.number3 = Utils.findRequiredView(source, R.id.number3, "field 'number3'");
        target.number4 = Utils.findRequiredView(source, R.id.number4, "field 'number4'");
        target.number5 = Utils.findRequiredView(source, R.id.number5, "field 'number5'");
        target.number6 = Utils.findRequiredView(source, R.id.number6, "field 'number6'");
        target.number7 = Utils.findRequiredView(source, R.id.number7, "field 'number7'");
        target.number8 = Utils.findRequiredView(source, R.id.number8, "field 'number8'");
        target.number9 = Utils.findRequiredView(source, R.id.number9, "field 'number9'");
        target.deleteView = Utils.findRequiredView(source, R.id.delete, "field 'deleteView'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        target.forget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'forget'", TextView.class);
    }

    @Override
    public void unbind() {
        PinLockView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes unbind work only once.
        this.target = null;

        target.numberCodeView = null;
        target.number0 = null;
        target.number1 = null;
        target.number2 = null;
        target.number3 = null;
        target.number4 = null;
        target.number5 = null;
        target.number6 = null;
        target.number7 = null;
        target.number8 = null;
        target.number9 = null;
        target.deleteView = null;
        target.mTitle = null;
        target.mTip = null;
        target.forget = null;
    }
}
