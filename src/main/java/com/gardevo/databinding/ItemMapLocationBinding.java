/*
 * Wraps the item_map_location layout so callers get its RelativeLayout root and three child views
 * as typed final fields. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each child by id and returns a binding, or throws an exception naming the first id it
 * could not find. bind can also be called directly on a tree that was inflated elsewhere.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemMapLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemChange;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView selected;

  /**
   * Private and called only from bind, after each argument has passed a null check, so every
   * instance holds all three views.
   */
  private ItemMapLocationBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemChange,
      @NonNull TextView itemName, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.itemChange = itemChange;
    this.itemName = itemName;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while root stays the inflated
    // view rather than the parent, which is what bind needs. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. For example, if item_name is absent, item_change passes and id ends as
    // R.id.item_name.
    missingId: {
      id = R.id.item_change;
      TextView itemChange = ViewBindings.findChildViewById(rootView, id);
      if (itemChange == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout, even after
      // every lookup succeeded.
      return new ItemMapLocationBinding((RelativeLayout) rootView, itemChange, itemName, selected);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
