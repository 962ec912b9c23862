/*
 * Provides the views of item_share_item_idcard: a LinearLayout root, exposed both through getRoot
 * and as layoutIdCard, with a userAvatar ImageView and the userOrgName and usreName TextViews.
 * inflate builds the tree and passes the root to bind, which casts the root first and then
 * resolves the three children by id. A missing child ends in a NullPointerException naming its
 * resource.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemShareItemIdcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutIdCard;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userOrgName;

  @NonNull
  public final TextView usreName;

  private ItemShareItemIdcardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIdCard, @NonNull ImageView userAvatar,
      @NonNull TextView userOrgName, @NonNull TextView usreName) {
    this.rootView = rootView;
    this.layoutIdCard = layoutIdCard;
    this.userAvatar = userAvatar;
    this.userOrgName = userOrgName;
    this.usreName = usreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareItemIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareItemIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_item_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareItemIdcardBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root that is not a LinearLayout fails with
    // ClassCastException before any child is looked up.
    LinearLayout layoutIdCard = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_orgName;
      TextView userOrgName = ViewBindings.findChildViewById(rootView, id);
      if (userOrgName == null) {
        break missingId;
      }

      // This is the last lookup. If user_avatar and user_orgName were found but usre_name is
      // absent, id still equals R.id.usre_name at the break and the message names it.
      id = R.id.usre_name;
      TextView usreName = ViewBindings.findChildViewById(rootView, id);
      if (usreName == null) {
        break missingId;
      }

      return new ItemShareItemIdcardBinding((LinearLayout) rootView, layoutIdCard, userAvatar,
          userOrgName, usreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
