/*
 * Binds the activity_loading layout: a RelativeLayout root with six required children, namely two
 * LinearLayouts, two ImageViews, a ProgressBar and a TextView. The inflate overloads create the
 * tree and pass it to bind. bind looks the children up in field order and stops at the first
 * absent one with a NullPointerException that names its ID. A binding is produced only when all
 * six are found, and its fields then stay fixed.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout centerContent;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout layoutVersion;

  @NonNull
  public final ImageView logoImg;

  /**
   * Typed as ProgressBar, so the view with ID progress must be a ProgressBar or a subclass of it,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView setTextProgre;

  private ActivityLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout centerContent, @NonNull ImageView imageView3,
      @NonNull LinearLayout layoutVersion, @NonNull ImageView logoImg,
      @NonNull ProgressBar progress, @NonNull TextView setTextProgre) {
    this.rootView = rootView;
    this.centerContent = centerContent;
    this.imageView3 = imageView3;
    this.layoutVersion = layoutVersion;
    this.logoImg = logoImg;
    this.progress = progress;
    this.setTextProgre = setTextProgre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form with no parent and no attaching, so the root carries no
    // LayoutParams taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    // Attaching comes after inflation so that bind still receives this layout's root. Passing true
    // with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.centerContent;
      LinearLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The resource ID is R.id.layout_version while the field is layoutVersion, so any lookup by
      // ID must use the underscore form.
      id = R.id.layout_version;
      LinearLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This is the last of the six checks. If only it fails, the five views already found are
      // dropped and the exception names setTextProgre.
      id = R.id.setTextProgre;
      TextView setTextProgre = ViewBindings.findChildViewById(rootView, id);
      if (setTextProgre == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. Swapping two of the same type, such as
      // imageView3 and logoImg, would still compile but would wire the wrong views.
      return new ActivityLoadingBinding((RelativeLayout) rootView, centerContent, imageView3,
          layoutVersion, logoImg, progress, setTextProgre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
