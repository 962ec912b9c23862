/*
 * Binds the item_chat_plus_more layout: a LinearLayout root with a required GridView and a
 * required TextView. Both inflate paths end in bind. bind looks up the two children in a fixed
 * order and constructs the holder only after both are found.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemChatPlusMoreBinding implements ViewBinding {
    public final GridView gridView;
    private final LinearLayout rootView;
    public final TextView textView;

    private ItemChatPlusMoreBinding(LinearLayout rootView, GridView gridView, TextView textView) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemChatPlusMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatPlusMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflation can resolve layout params; when attachToParent is
        // true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.item_chat_plus_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChatPlusMoreBinding bind(View rootView) {
        // id always holds the ID currently being searched for, so the exception names the first
        // absent view. For example, if gridView resolves but textView does not, id is
        // R.id.textView when control reaches the throw.
        int id = R.id.gridView;
        GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, R.id.gridView);
        if (gridView != null) {
            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
            if (textView != null) {
                return new ItemChatPlusMoreBinding((LinearLayout) rootView, gridView, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
