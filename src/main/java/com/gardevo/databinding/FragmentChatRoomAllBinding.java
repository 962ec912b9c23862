/*
 * Binds the fragment_chat_room_all layout, with a FrameLayout root, to one RecyclerView found by
 * the rv_userList id. inflate creates the tree and passes its root to bind. bind either returns a
 * binding with the list set or throws a NullPointerException naming the missing id.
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

public final class FragmentChatRoomAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvUserList;

  private FragmentChatRoomAllBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvUserList) {
    this.rootView = rootView;
    this.rvUserList = rvUserList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the root is attached afterwards, so bind always receives the
    // layout's own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_room_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants for rv_userList. The root must be a FrameLayout for the cast
   * at construction to succeed.
   */
  @NonNull
  public static FragmentChatRoomAllBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that gets reported.
    int id;
    missingId: {
      id = R.id.rv_userList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      return new FragmentChatRoomAllBinding((FrameLayout) rootView, rvUserList);
    }
    // With a single lookup, the reported id can only be rv_userList; getResourceName turns it into
    // a package:id/rv_userList string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
