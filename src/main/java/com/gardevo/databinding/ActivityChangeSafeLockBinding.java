/*
 * Binds the activity_change_safe_lock layout, a FrameLayout root with an image and the app's
 * PinLockView, to typed fields. inflate creates the view tree and calls bind. bind requires both
 * children, found by id, before it constructs the binding.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.lock.PinLockView;

public final class ActivityChangeSafeLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackWhite;

  /**
   * Typed as PinLockView; if the view under R.id.pinLockView is of another class, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final PinLockView pinLockView;

  private ActivityChangeSafeLockBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackWhite, @NonNull PinLockView pinLockView) {
    this.rootView = rootView;
    this.ivBackWhite = ivBackWhite;
    this.pinLockView = pinLockView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeSafeLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and its layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeSafeLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_safe_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeSafeLockBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // iv_back_white is checked first, so if both views are missing, the message names only
    // iv_back_white.
    missingId: {
      id = R.id.iv_back_white;
      ImageView ivBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWhite == null) {
        break missingId;
      }

      id = R.id.pinLockView;
      PinLockView pinLockView = ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new ActivityChangeSafeLockBinding((FrameLayout) rootView, ivBackWhite, pinLockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
