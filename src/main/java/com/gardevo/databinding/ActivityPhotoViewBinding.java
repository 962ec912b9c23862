/*
 * Gives typed access to the activity_photo_view layout: a RelativeLayout root with five required
 * children, including a PhotoView and a progress bar. inflate creates the tree and passes it to
 * bind. bind looks up each child by id under the root and builds the binding only if all five
 * exist. A missing child raises NullPointerException, a wrong class raises ClassCastException, so
 * a returned binding always has every field set.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.imageviw_sc.PhotoView;

public final class ActivityPhotoViewBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDownFile;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RelativeLayout photoViewBack;

  @NonNull
  public final ProgressBar progress;

  private ActivityPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnDownFile, @NonNull LinearLayout btnLayout,
      @NonNull PhotoView photoView, @NonNull RelativeLayout photoViewBack,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnDownFile = btnDownFile;
    this.btnLayout = btnLayout;
    this.photoView = photoView;
    this.photoViewBack = photoViewBack;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params while the root itself is returned for bind. A
    // true attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnDownFile;
      // Returns null when no descendant of rootView has the id; a view of another class under the
      // id throws ClassCastException when assigned.
      ImageView btnDownFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDownFile == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // The view under photo_view must be a PhotoView or a subclass of it, or this assignment
      // throws.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.photo_view_back;
      RelativeLayout photoViewBack = ViewBindings.findChildViewById(rootView, id);
      if (photoViewBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityPhotoViewBinding((RelativeLayout) rootView, btnDownFile, btnLayout,
          photoView, photoViewBack, progress);
    }
    // Names only the first id that failed. For example, if both photo_view and progress are
    // absent, the message names photo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
