/*
 * Binds the item_select_image_ed layout, a LinearLayout root with one required ImageView,
 * imageImgSelect. The inflate overloads build the tree and pass its root to bind, which finds the
 * image by id, casts the root to LinearLayout and returns a holder whose fields cannot change. A
 * missing image causes a NullPointerException naming its id.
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

public final class ItemSelectImageEdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageImgSelect;

  private ItemSelectImageEdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageImgSelect) {
    this.rootView = rootView;
    this.imageImgSelect = imageImgSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageEdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageEdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the new root that bind expects.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_select_image_ed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageEdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageImgSelect;
      ImageView imageImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageImgSelect == null) {
        break missingId;
      }

      return new ItemSelectImageEdBinding((LinearLayout) rootView, imageImgSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
