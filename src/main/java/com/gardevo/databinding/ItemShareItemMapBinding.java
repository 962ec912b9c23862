/*
 * Holds the views of item_share_item_map: a RelativeLayout root also exposed as layoutMap, an
 * ImageView gaoDeMapImage, the mapAddress and mapText TextViews and a LinearLayout txtShowLayout.
 * The inflate overloads build the tree, and bind resolves the four children by id. bind stops at
 * the first missing child with a NullPointerException that names it. The binding holds final
 * references for the life of that one root.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemShareItemMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gaoDeMapImage;

  @NonNull
  public final RelativeLayout layoutMap;

  @NonNull
  public final TextView mapAddress;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final LinearLayout txtShowLayout;

  private ItemShareItemMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gaoDeMapImage, @NonNull RelativeLayout layoutMap,
      @NonNull TextView mapAddress, @NonNull TextView mapText,
      @NonNull LinearLayout txtShowLayout) {
    this.rootView = rootView;
    this.gaoDeMapImage = gaoDeMapImage;
    this.layoutMap = layoutMap;
    this.mapAddress = mapAddress;
    this.mapText = mapText;
    this.txtShowLayout = txtShowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind works on the new root; parent only has to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareItemMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gaoDeMapImage;
      ImageView gaoDeMapImage = ViewBindings.findChildViewById(rootView, id);
      if (gaoDeMapImage == null) {
        break missingId;
      }

      // layoutMap is the root itself, cast between lookups. It needs no id check, but a root that
      // is not a RelativeLayout throws ClassCastException here, after gaoDeMapImage has already
      // been found.
      RelativeLayout layoutMap = (RelativeLayout) rootView;

      id = R.id.mapAddress;
      TextView mapAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapAddress == null) {
        break missingId;
      }

      id = R.id.mapText;
      TextView mapText = ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      // This is the only LinearLayout child. If the view under txtShowLayout has another type, the
      // assignment from the generic lookup throws ClassCastException instead of the missing-view
      // error.
      id = R.id.txtShowLayout;
      LinearLayout txtShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtShowLayout == null) {
        break missingId;
      }

      return new ItemShareItemMapBinding((RelativeLayout) rootView, gaoDeMapImage, layoutMap,
          mapAddress, mapText, txtShowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
