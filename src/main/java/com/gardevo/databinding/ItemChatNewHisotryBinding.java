/*
 * Binds the item_chat_new_hisotry layout, a LinearLayout root with twelve child views: layouts, a
 * CheckBox, TextViews, ImageViews and a ProgressBar, among them the userIconLeft and userIconRight
 * fields. Both inflate overloads inflate the layout detached and hand it to bind, which also
 * accepts a view inflated elsewhere. bind checks the twelve ids one after another and stops at the
 * first miss, so an instance exists only when every child was found and callers can rely on each
 * field being set.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemChatNewHisotryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView msgStateOther;

  @NonNull
  public final ImageView sendMsgErr;

  @NonNull
  public final ProgressBar sendMsgProgress;

  @NonNull
  public final LinearLayout sendState;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView unReadTxt;

  @NonNull
  public final TextView useNameLeft;

  @NonNull
  public final ImageView userIconLeft;

  @NonNull
  public final ImageView userIconRight;

  /**
   * Takes the root and the twelve children in the same order as the fields; only bind calls it,
   * after all lookups succeed.
   */
  private ItemChatNewHisotryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout centerLayout, @NonNull CheckBox checkBox,
      @NonNull TextView messageTime, @NonNull ImageView msgStateOther,
      @NonNull ImageView sendMsgErr, @NonNull ProgressBar sendMsgProgress,
      @NonNull LinearLayout sendState, @NonNull LinearLayout subLayout,
      @NonNull TextView unReadTxt, @NonNull TextView useNameLeft,
      @NonNull ImageView userIconLeft, @NonNull ImageView userIconRight) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.checkBox = checkBox;
    this.messageTime = messageTime;
    this.msgStateOther = msgStateOther;
    this.sendMsgErr = sendMsgErr;
    this.sendMsgProgress = sendMsgProgress;
    this.sendState = sendState;
    this.subLayout = subLayout;
    this.unReadTxt = unReadTxt;
    this.useNameLeft = useNameLeft;
    this.userIconLeft = userIconLeft;
    this.userIconRight = userIconRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNewHisotryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNewHisotryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: the parent only supplies layout params, and a requested
    // attach happens below, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_chat_new_hisotry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNewHisotryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was missing;
    // the labelled block lets all twelve checks share the one error path below.
    missingId: {
      // The checks follow field order, centerLayout first and userIconRight last; a layout missing
      // both sendMsgErr and unReadTxt reports only sendMsgErr, since the block is left at the
      // first null.
      id = R.id.centerLayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msgStateOther;
      ImageView msgStateOther = ViewBindings.findChildViewById(rootView, id);
      if (msgStateOther == null) {
        break missingId;
      }

      id = R.id.sendMsgErr;
      ImageView sendMsgErr = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgErr == null) {
        break missingId;
      }

      id = R.id.sendMsgProgress;
      ProgressBar sendMsgProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgProgress == null) {
        break missingId;
      }

      id = R.id.sendState;
      LinearLayout sendState = ViewBindings.findChildViewById(rootView, id);
      if (sendState == null) {
        break missingId;
      }

      id = R.id.subLayout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.unReadTxt;
      TextView unReadTxt = ViewBindings.findChildViewById(rootView, id);
      if (unReadTxt == null) {
        break missingId;
      }

      id = R.id.useNameLeft;
      TextView useNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (useNameLeft == null) {
        break missingId;
      }

      id = R.id.userIconLeft;
      ImageView userIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (userIconLeft == null) {
        break missingId;
      }

      // This is the last check; passing it means all twelve children were found.
      id = R.id.userIconRight;
      ImageView userIconRight = ViewBindings.findChildViewById(rootView, id);
      if (userIconRight == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a LinearLayout throws ClassCastException
      // after every lookup has passed.
      return new ItemChatNewHisotryBinding((LinearLayout) rootView, centerLayout, checkBox,
          messageTime, msgStateOther, sendMsgErr, sendMsgProgress, sendState, subLayout, unReadTxt,
          useNameLeft, userIconLeft, userIconRight);
    }
    // getResourceName turns the id into a full resource name, for example one ending in
    // id/sendState when sendState is absent, and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
