/*
 * Binds the item_plus_item layout, whose RelativeLayout root holds a child ImageView. bind looks
 * up imageView and exposes the root twice, as getRoot and as itemPlusLayout, and both inflate
 * methods end in bind.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemPlusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as the root; bind casts the root instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout itemPlusLayout;

  private ItemPlusItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout itemPlusLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemPlusLayout = itemPlusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the layout root rather than the parent; addView attaches it
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_plus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlusItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout; this runs only
      // after imageView was found.
      RelativeLayout itemPlusLayout = (RelativeLayout) rootView;

      return new ItemPlusItemBinding((RelativeLayout) rootView, imageView, itemPlusLayout);
    }
    // Reached only when imageView is absent, since it is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
