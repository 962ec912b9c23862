/*
 * Binds the activity_login_device_mgr layout, a LinearLayout root that must hold a RecyclerView
 * with ID recyclerView. inflate creates the tree and bind checks for that child. bind either
 * returns a binding over both views or throws a NullPointerException that names the ID.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityLoginDeviceMgrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLoginDeviceMgrBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDeviceMgrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDeviceMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if requested, is done by the following addView
    // so that bind receives the LinearLayout root.
    View root = inflater.inflate(R.layout.activity_login_device_mgr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDeviceMgrBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Finds the first descendant with this ID below the root; the root itself is not checked.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityLoginDeviceMgrBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
