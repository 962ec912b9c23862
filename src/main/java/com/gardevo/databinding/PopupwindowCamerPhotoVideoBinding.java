/*
 * Holds typed references to the views of the popupwindow_camer_photo_video layout: three
 * TextViews, toCancel, toPhoto and toVideo, plus the LinearLayout root. The root is exposed twice,
 * through getRoot from the private root field and through the public rootView field, both the same
 * object. Both inflate overloads end in bind, which checks the three ids in order and throws a
 * NullPointerException naming the first one absent.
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

public final class PopupwindowCamerPhotoVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same LinearLayout as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView toCancel;

  @NonNull
  public final TextView toPhoto;

  @NonNull
  public final TextView toVideo;

  private PopupwindowCamerPhotoVideoBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootView, @NonNull TextView toCancel, @NonNull TextView toPhoto,
      @NonNull TextView toVideo) {
    this.root = root;
    this.rootView = rootView;
    this.toCancel = toCancel;
    this.toPhoto = toPhoto;
    this.toVideo = toVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupwindowCamerPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCamerPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching happens below only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.popupwindow_camer_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCamerPhotoVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Taken directly from the argument with no lookup, so a non-LinearLayout root throws
      // ClassCastException here before any id is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.toCancel;
      TextView toCancel = ViewBindings.findChildViewById(rootView, id);
      if (toCancel == null) {
        break missingId;
      }

      id = R.id.toPhoto;
      TextView toPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toPhoto == null) {
        break missingId;
      }

      id = R.id.toVideo;
      TextView toVideo = ViewBindings.findChildViewById(rootView, id);
      if (toVideo == null) {
        break missingId;
      }

      return new PopupwindowCamerPhotoVideoBinding((LinearLayout) rootView, rootView_, toCancel,
          toPhoto, toVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
