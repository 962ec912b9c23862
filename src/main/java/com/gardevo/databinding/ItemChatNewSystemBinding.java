/*
 * Wraps the item_chat_new_system layout, whose LinearLayout root holds one required TextView,
 * messageSystem. Both inflate overloads build the view tree and pass it to bind. A view inflated
 * elsewhere can also go straight to bind. bind checks that the child exists before it constructs
 * the holder, so any instance it returns has non-null fields.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemChatNewSystemBinding implements ViewBinding {
    public final TextView messageSystem;
    private final LinearLayout rootView;

    private ItemChatNewSystemBinding(LinearLayout rootView, TextView messageSystem) {
        this.rootView = rootView;
        this.messageSystem = messageSystem;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemChatNewSystemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatNewSystemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the parent supply layout params;
        // attaching, when requested, is done separately by the next step.
        View root = inflater.inflate(R.layout.item_chat_new_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChatNewSystemBinding bind(View rootView) {
        TextView messageSystem = (TextView) ViewBindings.findChildViewById(rootView, R.id.messageSystem);
        // A missing messageSystem stops binding with a NullPointerException that names the
        // resource, instead of returning a holder with a null field.
        if (messageSystem == null) {
            String missingId = rootView.getResources().getResourceName(R.id.messageSystem);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemChatNewSystemBinding((LinearLayout) rootView, messageSystem);
    }
}
