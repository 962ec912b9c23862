/*
 * Binds the activity_new_friend layout, whose LinearLayout root must contain a RecyclerView with
 * id rv_userList_order_friend, into an object that exposes that list as rvUserListOrderFriend.
 * Both inflate overloads end in bind, and getRoot returns the root for placement.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityNewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUserListOrderFriend;

  private ActivityNewFriendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUserListOrderFriend) {
    this.rootView = rootView;
    this.rvUserListOrderFriend = rvUserListOrderFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the root layout params from
    // parent without attaching it twice; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only required view, so a failed bind always reports rv_userList_order_friend.
      id = R.id.rv_userList_order_friend;
      RecyclerView rvUserListOrderFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvUserListOrderFriend == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type raises ClassCastException.
      return new ActivityNewFriendBinding((LinearLayout) rootView, rvUserListOrderFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
