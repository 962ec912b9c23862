/*
 * Binds the activity_system_share layout, whose LinearLayout root contains the FrameLayout
 * layoutShareUserList and a RecyclerView, to public final fields. The inflate overloads inflate
 * the layout and defer to bind. bind resolves both children by id in order and constructs the
 * binding only if both are present. A missing child ends in a NullPointerException naming that
 * child's resource, so the fields are never null on a returned instance.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivitySystemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutShareUserList;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySystemShareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutShareUserList, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutShareUserList = layoutShareUserList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root layout params from that
    // parent yet returns the root itself. A true attachToParent then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_system_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.layoutShareUserList;
      FrameLayout layoutShareUserList = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareUserList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySystemShareBinding((LinearLayout) rootView, layoutShareUserList,
          recyclerView);
    }
    // If layoutShareUserList is absent, the check for recyclerView is never reached, so only the
    // first missing id is reported even when both are gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
