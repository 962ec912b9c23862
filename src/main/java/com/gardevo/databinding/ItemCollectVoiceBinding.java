/*
 * Binds the item_collect_voice layout: a RelativeLayout root with a required CheckBox, cbSelect,
 * and two required TextViews, duction and time. Both inflate overloads end in bind. bind verifies
 * the three children in that order before building the holder, so an incomplete layout fails at
 * bind time.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemCollectVoiceBinding implements ViewBinding {
    public final CheckBox cbSelect;
    public final TextView duction;
    private final RelativeLayout rootView;
    public final TextView time;

    private ItemCollectVoiceBinding(RelativeLayout rootView, CheckBox cbSelect, TextView duction, TextView time) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.duction = duction;
        this.time = time;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemCollectVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCollectVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards keeps bind working on the
        // inflated root; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_collect_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCollectVoiceBinding bind(View rootView) {
        // id records each lookup before it runs so the exception names the first missing child.
        // For example, a found cbSelect with a missing duction leaves id as R.id.duction, and time
        // is never searched.
        int id = R.id.cbSelect;
        CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbSelect);
        if (cbSelect != null) {
            id = R.id.duction;
            TextView duction = (TextView) ViewBindings.findChildViewById(rootView, R.id.duction);
            if (duction != null) {
                id = R.id.time;
                TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
                if (time != null) {
                    // Reached only when all three children resolved; the root must be a
                    // RelativeLayout or the cast throws ClassCastException.
                    return new ItemCollectVoiceBinding((RelativeLayout) rootView, cbSelect, duction, time);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
