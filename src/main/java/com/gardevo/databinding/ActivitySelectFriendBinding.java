/*
 * Holds typed references to the views of the activity_select_friend layout so callers avoid
 * repeated lookups. Callers either inflate the layout, which feeds the new root into bind, or call
 * bind on a view they already have. bind resolves six child IDs in a fixed order and builds the
 * instance only when every one is found. All references are final and set once in the private
 * constructor, so an instance always matches the one root it was bound from.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.HintSideBar;

// 选择好友界面Binding布局
public final class ActivitySelectFriendBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the given root to RelativeLayout, so
   * a layout whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView create;

  @NonNull
  public final HintSideBar hintSideBar;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  private ActivitySelectFriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView create, @NonNull HintSideBar hintSideBar,
      @NonNull RecyclerView rvUserList, @NonNull TextView title,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.create = create;
    this.hintSideBar = hintSideBar;
    this.rvUserList = rvUserList;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, so the parent is used
    // only to compute layout params, and the view is added by hand below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, and the first null breaks out of this
    // block. id then names the view that was missing: if back and create are found but hintSideBar
    // is not, the error reports the hintSideBar resource name.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.hintSideBar;
      HintSideBar hintSideBar = ViewBindings.findChildViewById(rootView, id);
      if (hintSideBar == null) {
        break missingId;
      }

      id = R.id.rv_userList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivitySelectFriendBinding((RelativeLayout) rootView, back, create, hintSideBar,
          rvUserList, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
