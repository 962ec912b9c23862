/*
 * Holds typed references to the views of the popupwindow_down_img layout: a LinearLayout root, the
 * toCancel TextView and the toPhoto LinearLayout. Both inflate overloads lead into bind, which
 * looks each child up by id and either builds the holder or throws with the first missing id. The
 * root is stored twice, once privately for getRoot and once in the public rootView field, and both
 * hold the same object.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class PopupwindowDownImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView toCancel;

  @NonNull
  public final LinearLayout toPhoto;

  private PopupwindowDownImgBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull TextView toCancel, @NonNull LinearLayout toPhoto) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.toCancel = toCancel;
    this.toPhoto = toPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopupwindowDownImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowDownImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the inflater never attaches the view, and parent
    // only supplies layout params; attaching is done explicitly below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_down_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowDownImgBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of reaching the missing-id path.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.toCancel;
      TextView toCancel = ViewBindings.findChildViewById(rootView, id);
      if (toCancel == null) {
        break missingId;
      }

      id = R.id.toPhoto;
      LinearLayout toPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toPhoto == null) {
        break missingId;
      }

      return new PopupwindowDownImgBinding((LinearLayout) rootView, rootView_, toCancel, toPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
