/*
 * Builds a typed holder for the views of the layout_user_info_card layout, so callers reach 22
 * descendant views and the root without repeated id lookups. Both inflate overloads end in bind,
 * and bind can also wrap a view tree that already exists. bind looks up every required id under
 * the root, casts the root to RelativeLayout, and only then calls the private constructor. If any
 * id is absent, bind throws instead of returning, so a returned binding always has every field
 * set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.gardevo.R;

public final class LayoutUserInfoCardBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed through getRoot; layoutMyInfoBg holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  /**
   * The view with id avatar must really be a ShapeableImageView, because the assignment in bind
   * casts the found view to the field's type and throws ClassCastException otherwise.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView edtFlag;

  @NonNull
  public final ImageView iconCity;

  @NonNull
  public final ImageView iconEmail;

  @NonNull
  public final ImageView iconPhont;

  @NonNull
  public final ImageView idBackground;

  @NonNull
  public final TextView inviteNum;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutEmail;

  /**
   * Not found by id: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutMyInfoBg;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final ImageView myCode;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView orgIcon;

  @NonNull
  public final ImageView orgLogo;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvToggle;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView userInRootName;

  private LayoutUserInfoCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull ShapeableImageView avatar, @NonNull ImageView cardBg, @NonNull TextView city,
      @NonNull TextView edit, @NonNull ImageView edtFlag, @NonNull ImageView iconCity,
      @NonNull ImageView iconEmail, @NonNull ImageView iconPhont, @NonNull ImageView idBackground,
      @NonNull TextView inviteNum, @NonNull LinearLayout layoutCity, @NonNull LinearLayout layoutEmail,
      @NonNull RelativeLayout layoutMyInfoBg, @NonNull LinearLayout layoutPhone,
      @NonNull ImageView myCode, @NonNull TextView name, @NonNull ImageView orgIcon,
      @NonNull ImageView orgLogo, @NonNull View titleLine, @NonNull TextView tvToggle,
      @NonNull TextView txtEmail, @NonNull TextView userInRootName) {
    this.rootView = rootView;
    this.account = account;
    this.avatar = avatar;
    this.cardBg = cardBg;
    this.city = city;
    this.edit = edit;
    this.edtFlag = edtFlag;
    this.iconCity = iconCity;
    this.iconEmail = iconEmail;
    this.iconPhont = iconPhont;
    this.idBackground = idBackground;
    this.inviteNum = inviteNum;
    this.layoutCity = layoutCity;
    this.layoutEmail = layoutEmail;
    this.layoutMyInfoBg = layoutMyInfoBg;
    this.layoutPhone = layoutPhone;
    this.myCode = myCode;
    this.name = name;
    this.orgIcon = orgIcon;
    this.orgLogo = orgLogo;
    this.titleLine = titleLine;
    this.tvToggle = tvToggle;
    this.txtEmail = txtEmail;
    this.userInRootName = userInRootName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes take effect only once a caller adds it to one.
   */
  @NonNull
  public static LayoutUserInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params matching that container, but attaching
    // is left to the lines below so that bind always receives the layout's own root. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_user_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw if the inflated layout lacks a required id, after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break the error can name the exact view
    // that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; falling through to
    // the return is possible only when all 22 lookups succeed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when both account and
      // avatar are absent only account is reported.
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card_bg;
      ImageView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edt_flag;
      ImageView edtFlag = ViewBindings.findChildViewById(rootView, id);
      if (edtFlag == null) {
        break missingId;
      }

      id = R.id.icon_city;
      ImageView iconCity = ViewBindings.findChildViewById(rootView, id);
      if (iconCity == null) {
        break missingId;
      }

      id = R.id.icon_email;
      ImageView iconEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.icon_phont;
      ImageView iconPhont = ViewBindings.findChildViewById(rootView, id);
      if (iconPhont == null) {
        break missingId;
      }

      id = R.id.idBackground;
      ImageView idBackground = ViewBindings.findChildViewById(rootView, id);
      if (idBackground == null) {
        break missingId;
      }

      id = R.id.invite_num;
      TextView inviteNum = ViewBindings.findChildViewById(rootView, id);
      if (inviteNum == null) {
        break missingId;
      }

      id = R.id.layoutCity;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; a missing id
      // among the 13 earlier lookups is reported first.
      RelativeLayout layoutMyInfoBg = (RelativeLayout) rootView;

      id = R.id.layoutPhone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.my_code;
      ImageView myCode = ViewBindings.findChildViewById(rootView, id);
      if (myCode == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.org_icon;
      ImageView orgIcon = ViewBindings.findChildViewById(rootView, id);
      if (orgIcon == null) {
        break missingId;
      }

      id = R.id.orgLogo;
      ImageView orgLogo = ViewBindings.findChildViewById(rootView, id);
      if (orgLogo == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.user_in_root_name;
      TextView userInRootName = ViewBindings.findChildViewById(rootView, id);
      if (userInRootName == null) {
        break missingId;
      }

      // Casts the same root again for the private rootView field; the cast cannot fail here
      // because it already succeeded above.
      return new LayoutUserInfoCardBinding((RelativeLayout) rootView, account, avatar, cardBg, city,
          edit, edtFlag, iconCity, iconEmail, iconPhont, idBackground, inviteNum, layoutCity,
          layoutEmail, layoutMyInfoBg, layoutPhone, myCode, name, orgIcon, orgLogo, titleLine,
          tvToggle, txtEmail, userInRootName);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so a missing
    // account view produces a message ending in id/account.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, the same exception type for every id in
    // the list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
