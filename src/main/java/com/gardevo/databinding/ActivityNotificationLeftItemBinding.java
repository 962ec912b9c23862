/*
 * Wraps a layout whose root is a SwipeLayout so that callers can reach its bottom LinearLayout and
 * delete button without doing their own id lookups. Both inflate methods build the layout and pass
 * the root to bind. bind finds each required child and, if one is absent, throws with that id's
 * resource name; only when all are found does it call the private constructor. The root is exposed
 * both through getRoot and as swipeLayout, and these are the same object.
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

public final class ActivityNotificationLeftItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final Button delete;

  @NonNull
  public final SwipeLayout swipeLayout;

  private ActivityNotificationLeftItemBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull Button delete,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.delete = delete;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and attaching is
    // done by hand next. A true attachToParent with a null parent therefore fails in addView.
    View root = inflater.inflate(R.layout.activity_notification_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationLeftItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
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

      // No lookup happens here: the root itself is cast, so a root that is not a SwipeLayout
      // throws ClassCastException rather than the missing-view error.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new ActivityNotificationLeftItemBinding((SwipeLayout) rootView, bottomWrapper, delete,
          swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
