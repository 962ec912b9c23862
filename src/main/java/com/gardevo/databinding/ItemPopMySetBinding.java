/*
 * Binds the item_pop_my_set layout: a RelativeLayout root containing the ListView listViewSet.
 * bind finds the list by id and stores the root in two fields, the private rootView_ behind
 * getRoot and the public rootView.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemPopMySetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ListView listViewSet;

  /**
   * Public alias for the root; it refers to the same view getRoot returns, not to a separate
   * child.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Both RelativeLayout parameters receive the same object from bind, so their order has no
   * effect.
   */
  private ItemPopMySetBinding(@NonNull RelativeLayout rootView_, @NonNull ListView listViewSet,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.listViewSet = listViewSet;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemPopMySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopMySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_my_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopMySetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listViewSet;
      ListView listViewSet = ViewBindings.findChildViewById(rootView, id);
      if (listViewSet == null) {
        break missingId;
      }

      // This local is the root cast again and is passed as the public rootView field, while the
      // cast parameter rootView becomes the private rootView_.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ItemPopMySetBinding((RelativeLayout) rootView, listViewSet, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
