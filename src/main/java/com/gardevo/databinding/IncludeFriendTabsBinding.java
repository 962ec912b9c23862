/*
 * Binds the include_friend_tabs layout, whose ConstraintLayout root doubles as tabView, to three
 * LinearLayout children, tabView1 to tabView3. Both inflate overloads inflate the layout and hand
 * it to bind. bind also accepts a view inflated elsewhere and returns an instance only when all
 * three children are found; otherwise it throws.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

/**
 * 好友 链接那几个按钮
 */
public final class IncludeFriendTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tabView;

  @NonNull
  public final LinearLayout tabView1;

  @NonNull
  public final LinearLayout tabView2;

  @NonNull
  public final LinearLayout tabView3;

  private IncludeFriendTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tabView, @NonNull LinearLayout tabView1,
      @NonNull LinearLayout tabView2, @NonNull LinearLayout tabView3) {
    this.rootView = rootView;
    this.tabView = tabView;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.tabView3 = tabView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFriendTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFriendTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here: the view is inflated detached with the parent's layout
    // params, then added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_friend_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFriendTabsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order tabView1, tabView2, tabView3 and stop at the first miss; if
    // tabView2 and tabView3 are both absent, only tabView2 is named in the error.
    missingId: {
      // tabView is the root itself, so it equals getRoot(); a root that is not a ConstraintLayout
      // fails here with ClassCastException before any lookup.
      ConstraintLayout tabView = (ConstraintLayout) rootView;

      id = R.id.tabView1;
      LinearLayout tabView1 = ViewBindings.findChildViewById(rootView, id);
      if (tabView1 == null) {
        break missingId;
      }

      id = R.id.tabView2;
      LinearLayout tabView2 = ViewBindings.findChildViewById(rootView, id);
      if (tabView2 == null) {
        break missingId;
      }

      id = R.id.tabView3;
      LinearLayout tabView3 = ViewBindings.findChildViewById(rootView, id);
      if (tabView3 == null) {
        break missingId;
      }

      return new IncludeFriendTabsBinding((ConstraintLayout) rootView, tabView, tabView1, tabView2,
          tabView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
