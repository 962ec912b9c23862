/*
 * Binds the item_chose_user row layout, a RelativeLayout root with seven required children:
 * avatar, avatar_layout, avatar_txt, avatar_txt_layout, chose_image, line and name. The inflate
 * overloads create the view tree and pass it to bind. bind checks each child in that fixed order
 * and builds the holder only when all of them are present. userLayout is not searched for; it is
 * the root view itself.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.CircleImageView;

public final class ItemChoseUserBinding implements ViewBinding {
    public final CircleImageView avatar;
    public final RelativeLayout avatarLayout;
    public final TextView avatarTxt;
    public final RelativeLayout avatarTxtLayout;
    public final ImageView choseImage;
    public final View line;
    public final TextView name;
    private final RelativeLayout rootView;
    /**
     * Refers to the same object as rootView, exposed publicly under this name; see bind.
     */
    public final RelativeLayout userLayout;

    private ItemChoseUserBinding(RelativeLayout rootView, CircleImageView avatar, RelativeLayout avatarLayout, TextView avatarTxt, RelativeLayout avatarTxtLayout, ImageView choseImage, View line, TextView name, RelativeLayout userLayout) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarLayout = avatarLayout;
        this.avatarTxt = avatarTxt;
        this.avatarTxtLayout = avatarTxtLayout;
        this.choseImage = choseImage;
        this.line = line;
        this.name = name;
        this.userLayout = userLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemChoseUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to resolve layout params during inflation; when attachToParent is
     * true it must be non-null, because addView is called on it.
     */
    public static ItemChoseUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chose_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChoseUserBinding bind(View rootView) {
        // id is advanced before each lookup so the exception reports the first absent child. For
        // example, if avatar and avatar_layout resolve but avatar_txt does not, the message names
        // R.id.avatar_txt and the later children are never searched.
        int id = R.id.avatar;
        CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar != null) {
            id = R.id.avatar_layout;
            RelativeLayout avatarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.avatar_layout);
            if (avatarLayout != null) {
                id = R.id.avatar_txt;
                TextView avatarTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.avatar_txt);
                if (avatarTxt != null) {
                    id = R.id.avatar_txt_layout;
                    RelativeLayout avatarTxtLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.avatar_txt_layout);
                    if (avatarTxtLayout != null) {
                        id = R.id.chose_image;
                        ImageView choseImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chose_image);
                        if (choseImage != null) {
                            id = R.id.line;
                            // Kept as a plain View, so no cast is applied and a view of any type
                            // with this ID is accepted.
                            View line = ViewBindings.findChildViewById(rootView, R.id.line);
                            if (line != null) {
                                id = R.id.name;
                                TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                                if (name != null) {
                                    // The root doubles as userLayout; this cast and the one in the
                                    // constructor call throw ClassCastException if the root is not
                                    // a RelativeLayout.
                                    RelativeLayout userLayout = (RelativeLayout) rootView;
                                    return new ItemChoseUserBinding((RelativeLayout) rootView, avatar, avatarLayout, avatarTxt, avatarTxtLayout, choseImage, line, name, userLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
