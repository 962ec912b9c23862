/*
 * Binds the item_collection_file layout: a RelativeLayout root with five required children, namely
 * cbSelect, fileImage, fileName, fileSize and time. The inflate overloads create the view tree and
 * delegate to bind. bind checks those children in that fixed order and constructs the holder only
 * after all five are found, so any returned instance has non-null fields.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemCollectionFileBinding implements ViewBinding {
    public final CheckBox cbSelect;
    public final ImageView fileImage;
    public final TextView fileName;
    public final TextView fileSize;
    private final RelativeLayout rootView;
    public final TextView time;

    private ItemCollectionFileBinding(RelativeLayout rootView, CheckBox cbSelect, ImageView fileImage, TextView fileName, TextView fileSize, TextView time) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.fileImage = fileImage;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.time = time;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemCollectionFileBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and never attaches; the caller is responsible for adding the
        // returned root to a container.
        return inflate(inflater, null, false);
    }

    public static ItemCollectionFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to inflation only for layout params; attachment happens through
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_collection_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCollectionFileBinding bind(View rootView) {
        // id is set before each lookup so the exception reports the first absent view. For
        // example, if cbSelect, fileImage and fileName resolve but fileSize does not, id is
        // R.id.fileSize at the throw and time is never looked up.
        int id = R.id.cbSelect;
        CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbSelect);
        if (cbSelect != null) {
            id = R.id.fileImage;
            ImageView fileImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fileImage);
            if (fileImage != null) {
                id = R.id.fileName;
                TextView fileName = (TextView) ViewBindings.findChildViewById(rootView, R.id.fileName);
                if (fileName != null) {
                    id = R.id.fileSize;
                    TextView fileSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.fileSize);
                    if (fileSize != null) {
                        id = R.id.time;
                        TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
                        if (time != null) {
                            // All five children resolved; the root is cast to RelativeLayout here
                            // and the cast throws ClassCastException if the root is some other
                            // type.
                            return new ItemCollectionFileBinding((RelativeLayout) rootView, cbSelect, fileImage, fileName, fileSize, time);
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, and getResourceName turns the tracked id into
        // the name used in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
