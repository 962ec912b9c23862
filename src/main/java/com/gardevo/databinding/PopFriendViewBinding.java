/*
 * Holds typed references to the views of the pop_friend_view layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which finds layout_content and pop_list_view
 * under the root and throws a NullPointerException naming the first id it cannot find.
 * popRootLayout and the value returned by getRoot are the same RelativeLayout object.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class PopFriendViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ListView popListView;

  @NonNull
  public final RelativeLayout popRootLayout;

  private PopFriendViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull ListView popListView,
      @NonNull RelativeLayout popRootLayout) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.popListView = popListView;
    this.popRootLayout = popRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFriendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the result is not attached anywhere, and the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFriendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_friend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFriendViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.pop_list_view;
      ListView popListView = ViewBindings.findChildViewById(rootView, id);
      if (popListView == null) {
        break missingId;
      }

      // No lookup is done for popRootLayout: the root view itself is used, so this step cannot
      // fail, though the casts throw ClassCastException if the root is not a RelativeLayout.
      RelativeLayout popRootLayout = (RelativeLayout) rootView;

      return new PopFriendViewBinding((RelativeLayout) rootView, layoutContent, popListView,
          popRootLayout);
    }
    // getResourceName resolves the int id held at the failed lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
