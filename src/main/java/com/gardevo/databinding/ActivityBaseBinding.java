/*
 * Binds the activity_base layout, whose root is a LinearLayout, and exposes twelve views as final
 * fields. inflate builds the tree and passes the root to bind. bind looks up eleven children by id
 * in a fixed order, reuses the root itself as rootBackLayout, and throws naming the first id it
 * cannot find. getRoot returns the same LinearLayout that rootBackLayout holds.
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

public final class ActivityBaseBinding implements ViewBinding {
  /**
   * Same object as the public rootBackLayout, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actContent;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView idCancelTxt;

  @NonNull
  public final ImageView rightBtn;

  /**
   * Bound from id right_btn_1; the field name drops the underscores, so right_btn and right_btn_1
   * become rightBtn and rightBtn1.
   */
  @NonNull
  public final ImageView rightBtn1;

  @NonNull
  public final LinearLayout rightMore;

  @NonNull
  public final TextView rightText;

  /**
   * Not looked up: bind assigns the root view itself, so its type must match the root's
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootBackLayout;

  @NonNull
  public final RelativeLayout showTitleCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private and used only by bind; its arguments have already been null-checked there.
   */
  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actContent,
      @NonNull ImageView back, @NonNull ImageView closeView, @NonNull TextView idCancelTxt,
      @NonNull ImageView rightBtn, @NonNull ImageView rightBtn1, @NonNull LinearLayout rightMore,
      @NonNull TextView rightText, @NonNull LinearLayout rootBackLayout,
      @NonNull RelativeLayout showTitleCancel, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.actContent = actContent;
    this.back = back;
    this.closeView = closeView;
    this.idCancelTxt = idCancelTxt;
    this.rightBtn = rightBtn;
    this.rightBtn1 = rightBtn1;
    this.rightMore = rightMore;
    this.rightText = rightText;
    this.rootBackLayout = rootBackLayout;
    this.showTitleCancel = showTitleCancel;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with its layout_* attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching; parent is still passed so the root gets
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // The attach happens before bind, so a missing child throws after the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere; each lookup searches below the root, and a view with an
   * unexpected class fails on its typed assignment.
   */
  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break leaves id holding the failed lookup's id; for example, a missing closeView stops
    // before idCancelTxt and the message names closeView.
    missingId: {
      id = R.id.act_content;
      LinearLayout actContent = ViewBindings.findChildViewById(rootView, id);
      if (actContent == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.idCancelTxt;
      TextView idCancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (idCancelTxt == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_btn_1;
      ImageView rightBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn1 == null) {
        break missingId;
      }

      id = R.id.rightMore;
      LinearLayout rightMore = ViewBindings.findChildViewById(rootView, id);
      if (rightMore == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException before
      // showTitleCancel, title and title_layout are looked up.
      LinearLayout rootBackLayout = (LinearLayout) rootView;

      id = R.id.showTitleCancel;
      RelativeLayout showTitleCancel = ViewBindings.findChildViewById(rootView, id);
      if (showTitleCancel == null) {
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

      // Runs only when all eleven lookups succeeded; the second cast gives rootView the same
      // object as rootBackLayout.
      return new ActivityBaseBinding((LinearLayout) rootView, actContent, back, closeView,
          idCancelTxt, rightBtn, rightBtn1, rightMore, rightText, rootBackLayout, showTitleCancel,
          title, titleLayout);
    }
    // Reached only through a break, and turns the saved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
