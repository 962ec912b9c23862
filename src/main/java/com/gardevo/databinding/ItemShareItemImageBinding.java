/*
 * Binds item_share_item_image, a LinearLayout root with one required ImageView, magImage. inflate
 * builds the tree, and bind finds magImage by id. bind returns a binding, or throws a
 * NullPointerException naming magImage's resource if it is absent.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemShareItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView magImage;

  private ItemShareItemImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView magImage) {
    this.rootView = rootView;
    this.magImage = magImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root for bind. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_share_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so that the code after the block can name this view when
      // the lookup returns null.
      id = R.id.magImage;
      ImageView magImage = ViewBindings.findChildViewById(rootView, id);
      if (magImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemShareItemImageBinding((LinearLayout) rootView, magImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
