/*
 * Gives typed, non-null access to the views of the item_search_user_new layout: an avatar
 * ShapeableImageView, several TextViews, nested RelativeLayouts and a plain View. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child by
 * id and constructs the binding, and it can also be used on a root that was inflated elsewhere.
 * Every field is final and set once, so a binding stays tied to the one root it was created from.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardevo.R;

public final class ItemSearchUserNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final TextView avatarTxt;

  @NonNull
  public final RelativeLayout avatarTxtLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout userLayout;

  private ItemSearchUserNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull RelativeLayout avatarLayout,
      @NonNull TextView avatarTxt, @NonNull RelativeLayout avatarTxtLayout, @NonNull TextView desc,
      @NonNull View line, @NonNull TextView name, @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.avatarTxt = avatarTxt;
    this.avatarTxtLayout = avatarTxtLayout;
    this.desc = desc;
    this.line = line;
    this.name = name;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent, which is the
    // view bind expects. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_search_user_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path. id always holds the last id
    // tried, so a break leaves the id of the first missing view; for example, if avatar and
    // avatar_layout are found but avatar_txt is not, the exception names avatar_txt.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_txt;
      TextView avatarTxt = ViewBindings.findChildViewById(rootView, id);
      if (avatarTxt == null) {
        break missingId;
      }

      id = R.id.avatar_txt_layout;
      RelativeLayout avatarTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarTxtLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // userLayout is not looked up but is the root itself, cast, so userLayout and getRoot()
      // return the same object. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout userLayout = (RelativeLayout) rootView;

      return new ItemSearchUserNewBinding((RelativeLayout) rootView, avatar, avatarLayout,
          avatarTxt, avatarTxtLayout, desc, line, name, userLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
