/*
 * Binds the fragment_my layout, whose root is a LinearLayout, to fifteen typed public fields.
 * inflate builds the view tree from the layout and always routes its root through bind. bind finds
 * each child by id in the order of the field list and returns an instance only when every one is
 * present. When a child is absent, bind throws NullPointerException naming the first id that
 * failed. Because the constructor is private and only bind calls it, no instance ever exists with
 * a view left unset.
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

/**
 * All view fields are public and final. They are fixed at binding time and are never reassigned or
 * cleared by this class.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final TextView account;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout dontDisturb;

  @NonNull
  public final ImageView icAbout;

  @NonNull
  public final ImageView icMsg;

  @NonNull
  public final TextView inviteNum;

  @NonNull
  public final LinearLayout inviteNumLayout;

  @NonNull
  public final TextView logout;

  @NonNull
  public final ImageView moreMy;

  @NonNull
  public final RelativeLayout myLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView updatePassword;

  /**
   * Arguments are matched to fields by position. Many neighbours share a type, for example the
   * seven TextViews account, inviteNum, logout, name, title, updatePassword and the icon pair
   * icAbout and icMsg. A reordered call would still compile but would bind the wrong views.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout about,
      @NonNull TextView account, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout dontDisturb, @NonNull ImageView icAbout, @NonNull ImageView icMsg,
      @NonNull TextView inviteNum, @NonNull LinearLayout inviteNumLayout, @NonNull TextView logout,
      @NonNull ImageView moreMy, @NonNull RelativeLayout myLayout, @NonNull TextView name,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull TextView updatePassword) {
    this.rootView = rootView;
    this.about = about;
    this.account = account;
    this.avatar = avatar;
    this.dontDisturb = dontDisturb;
    this.icAbout = icAbout;
    this.icMsg = icMsg;
    this.inviteNum = inviteNum;
    this.inviteNumLayout = inviteNumLayout;
    this.logout = logout;
    this.moreMy = moreMy;
    this.myLayout = myLayout;
    this.name = name;
    this.title = title;
    this.titleLayout = titleLayout;
    this.updatePassword = updatePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes cannot be resolved against a container,
   * so the root has no layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets layout params be created for it, while the
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which ends in the exception below.
    int id;
    // Only the first missing id is reported. For example, if both ic_msg and logout are absent,
    // the exception names ic_msg, and logout is never looked up.
    missingId: {
      id = R.id.about;
      RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The generic lookup is assigned to a CircleImageView local, so a view with this id but of
      // another class throws ClassCastException rather than being reported missing.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.dont_disturb;
      RelativeLayout dontDisturb = ViewBindings.findChildViewById(rootView, id);
      if (dontDisturb == null) {
        break missingId;
      }

      id = R.id.ic_about;
      ImageView icAbout = ViewBindings.findChildViewById(rootView, id);
      if (icAbout == null) {
        break missingId;
      }

      id = R.id.ic_msg;
      ImageView icMsg = ViewBindings.findChildViewById(rootView, id);
      if (icMsg == null) {
        break missingId;
      }

      id = R.id.invite_num;
      TextView inviteNum = ViewBindings.findChildViewById(rootView, id);
      if (inviteNum == null) {
        break missingId;
      }

      id = R.id.invite_num_layout;
      LinearLayout inviteNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteNumLayout == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.more_my;
      ImageView moreMy = ViewBindings.findChildViewById(rootView, id);
      if (moreMy == null) {
        break missingId;
      }

      id = R.id.my_layout;
      RelativeLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.update_password;
      TextView updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed. It throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentMyBinding((LinearLayout) rootView, about, account, avatar, dontDisturb,
          icAbout, icMsg, inviteNum, inviteNumLayout, logout, moreMy, myLayout, name, title,
          titleLayout, updatePassword);
    }
    // id still holds the id that failed. getResourceName turns it into a readable name of the form
    // package:id/entry, for example one ending in :id/update_password, which then appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
