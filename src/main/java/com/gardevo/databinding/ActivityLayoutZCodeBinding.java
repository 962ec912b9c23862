/*
 * Wraps the inflated activity_layout_z_code layout and keeps direct references to four of its
 * child views, so callers need no findViewById calls of their own. Both inflate overloads lead
 * into bind, which finds each child by ID, casts the root to FrameLayout and builds the instance
 * through the private constructor. Every field is final, so a built binding's references do not
 * change.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityLayoutZCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete FrameLayout type, so callers can use FrameLayout methods
   * without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnGallery;

  @NonNull
  public final ImageButton btnWechat;

  @NonNull
  public final LinearLayout toCutLayout;

  @NonNull
  public final ImageView userZCode;

  private ActivityLayoutZCodeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnGallery, @NonNull ImageButton btnWechat,
      @NonNull LinearLayout toCutLayout, @NonNull ImageView userZCode) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.btnWechat = btnWechat;
    this.toCutLayout = toCutLayout;
    this.userZCode = userZCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutZCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutZCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build LayoutParams of the parent's type.
    // Attaching is done separately, so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_layout_z_code, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutZCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnGallery;
      // findChildViewById searches the root's descendants at any depth, but not the root itself.
      ImageButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnWechat;
      ImageButton btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.toCutLayout;
      LinearLayout toCutLayout = ViewBindings.findChildViewById(rootView, id);
      if (toCutLayout == null) {
        break missingId;
      }

      id = R.id.userZCode;
      ImageView userZCode = ViewBindings.findChildViewById(rootView, id);
      if (userZCode == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException instead of the
      // missing-view NullPointerException.
      return new ActivityLayoutZCodeBinding((FrameLayout) rootView, btnGallery, btnWechat,
          toCutLayout, userZCode);
    }
    // Reached only through a break, so id still holds the ID of the failed lookup. For example, if
    // userZCode is absent, id is R.id.userZCode, and the message ends with its resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
