/*
 * Binds the selected_contacts_list_cell_layout row: a LinearLayout root with a ShapeableImageView
 * avatar, an avatar_txt TextView, a RelativeLayout avatar_txt_layout, cell_text and cell_sub_text
 * TextViews, a LinearLayout cell_text_content and a remove_btn TextView. Inflation feeds the root
 * to bind, which resolves the seven children in a fixed order and throws at the first missing one
 * with its resource name. The binding keeps no state beyond these final references.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.gardevo.R;

public final class SelectedContactsListCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView avatarTxt;

  @NonNull
  public final RelativeLayout avatarTxtLayout;

  @NonNull
  public final TextView cellSubText;

  @NonNull
  public final TextView cellText;

  @NonNull
  public final LinearLayout cellTextContent;

  @NonNull
  public final TextView removeBtn;

  private SelectedContactsListCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView avatarTxt,
      @NonNull RelativeLayout avatarTxtLayout, @NonNull TextView cellSubText,
      @NonNull TextView cellText, @NonNull LinearLayout cellTextContent,
      @NonNull TextView removeBtn) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarTxt = avatarTxt;
    this.avatarTxtLayout = avatarTxtLayout;
    this.cellSubText = cellSubText;
    this.cellText = cellText;
    this.cellTextContent = cellTextContent;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedContactsListCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedContactsListCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is attached only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.selected_contacts_list_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedContactsListCellLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup writes id only on failure, so after the labelled break id always names the
      // child that was null.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      TextView avatarTxt = ViewBindings.findChildViewById(rootView, R.id.avatar_txt);
      if (avatarTxt == null) {
        id = R.id.avatar_txt;
        break missingId;
      }

      // avatar_txt_layout and avatar_txt are separate required ids, and removing either from the
      // layout makes bind throw even if the other is present.
      RelativeLayout avatarTxtLayout = ViewBindings.findChildViewById(rootView, R.id.avatar_txt_layout);
      if (avatarTxtLayout == null) {
        id = R.id.avatar_txt_layout;
        break missingId;
      }

      TextView cellSubText = ViewBindings.findChildViewById(rootView, R.id.cell_sub_text);
      if (cellSubText == null) {
        id = R.id.cell_sub_text;
        break missingId;
      }

      TextView cellText = ViewBindings.findChildViewById(rootView, R.id.cell_text);
      if (cellText == null) {
        id = R.id.cell_text;
        break missingId;
      }

      LinearLayout cellTextContent = ViewBindings.findChildViewById(rootView, R.id.cell_text_content);
      if (cellTextContent == null) {
        id = R.id.cell_text_content;
        break missingId;
      }

      TextView removeBtn = ViewBindings.findChildViewById(rootView, R.id.remove_btn);
      if (removeBtn == null) {
        id = R.id.remove_btn;
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // only after all seven children were found.
      return new SelectedContactsListCellLayoutBinding((LinearLayout) rootView, avatar, avatarTxt,
          avatarTxtLayout, cellSubText, cellText, cellTextContent, removeBtn);
    }
    // getResourceName yields the package-qualified resource name, one ending in :id/remove_btn for
    // the last check, and that full name is what the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
