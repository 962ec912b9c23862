/*
 * Binds the item_collect_map layout: a RelativeLayout root with six required children (cbSelect,
 * gaoDeMapImage, mapAddress, mapText, time and txtShowLayout). Both inflate overloads end in bind.
 * bind verifies the children one by one in that order and builds the holder only once all six are
 * present.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemCollectMapBinding implements ViewBinding {
    public final CheckBox cbSelect;
    public final ImageView gaoDeMapImage;
    public final TextView mapAddress;
    public final TextView mapText;
    private final RelativeLayout rootView;
    public final TextView time;
    public final LinearLayout txtShowLayout;

    private ItemCollectMapBinding(RelativeLayout rootView, CheckBox cbSelect, ImageView gaoDeMapImage, TextView mapAddress, TextView mapText, TextView time, LinearLayout txtShowLayout) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.gaoDeMapImage = gaoDeMapImage;
        this.mapAddress = mapAddress;
        this.mapText = mapText;
        this.time = time;
        this.txtShowLayout = txtShowLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and never attaches, so the caller must place the returned root into
     * a container itself.
     */
    public static ItemCollectMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCollectMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the parent shape the layout params, while
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.item_collect_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCollectMapBinding bind(View rootView) {
        // id is updated before every lookup so the exception reports the first missing child. For
        // example, if cbSelect, gaoDeMapImage and mapAddress are found but mapText is not, id is
        // R.id.mapText at the throw and the remaining children are not searched.
        int id = R.id.cbSelect;
        CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbSelect);
        if (cbSelect != null) {
            id = R.id.gaoDeMapImage;
            ImageView gaoDeMapImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gaoDeMapImage);
            if (gaoDeMapImage != null) {
                id = R.id.mapAddress;
                TextView mapAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.mapAddress);
                if (mapAddress != null) {
                    id = R.id.mapText;
                    TextView mapText = (TextView) ViewBindings.findChildViewById(rootView, R.id.mapText);
                    if (mapText != null) {
                        id = R.id.time;
                        TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
                        if (time != null) {
                            id = R.id.txtShowLayout;
                            // txtShowLayout is the last check; only after all six children resolve
                            // is the root cast to RelativeLayout and the holder created.
                            LinearLayout txtShowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.txtShowLayout);
                            if (txtShowLayout != null) {
                                return new ItemCollectMapBinding((RelativeLayout) rootView, cbSelect, gaoDeMapImage, mapAddress, mapText, time, txtShowLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; getResourceName turns the tracked id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
