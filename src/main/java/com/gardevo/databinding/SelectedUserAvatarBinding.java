/*
 * Binds the selected_user_avatar layout: a ConstraintLayout root with a ShapeableImageView avatar,
 * a RelativeLayout avatar_layout and an avatar_txt TextView. Both inflate overloads go through
 * bind, which checks the three ids in turn and throws at the first absent one with its resource
 * name. Only when all three are found does it cast the root and build the holder.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardevo.R;

public final class SelectedUserAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final TextView avatarTxt;

  private SelectedUserAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull RelativeLayout avatarLayout,
      @NonNull TextView avatarTxt) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.avatarTxt = avatarTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; attaching happens below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.selected_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedUserAvatarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The ids avatar and avatar_txt are also used by the contacts cell binding, but each lookup
      // searches only under the given root, so the two layouts do not clash.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, R.id.avatar_layout);
      if (avatarLayout == null) {
        id = R.id.avatar_layout;
        break missingId;
      }

      TextView avatarTxt = ViewBindings.findChildViewById(rootView, R.id.avatar_txt);
      if (avatarTxt == null) {
        id = R.id.avatar_txt;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the three
      // lookups have succeeded.
      return new SelectedUserAvatarBinding((ConstraintLayout) rootView, avatar, avatarLayout,
          avatarTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
