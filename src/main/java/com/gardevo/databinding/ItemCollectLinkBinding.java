/*
 * Binds the item_collect_link layout: a RelativeLayout root with a required CheckBox, cbSelect,
 * and two required TextViews, content and time. The inflate overloads create the tree and delegate
 * to bind. bind checks the three children in that order and constructs the holder only when every
 * one is found.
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

public final class ItemCollectLinkBinding implements ViewBinding {
    public final CheckBox cbSelect;
    public final TextView content;
    private final RelativeLayout rootView;
    public final TextView time;

    private ItemCollectLinkBinding(RelativeLayout rootView, CheckBox cbSelect, TextView content, TextView time) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.content = content;
        this.time = time;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemCollectLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCollectLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the layout take the parent's layout
        // params; addView then attaches it only if requested, and needs a non-null parent to do
        // so.
        View root = inflater.inflate(R.layout.item_collect_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCollectLinkBinding bind(View rootView) {
        // id tracks the lookup in progress so a failure names the right view. For example,
        // cbSelect and content found but time missing leaves id as R.id.time, and the message
        // reports that resource name.
        int id = R.id.cbSelect;
        CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbSelect);
        if (cbSelect != null) {
            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
                id = R.id.time;
                TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
                if (time != null) {
                    // Reached only when all three children resolved; the root cast fails with
                    // ClassCastException if the root is not a RelativeLayout.
                    return new ItemCollectLinkBinding((RelativeLayout) rootView, cbSelect, content, time);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
