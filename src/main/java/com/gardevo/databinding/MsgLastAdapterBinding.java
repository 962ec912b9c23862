/*
 * Builds a typed holder for the msg_last_adapter layout, whose root is a SwipeLayout holding a
 * LinearLayout and two Buttons. bind looks up the three child ids, reuses the root as the
 * swipeLayout field, and calls the private constructor only when every lookup succeeds; both
 * inflate overloads funnel into bind.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.gardevo.R;

public final class MsgLastAdapterBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button setTop;

  /**
   * Not looked up by id: bind sets it to the root, so it and getRoot return the same SwipeLayout.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private MsgLastAdapterBinding(@NonNull SwipeLayout rootView, @NonNull LinearLayout bottomWrapper,
      @NonNull Button delete, @NonNull Button setTop, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.delete = delete;
    this.setTop = setTop;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLastAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLastAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; the root is attached afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_last_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLastAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go bottom_wrapper, delete, setTop; the first missing id stops the search and is
      // the one reported.
      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.setTop;
      Button setTop = ViewBindings.findChildViewById(rootView, id);
      if (setTop == null) {
        break missingId;
      }

      // The root must be a SwipeLayout, or this cast throws ClassCastException; it runs only after
      // all three child lookups have succeeded.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new MsgLastAdapterBinding((SwipeLayout) rootView, bottomWrapper, delete, setTop,
          swipeLayout);
    }
    // The error text holds the full resource name of the missing id, for example one ending in
    // id/delete, and is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
