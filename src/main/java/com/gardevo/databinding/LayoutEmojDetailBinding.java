/*
 * Holds the inflated layout_emoj_detail tree: a LinearLayout root plus the imageViewEmoj ImageView
 * found inside it. The one-argument inflate delegates with no parent, and the three-argument one
 * inflates and optionally adds the tree to parent. Both end in bind, which can also be used on a
 * tree inflated elsewhere.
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

public final class LayoutEmojDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewEmoj;

  private LayoutEmojDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewEmoj) {
    this.rootView = rootView;
    this.imageViewEmoj = imageViewEmoj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_emoj_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewEmoj;
      ImageView imageViewEmoj = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmoj == null) {
        break missingId;
      }

      return new LayoutEmojDetailBinding((LinearLayout) rootView, imageViewEmoj);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
