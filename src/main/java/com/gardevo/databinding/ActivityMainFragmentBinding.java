/*
 * Wraps the activity_main_fragment layout in typed final fields for its RelativeLayout root and
 * five children. Either inflate overload builds the tree and passes the root to bind, which is the
 * only caller of the private constructor. bind looks up each child id in turn and throws at the
 * first missing one, so every field of a returned binding is non-null.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatRoom;

  /**
   * Holds the same object as the root. bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final TextView contactsList;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView my;

  private ActivityMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatRoom, @NonNull RelativeLayout constraintLayout,
      @NonNull TextView contactsList, @NonNull LinearLayout menu, @NonNull TextView message,
      @NonNull TextView my) {
    this.rootView = rootView;
    this.chatRoom = chatRoom;
    this.constraintLayout = constraintLayout;
    this.contactsList = contactsList;
    this.menu = menu;
    this.message = message;
    this.my = my;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the layout's own root as the return value. A non-null parent still
    // gives that root its layout params.
    View root = inflater.inflate(R.layout.activity_main_fragment, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order fixes which id is reported when several are missing. For example, if both
    // contacts_list and menu are absent, only contacts_list is named, because the block exits at
    // its check.
    missingId: {
      id = R.id.chat_room;
      TextView chatRoom = ViewBindings.findChildViewById(rootView, id);
      if (chatRoom == null) {
        break missingId;
      }

      // Not a lookup: findChildViewById skips the root, so this field is the root cast to
      // RelativeLayout, and it and getRoot() return the same view. The cast throws
      // ClassCastException for any other root type before the remaining lookups run.
      RelativeLayout constraintLayout = (RelativeLayout) rootView;

      id = R.id.contacts_list;
      TextView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.my;
      TextView my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      return new ActivityMainFragmentBinding((RelativeLayout) rootView, chatRoom, constraintLayout,
          contactsList, menu, message, my);
    }
    // Resolves the failing id's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
