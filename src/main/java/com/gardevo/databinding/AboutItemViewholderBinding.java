/*
 * Holds typed references to the views of the about_item_viewholder layout. An instance comes
 * either from inflate, which inflates the layout, optionally attaches it and then calls bind, or
 * from bind directly on an existing view tree. bind looks up the one child view by id and throws
 * if it is absent, so a constructed binding never holds a null view.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class AboutItemViewholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutSetting;

  @NonNull
  public final TextView nameView;

  private AboutItemViewholderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutSetting, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.layoutSetting = layoutSetting;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutItemViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout parameters while attaching is done by
    // hand below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.about_item_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutItemViewholderBinding bind(@NonNull View rootView) {
    // layoutSetting is the root view itself, not a looked-up child, so this field and getRoot()
    // return the same object.
    RelativeLayout layoutSetting = (RelativeLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new AboutItemViewholderBinding((RelativeLayout) rootView, layoutSetting, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
