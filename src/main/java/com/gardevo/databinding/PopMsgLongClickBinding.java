/*
 * Holds a typed reference to the RecyclerView of the pop_msg_long_click layout, whose root is a
 * FrameLayout. inflate parses the layout, optionally adds it to a parent, and hands the root to
 * bind, which finds recycler_pop_view or throws a NullPointerException naming that id.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class PopMsgLongClickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerPopView;

  private PopMsgLongClickBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerPopView) {
    this.rootView = rootView;
    this.recyclerPopView = recyclerPopView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMsgLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMsgLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards means the flag only has
    // effect with a non-null parent; true with null fails at addView.
    View root = inflater.inflate(R.layout.pop_msg_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMsgLongClickBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.recycler_pop_view;
      RecyclerView recyclerPopView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPopView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is given a root of another type.
      return new PopMsgLongClickBinding((FrameLayout) rootView, recyclerPopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
