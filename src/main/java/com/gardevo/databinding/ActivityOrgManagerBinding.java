/*
 * Turns the activity_org_manager layout into an object whose typed fields point at its four
 * required children, so callers need no id lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind finds each child by id and, only when all are present, passes them with
 * the root to the private constructor. A root of any other class, or a missing or wrongly typed
 * child, ends in an exception, so a returned binding always has every field set.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityOrgManagerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView orgGridview;

  @NonNull
  public final LinearLayout orgInfoView;

  @NonNull
  public final RecyclerView otherGridview;

  @NonNull
  public final RecyclerView topGridview;

  private ActivityOrgManagerBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView orgGridview, @NonNull LinearLayout orgInfoView,
      @NonNull RecyclerView otherGridview, @NonNull RecyclerView topGridview) {
    this.rootView = rootView;
    this.orgGridview = orgGridview;
    this.orgInfoView = orgInfoView;
    this.otherGridview = otherGridview;
    this.topGridview = topGridview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params; the caller sets it as content or
    // adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach stays false lets the parent supply layout params but still
    // returns the root itself, which bind needs. The add is then done by hand. A true
    // attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_org_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.org_gridview;
      // findChildViewById searches below rootView and returns null when no view has the id; a view
      // found under the id but of another class fails the assignment with ClassCastException.
      RecyclerView orgGridview = ViewBindings.findChildViewById(rootView, id);
      if (orgGridview == null) {
        break missingId;
      }

      id = R.id.org_info_view;
      LinearLayout orgInfoView = ViewBindings.findChildViewById(rootView, id);
      if (orgInfoView == null) {
        break missingId;
      }

      id = R.id.other_gridview;
      RecyclerView otherGridview = ViewBindings.findChildViewById(rootView, id);
      if (otherGridview == null) {
        break missingId;
      }

      id = R.id.top_gridview;
      RecyclerView topGridview = ViewBindings.findChildViewById(rootView, id);
      if (topGridview == null) {
        break missingId;
      }

      // rootView must itself be a NestedScrollView or this cast throws.
      return new ActivityOrgManagerBinding((NestedScrollView) rootView, orgGridview, orgInfoView,
          otherGridview, topGridview);
    }
    // The numeric id becomes its resource name for the message. For example, if only top_gridview
    // is absent, the first three lookups pass and the message names top_gridview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
