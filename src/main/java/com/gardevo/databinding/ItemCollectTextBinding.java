/*
 * Binds the item_collect_text layout: a RelativeLayout root with a required CheckBox, cbSelect,
 * and three required TextViews, content, time and title. The inflate overloads create the tree and
 * pass it to bind. bind checks the children in that order and returns a holder only if all four
 * exist.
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

public final class ItemCollectTextBinding implements ViewBinding {
    public final CheckBox cbSelect;
    public final TextView content;
    private final RelativeLayout rootView;
    public final TextView time;
    public final TextView title;

    private ItemCollectTextBinding(RelativeLayout rootView, CheckBox cbSelect, TextView content, TextView time, TextView title) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.content = content;
        this.time = time;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemCollectTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCollectTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is supplied for layout params only; when attachToParent is true it must be
        // non-null because addView is called on it afterwards.
        View root = inflater.inflate(R.layout.item_collect_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCollectTextBinding bind(View rootView) {
        // id follows the lookups so the error names the first gap. For example, if cbSelect,
        // content and time resolve but title does not, id ends as R.id.title and the message names
        // that resource.
        int id = R.id.cbSelect;
        CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbSelect);
        if (cbSelect != null) {
            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
                id = R.id.time;
                TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
                if (time != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        // The root cast throws ClassCastException if the root is not a
                        // RelativeLayout.
                        return new ItemCollectTextBinding((RelativeLayout) rootView, cbSelect, content, time, title);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
