/*
 * Binds the item_change_org layout: a RelativeLayout root, a RelativeLayout contentLayout, a view
 * emptyLayout, an ImageView imgDefSelect and a TextView itemChange. Both inflate overloads inflate
 * the layout without attaching and end in bind, which also accepts an already inflated view. bind
 * checks the four children in a fixed order and either builds an instance with every field set or
 * throws naming the first missing one.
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

/**
 * 切换组织 展示
 */
public final class ItemChangeOrgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * This field is typed as a plain View, so only View members are reachable through it without a
   * cast.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final ImageView imgDefSelect;

  @NonNull
  public final TextView itemChange;

  private ItemChangeOrgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull View emptyLayout,
      @NonNull ImageView imgDefSelect, @NonNull TextView itemChange) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.imgDefSelect = imgDefSelect;
    this.itemChange = itemChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params; attachToParent true means the view is added
    // below, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_change_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeOrgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in the order content_layout, emptyLayout, img_def_select, item_change; if
    // content_layout is present but emptyLayout and item_change are not, the message names
    // emptyLayout.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.img_def_select;
      ImageView imgDefSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgDefSelect == null) {
        break missingId;
      }

      id = R.id.item_change;
      TextView itemChange = ViewBindings.findChildViewById(rootView, id);
      if (itemChange == null) {
        break missingId;
      }

      // Unlike the children, the root is only cast, not looked up; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new ItemChangeOrgBinding((RelativeLayout) rootView, contentLayout, emptyLayout,
          imgDefSelect, itemChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
