/*
 * Binds the activity_selecte_group layout, whose ConstraintLayout root holds a SwipeRefreshLayout,
 * a RecyclerView and an empty-state block made of a LinearLayout, an ImageView and a TextView.
 * inflate creates the view tree and passes it to bind. bind finds five children by ID and
 * constructs the binding only if all are present; otherwise it throws, naming the first absent ID.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

// 选择群组界面Binding布局
public final class ActivitySelecteGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout1;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final SwipeRefreshLayout reflushView;

  @NonNull
  public final TextView textEmpty;

  private ActivitySelecteGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout1, @NonNull RecyclerView groupList,
      @NonNull ImageView imgEmpty, @NonNull SwipeRefreshLayout reflushView,
      @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.emptyLayout1 = emptyLayout1;
    this.groupList = groupList;
    this.imgEmpty = imgEmpty;
    this.reflushView = reflushView;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelecteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params, and the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelecteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selecte_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelecteGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. ViewBindings.findChildViewById searches the descendants of
    // rootView, and a null result jumps past the return to the error path, with id still holding
    // the failed lookup.
    missingId: {
      id = R.id.emptyLayout1;
      LinearLayout emptyLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout1 == null) {
        break missingId;
      }

      id = R.id.group_list;
      RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.reflushView;
      SwipeRefreshLayout reflushView = ViewBindings.findChildViewById(rootView, id);
      if (reflushView == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      return new ActivitySelecteGroupBinding((ConstraintLayout) rootView, emptyLayout1, groupList,
          imgEmpty, reflushView, textEmpty);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing textEmpty
    // gives a message ending in id/textEmpty. The NullPointerException signals that the layout and
    // this class disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
