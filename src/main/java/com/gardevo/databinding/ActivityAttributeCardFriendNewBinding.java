/*
 * Binds the activity_attribute_card_friend_new layout, rooted in a LinearLayout, to nine view
 * fields. Eight of them are found by id beneath the root, and rootLayout is the root itself.
 * inflate creates the tree and passes its root to bind, which returns an instance only when every
 * lookup succeeds and otherwise throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityAttributeCardFriendNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDelete;

  @NonNull
  public final LinearLayout addTalkFriend;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final TextView chat;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final ImageView friendSet;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances only come from bind, which has checked every argument first.
   */
  private ActivityAttributeCardFriendNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addDelete, @NonNull LinearLayout addTalkFriend, @NonNull ImageView back,
      @NonNull TextView callPhone, @NonNull TextView chat, @NonNull LinearLayout chatLayout,
      @NonNull ImageView friendSet, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.addDelete = addDelete;
    this.addTalkFriend = addTalkFriend;
    this.back = back;
    this.callPhone = callPhone;
    this.chat = chat;
    this.chatLayout = chatLayout;
    this.friendSet = friendSet;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttributeCardFriendNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttributeCardFriendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; the attach below is separate so that bind receives
    // the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_attribute_card_friend_new, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttributeCardFriendNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and goes straight to the throw with the failing
    // id.
    missingId: {
      id = R.id.add_delete;
      TextView addDelete = ViewBindings.findChildViewById(rootView, id);
      if (addDelete == null) {
        break missingId;
      }

      id = R.id.add_talk_friend;
      LinearLayout addTalkFriend = ViewBindings.findChildViewById(rootView, id);
      if (addTalkFriend == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call_phone;
      TextView callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.friend_set;
      ImageView friendSet = ViewBindings.findChildViewById(rootView, id);
      if (friendSet == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because the search covers only the views beneath the
      // root; a root of another type throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded, so every constructor argument is
      // non-null.
      return new ActivityAttributeCardFriendNewBinding((LinearLayout) rootView, addDelete,
          addTalkFriend, back, callPhone, chat, chatLayout, friendSet, rootLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failed id is appended to the fixed prefix, so the message names the
    // view rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
