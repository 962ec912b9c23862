/*
 * Binds the item_info_user layout, whose RelativeLayout root also fills the itemLayout field, plus
 * seven children found by ID. The children are the account and nick texts, the avatar image,
 * avatar_txt and its layout, iconLayout and the selected CheckBox. inflate creates the tree and
 * hands it to bind, which checks the children in declaration order and casts the root midway. bind
 * either returns a complete binding or throws a NullPointerException naming the first missing
 * child.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemInfoUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView avatarTxt;

  @NonNull
  public final RelativeLayout avatarTxtLayout;

  @NonNull
  public final RelativeLayout iconLayout;

  /**
   * Same object as getRoot(); bind assigns it from rootView itself rather than by lookup.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nick;

  @NonNull
  public final CheckBox selected;

  private ItemInfoUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull ImageView avatar, @NonNull TextView avatarTxt,
      @NonNull RelativeLayout avatarTxtLayout, @NonNull RelativeLayout iconLayout,
      @NonNull RelativeLayout itemLayout, @NonNull TextView nick, @NonNull CheckBox selected) {
    this.rootView = rootView;
    this.account = account;
    this.avatar = avatar;
    this.avatarTxt = avatarTxt;
    this.avatarTxtLayout = avatarTxtLayout;
    this.iconLayout = iconLayout;
    this.itemLayout = itemLayout;
    this.nick = nick;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent triggers addView, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_info_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.iconLayout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // The root is cast here, between the iconLayout and nick lookups. A root of the wrong type
      // therefore raises ClassCastException only if account, avatar, avatar_txt, avatar_txt_layout
      // and iconLayout were all found; if any of those is missing, that is reported first.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.selected;
      CheckBox selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new ItemInfoUserBinding((RelativeLayout) rootView, account, avatar, avatarTxt,
          avatarTxtLayout, iconLayout, itemLayout, nick, selected);
    }
    // id still holds the failing ID; e.g. if iconLayout is found but nick is not, the message
    // names nick, because the root cast in between does not change id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
