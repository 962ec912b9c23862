/*
 * Gives typed access to the two views of the activity_register_succeed layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up next and then tv_later
 * and constructs the binding only when both exist; otherwise it throws and no instance is
 * returned.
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

public final class ActivityRegisterSucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvLater;

  private ActivityRegisterSucceedBinding(@NonNull LinearLayout rootView, @NonNull TextView next,
      @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.next = next;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new root itself; attaching is done below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSucceedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a LinearLayout.
      return new ActivityRegisterSucceedBinding((LinearLayout) rootView, next, tvLater);
    }
    // id still holds the lookup that failed, so if next is absent tv_later is never searched and
    // the error names next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
