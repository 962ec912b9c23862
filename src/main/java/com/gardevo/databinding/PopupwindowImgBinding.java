/*
 * Binds the popupwindow_img layout, whose LinearLayout root holds one required ImageView,
 * imagePop. Either inflate overload inflates the layout and hands the root to bind, which finds
 * imagePop by id and throws with that id's resource name if it is absent. The root appears both as
 * getRoot's private field and as the public rootView field, and both point at the same
 * LinearLayout.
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

public final class PopupwindowImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView imagePop;

  @NonNull
  public final LinearLayout rootView;

  private PopupwindowImgBinding(@NonNull LinearLayout rootView_, @NonNull ImageView imagePop,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.imagePop = imagePop;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopupwindowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here and is not attached to; attaching happens just below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowImgBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      ImageView imagePop = ViewBindings.findChildViewById(rootView, R.id.imagePop);
      if (imagePop == null) {
        id = R.id.imagePop;
        break missingId;
      }

      // The cast comes after the lookup, so a wrong root type surfaces as ClassCastException only
      // once imagePop was found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new PopupwindowImgBinding((LinearLayout) rootView, imagePop, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
