/*
 * Binds the activity_my_collect layout, rooted at a RelativeLayout, to six typed children: a
 * TextView, two RelativeLayouts, a ConstraintLayout, a RecyclerView and a SwipeRefreshLayout.
 * Callers reach it through inflate, which creates the tree and optionally adds it to a parent, or
 * through bind on a tree they already have. bind checks the six ids in a fixed order and builds
 * the instance only when all are found, so each public field holds a non-null view.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityMyCollectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the RelativeLayout at the top of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView collection;

  @NonNull
  public final RelativeLayout moreSelectToDelete;

  @NonNull
  public final RelativeLayout moreSelectToOther;

  @NonNull
  public final ConstraintLayout moreShareEdtLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout reflushView;

  private ActivityMyCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView collection, @NonNull RelativeLayout moreSelectToDelete,
      @NonNull RelativeLayout moreSelectToOther,
      @NonNull ConstraintLayout moreShareEdtLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout reflushView) {
    this.rootView = rootView;
    this.collection = collection;
    this.moreSelectToDelete = moreSelectToDelete;
    this.moreSelectToOther = moreSelectToOther;
    this.moreShareEdtLayout = moreShareEdtLayout;
    this.recyclerView = recyclerView;
    this.reflushView = reflushView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. attachToParent is applied by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in the order of the fields. If both collection and reflushView are absent, the
    // exception names collection, because it is tried first and the break skips the rest.
    missingId: {
      id = R.id.collection;
      TextView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.moreSelectToDelete;
      RelativeLayout moreSelectToDelete = ViewBindings.findChildViewById(rootView, id);
      if (moreSelectToDelete == null) {
        break missingId;
      }

      id = R.id.moreSelectToOther;
      RelativeLayout moreSelectToOther = ViewBindings.findChildViewById(rootView, id);
      if (moreSelectToOther == null) {
        break missingId;
      }

      id = R.id.moreShareEdtLayout;
      ConstraintLayout moreShareEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreShareEdtLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reflushView;
      SwipeRefreshLayout reflushView = ViewBindings.findChildViewById(rootView, id);
      if (reflushView == null) {
        break missingId;
      }

      // The constructor is reached only after all six lookups succeed. rootView must itself be a
      // RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityMyCollectBinding((RelativeLayout) rootView, collection,
          moreSelectToDelete, moreSelectToOther, moreShareEdtLayout, recyclerView, reflushView);
    }
    // The name has the form package:type/entry, so a missing reflushView reads as
    // "com.gardevo:id/reflushView" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException rather than a null return, so callers of inflate
    // or bind never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
