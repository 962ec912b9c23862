/*
 * Binds the activity_attribute_card_friend layout, which has a RelativeLayout root, to twenty-four
 * public view fields. Twenty-three of them are found by id beneath the root; rootLayout is the
 * root itself and is taken by a cast instead. Control runs from either inflate overload into bind,
 * which returns a fully filled instance or throws naming the first id it could not find. Every
 * field is final and set once in the private constructor, so a binding stays tied to the tree it
 * was created from.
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
import com.gardevo.widget.CircleImageView;

public final class ActivityAttributeCardFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView addDelete;

  @NonNull
  public final LinearLayout addTalkFriend;

  /**
   * Typed as CircleImageView from com.gardevo.widget, so the view under R.id.avatar in the layout
   * must be that class or a subclass, or the lookup in bind fails on the cast.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView friendSet;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout inviteNumLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout myLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView remarkName;

  @NonNull
  public final TextView remarkUser;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView rootOrgName;

  @NonNull
  public final RelativeLayout setRemarkName;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView toZCode;

  @NonNull
  public final ImageView userOrgPhoto;

  /**
   * Only stores its arguments; bind has already verified each of them before calling.
   */
  private ActivityAttributeCardFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView account, @NonNull TextView addDelete,
      @NonNull LinearLayout addTalkFriend, @NonNull CircleImageView avatar,
      @NonNull ImageView back, @NonNull TextView callPhone, @NonNull TextView chat,
      @NonNull TextView city, @NonNull TextView email, @NonNull ImageView friendSet,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout inviteNumLayout,
      @NonNull TextView itemName, @NonNull LinearLayout myLayout, @NonNull TextView name,
      @NonNull TextView phoneNum, @NonNull TextView remarkName, @NonNull TextView remarkUser,
      @NonNull RelativeLayout rootLayout, @NonNull TextView rootOrgName,
      @NonNull RelativeLayout setRemarkName, @NonNull RelativeLayout titleLayout,
      @NonNull ImageView toZCode, @NonNull ImageView userOrgPhoto) {
    this.rootView = rootView;
    this.account = account;
    this.addDelete = addDelete;
    this.addTalkFriend = addTalkFriend;
    this.avatar = avatar;
    this.back = back;
    this.callPhone = callPhone;
    this.chat = chat;
    this.city = city;
    this.email = email;
    this.friendSet = friendSet;
    this.infoLayout = infoLayout;
    this.inviteNumLayout = inviteNumLayout;
    this.itemName = itemName;
    this.myLayout = myLayout;
    this.name = name;
    this.phoneNum = phoneNum;
    this.remarkName = remarkName;
    this.remarkUser = remarkUser;
    this.rootLayout = rootLayout;
    this.rootOrgName = rootOrgName;
    this.setRemarkName = setRemarkName;
    this.titleLayout = titleLayout;
    this.toZCode = toZCode;
    this.userOrgPhoto = userOrgPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttributeCardFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttributeCardFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching here would make it return
    // parent rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_attribute_card_friend, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttributeCardFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block past the return, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      // Ids in this layout mix snake case, such as add_delete, with camel case, such as
      // remarkName; each field name is its id turned into camel case, and the id constant is what
      // must match the layout.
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

      id = R.id.avatar;
      // The generic lookup result is cast to CircleImageView here, so a view of another class
      // under this id throws ClassCastException instead of the missing-view exception.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.friend_set;
      ImageView friendSet = ViewBindings.findChildViewById(rootView, id);
      if (friendSet == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.invite_num_layout;
      RelativeLayout inviteNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteNumLayout == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.my_layout;
      LinearLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.remarkName;
      TextView remarkName = ViewBindings.findChildViewById(rootView, id);
      if (remarkName == null) {
        break missingId;
      }

      id = R.id.remarkUser;
      TextView remarkUser = ViewBindings.findChildViewById(rootView, id);
      if (remarkUser == null) {
        break missingId;
      }

      // The root is used directly because the lookups search only the views beneath it; a root
      // that is not a RelativeLayout throws ClassCastException here, before the remaining lookups
      // run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rootOrgName;
      TextView rootOrgName = ViewBindings.findChildViewById(rootView, id);
      if (rootOrgName == null) {
        break missingId;
      }

      id = R.id.setRemarkName;
      RelativeLayout setRemarkName = ViewBindings.findChildViewById(rootView, id);
      if (setRemarkName == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toZCode;
      ImageView toZCode = ViewBindings.findChildViewById(rootView, id);
      if (toZCode == null) {
        break missingId;
      }

      id = R.id.userOrgPhoto;
      ImageView userOrgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userOrgPhoto == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout, so both fields share
      // one object.
      return new ActivityAttributeCardFriendBinding((RelativeLayout) rootView, account, addDelete,
          addTalkFriend, avatar, back, callPhone, chat, city, email, friendSet, infoLayout,
          inviteNumLayout, itemName, myLayout, name, phoneNum, remarkName, remarkUser, rootLayout,
          rootOrgName, setRemarkName, titleLayout, toZCode, userOrgPhoto);
    }
    // Turns the failed integer id into its resource name so the message names the view, for
    // example the entry for R.id.toZCode if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller cannot tell a missing view from other null
    // errors by exception type, only by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
