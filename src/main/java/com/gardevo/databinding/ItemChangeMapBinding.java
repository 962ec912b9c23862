/*
 * Binds the item_change_map layout, a RelativeLayout root with a single TextView, itemChange. The
 * inflate overloads inflate it detached and pass it to bind, which returns an instance or throws
 * when itemChange cannot be found.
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

public final class ItemChangeMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemChange;

  private ItemChangeMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemChange) {
    this.rootView = rootView;
    this.itemChange = itemChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so only the parent's layout params apply; a requested attach
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_change;
      TextView itemChange = ViewBindings.findChildViewById(rootView, id);
      if (itemChange == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemChangeMapBinding((RelativeLayout) rootView, itemChange);
    }
    // This is reached only by the break, so id is R.id.item_change and the message ends in
    // id/item_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
