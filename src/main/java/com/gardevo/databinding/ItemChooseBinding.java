/*
 * Binds the item_choose layout: a FrameLayout root with one required CheckBox, check. The inflate
 * overloads produce the view and hand it to bind. bind looks up the checkbox and wraps both views
 * in the holder.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemChooseBinding implements ViewBinding {
    public final CheckBox check;
    private final FrameLayout rootView;

    private ItemChooseBinding(FrameLayout rootView, CheckBox check) {
        this.rootView = rootView;
        this.check = check;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.item_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChooseBinding bind(View rootView) {
        CheckBox check = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.check);
        // A missing check view aborts binding with a NullPointerException carrying the full
        // resource name from getResourceName, so no half-filled holder is ever returned.
        if (check == null) {
            String missingId = rootView.getResources().getResourceName(R.id.check);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemChooseBinding((FrameLayout) rootView, check);
    }
}
