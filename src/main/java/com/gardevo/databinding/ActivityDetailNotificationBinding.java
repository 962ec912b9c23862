/*
 * Binds the activity_detail_notification layout, a RelativeLayout root, to typed fields: a Button,
 * a LinearLayout, a CheckBox, a RecyclerView and a SwipeRefreshLayout. The inflate methods pass
 * the inflated root to bind. bind finds each child by id in field order and throws on the first
 * one missing, so each view field of a returned instance refers to a found view.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityDetailNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final LinearLayout buttonEdtLayout;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SwipeRefreshLayout from androidx, so the view with id refresh_view must be one or a subclass.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  /**
   * Private, so only bind creates instances, and it passes only views it has found.
   */
  private ActivityDetailNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonDelete, @NonNull LinearLayout buttonEdtLayout,
      @NonNull CheckBox checkAll, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonEdtLayout = buttonEdtLayout;
    this.checkAll = checkAll;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root parent-derived layout params. false returns the root itself
    // instead of parent.
    View root = inflater.inflate(R.layout.activity_detail_notification, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block. id then names the view that was not
    // found.
    missingId: {
      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdtLayout;
      LinearLayout buttonEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdtLayout == null) {
        break missingId;
      }

      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      // Looks up R.id.recyclerView, an id distinct from the recycler_view used by the
      // group-selection bindings, though the field name is the same.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is refresh_view, while the other ids in this binding are camelCase. The field name
      // refreshView differs from its id.
      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new ActivityDetailNotificationBinding((RelativeLayout) rootView, buttonDelete,
          buttonEdtLayout, checkAll, recyclerView, refreshView);
    }
    // Reports only the first missing id, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
