/*
 * Binds the include_login_ad layout to a TextView jumpLoading, an ImageView loadingMainImg and the
 * RelativeLayout root, which layoutLoading also refers to. The inflate overloads inflate the
 * layout detached and pass it to bind, which either returns an instance with all fields set or
 * throws naming the missing view.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class IncludeLoginAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView jumpLoading;

  @NonNull
  public final RelativeLayout layoutLoading;

  @NonNull
  public final ImageView loadingMainImg;

  private IncludeLoginAdBinding(@NonNull RelativeLayout rootView, @NonNull TextView jumpLoading,
      @NonNull RelativeLayout layoutLoading, @NonNull ImageView loadingMainImg) {
    this.rootView = rootView;
    this.jumpLoading = jumpLoading;
    this.layoutLoading = layoutLoading;
    this.loadingMainImg = loadingMainImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout params; with
    // attachToParent true the view is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.include_login_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The jump_loading lookup runs before the root cast, so a missing jump_loading is reported
      // even when the root's type is wrong.
      id = R.id.jump_loading;
      TextView jumpLoading = ViewBindings.findChildViewById(rootView, id);
      if (jumpLoading == null) {
        break missingId;
      }

      // This is the same object as getRoot(); a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout layoutLoading = (RelativeLayout) rootView;

      id = R.id.loadingMainImg;
      ImageView loadingMainImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMainImg == null) {
        break missingId;
      }

      return new IncludeLoginAdBinding((RelativeLayout) rootView, jumpLoading, layoutLoading,
          loadingMainImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
