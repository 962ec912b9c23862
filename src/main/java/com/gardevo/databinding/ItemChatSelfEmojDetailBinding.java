/*
 * Binds the item_chat_self_emoj_detail layout, whose LinearLayout root holds a single required
 * ImageView named imageview. The inflate overloads create the tree and delegate to bind. bind
 * verifies the child before constructing the holder, so a missing view fails immediately rather
 * than later at use.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemChatSelfEmojDetailBinding implements ViewBinding {
    public final ImageView imageview;
    private final LinearLayout rootView;

    private ItemChatSelfEmojDetailBinding(LinearLayout rootView, ImageView imageview) {
        this.rootView = rootView;
        this.imageview = imageview;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemChatSelfEmojDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatSelfEmojDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflate call and done by hand below, so bind always
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_chat_self_emoj_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere; rootView must be a LinearLayout or the cast in the return
     * throws ClassCastException.
     */
    public static ItemChatSelfEmojDetailBinding bind(View rootView) {
        ImageView imageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview);
        if (imageview == null) {
            String missingId = rootView.getResources().getResourceName(R.id.imageview);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemChatSelfEmojDetailBinding((LinearLayout) rootView, imageview);
    }
}
