/*
 * Holds the four required views of the item_history_map layout under a RelativeLayout root, built
 * either by inflating that layout or by binding an existing tree. inflate creates the views and
 * hands the root to bind. bind resolves gaoDeMapImage, mapAddress, mapText and txtShowLayout in
 * that order and passes them to the private constructor. Once built, the fields never change.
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

public final class ItemHistoryMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gaoDeMapImage;

  @NonNull
  public final TextView mapAddress;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final LinearLayout txtShowLayout;

  private ItemHistoryMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gaoDeMapImage, @NonNull TextView mapAddress, @NonNull TextView mapText,
      @NonNull LinearLayout txtShowLayout) {
    this.rootView = rootView;
    this.gaoDeMapImage = gaoDeMapImage;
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
  public static ItemHistoryMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attaching happens below via addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryMapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // findChildViewById searches the views beneath rootView and its result is cast to the
      // declared type, so a view with this ID but another class throws ClassCastException here
      // rather than yielding null.
      id = R.id.gaoDeMapImage;
      ImageView gaoDeMapImage = ViewBindings.findChildViewById(rootView, id);
      if (gaoDeMapImage == null) {
        break missingId;
      }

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

      id = R.id.txtShowLayout;
      LinearLayout txtShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtShowLayout == null) {
        break missingId;
      }

      return new ItemHistoryMapBinding((RelativeLayout) rootView, gaoDeMapImage, mapAddress,
          mapText, txtShowLayout);
    }
    // id names whichever lookup broke out, since each step assigns it before searching; if
    // txtShowLayout alone is absent, the exception reports txtShowLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
