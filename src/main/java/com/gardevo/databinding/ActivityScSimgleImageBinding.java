/*
 * Binds the activity_sc_simgle_image layout, rooted in a RelativeLayout, to four typed views: an
 * ImageView, a LinearLayout, a ProgressBar and a PhotoView. Both inflate overloads end in bind.
 * bind finds the four ids in order and constructs the binding only when all are present, throwing
 * on the first one that is absent.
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

/**
 * Binding for activity_sc_simgle_image. scImageView is typed as PhotoView from
 * com.gardevo.widget.imageviw_sc, so the layout must declare that class at this id.
 */
public final class ActivityScSimgleImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDownFile;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PhotoView scImageView;

  private ActivityScSimgleImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnDownFile, @NonNull LinearLayout btnLayout, @NonNull ProgressBar progress,
      @NonNull PhotoView scImageView) {
    this.rootView = rootView;
    this.btnDownFile = btnDownFile;
    this.btnLayout = btnLayout;
    this.progress = progress;
    this.scImageView = scImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScSimgleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller adds getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScSimgleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root rather than the parent; attaching below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sc_simgle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScSimgleImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDownFile;
      ImageView btnDownFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDownFile == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scImageView;
      // The variable's type fixes the cast inside findChildViewById, so a view of another class at
      // scImageView throws ClassCastException rather than yielding null.
      PhotoView scImageView = ViewBindings.findChildViewById(rootView, id);
      if (scImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityScSimgleImageBinding((RelativeLayout) rootView, btnDownFile, btnLayout,
          progress, scImageView);
    }
    // If progress is absent, for example, id holds R.id.progress, scImageView is never searched,
    // and the message names progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
