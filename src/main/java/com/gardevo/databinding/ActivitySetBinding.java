/*
 * Binds the activity_set layout, a LinearLayout root with twelve RelativeLayout rows and four
 * TextViews, into one object of final fields. The static inflate methods create the view tree and
 * pass its root to bind. bind resolves all sixteen IDs in a fixed sequence and calls the private
 * constructor only when every lookup succeeded. The constructor takes sixteen views, many of the
 * same type, in a fixed order. Its argument order in bind must match the parameter order, or rows
 * would be bound to the wrong fields with no compile error.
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

import com.gardevo.R;

// 设置界面Binding布局
public final class ActivitySetBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so callers of getRoot get the root without a cast; bind performs the
   * cast once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cleanMonery;

  @NonNull
  public final RelativeLayout layoutAboutYsy;

  @NonNull
  public final RelativeLayout layoutHelpFeekback;

  @NonNull
  public final RelativeLayout layoutMyInfo;

  @NonNull
  public final RelativeLayout layoutRemind;

  @NonNull
  public final RelativeLayout layoutSafe;

  @NonNull
  public final RelativeLayout layoutSetCom;

  @NonNull
  public final RelativeLayout layoutSetNotifiMsg;

  @NonNull
  public final RelativeLayout layoutSetNotify;

  @NonNull
  public final RelativeLayout layoutSetPrivate;

  @NonNull
  public final RelativeLayout layoutSubmitLog;

  @NonNull
  public final RelativeLayout loginOut;

  @NonNull
  public final TextView protectView;

  @NonNull
  public final TextView setNotify;

  @NonNull
  public final TextView submitLog;

  @NonNull
  public final TextView versionView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cleanMonery,
      @NonNull RelativeLayout layoutAboutYsy, @NonNull RelativeLayout layoutHelpFeekback,
      @NonNull RelativeLayout layoutMyInfo, @NonNull RelativeLayout layoutRemind,
      @NonNull RelativeLayout layoutSafe, @NonNull RelativeLayout layoutSetCom,
      @NonNull RelativeLayout layoutSetNotifiMsg, @NonNull RelativeLayout layoutSetNotify,
      @NonNull RelativeLayout layoutSetPrivate, @NonNull RelativeLayout layoutSubmitLog,
      @NonNull RelativeLayout loginOut, @NonNull TextView protectView,
      @NonNull TextView setNotify, @NonNull TextView submitLog, @NonNull TextView versionView) {
    this.rootView = rootView;
    this.cleanMonery = cleanMonery;
    this.layoutAboutYsy = layoutAboutYsy;
    this.layoutHelpFeekback = layoutHelpFeekback;
    this.layoutMyInfo = layoutMyInfo;
    this.layoutRemind = layoutRemind;
    this.layoutSafe = layoutSafe;
    this.layoutSetCom = layoutSetCom;
    this.layoutSetNotifiMsg = layoutSetNotifiMsg;
    this.layoutSetNotify = layoutSetNotify;
    this.layoutSetPrivate = layoutSetPrivate;
    this.layoutSubmitLog = layoutSubmitLog;
    this.loginOut = loginOut;
    this.protectView = protectView;
    this.setNotify = setNotify;
    this.submitLog = submitLog;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the returned root has no layout params
    // from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater. Attaching happens after inflation
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, then searches the descendants of rootView, and a
    // null result breaks out of this block and skips the constructor. For example, if the first
    // eleven rows are found but loginOut is not, the sequence stops there and the remaining four
    // text views are never looked up.
    missingId: {
      id = R.id.cleanMonery;
      RelativeLayout cleanMonery = ViewBindings.findChildViewById(rootView, id);
      if (cleanMonery == null) {
        break missingId;
      }

      id = R.id.layout_about_ysy;
      RelativeLayout layoutAboutYsy = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutYsy == null) {
        break missingId;
      }

      id = R.id.layout_help_feekback;
      RelativeLayout layoutHelpFeekback = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpFeekback == null) {
        break missingId;
      }

      id = R.id.layout_my_info;
      RelativeLayout layoutMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyInfo == null) {
        break missingId;
      }

      id = R.id.layout_remind;
      RelativeLayout layoutRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemind == null) {
        break missingId;
      }

      id = R.id.layout_safe;
      RelativeLayout layoutSafe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSafe == null) {
        break missingId;
      }

      id = R.id.layout_set_com;
      RelativeLayout layoutSetCom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetCom == null) {
        break missingId;
      }

      id = R.id.layout_set_notifi_msg;
      RelativeLayout layoutSetNotifiMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetNotifiMsg == null) {
        break missingId;
      }

      id = R.id.layout_set_notify;
      RelativeLayout layoutSetNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetNotify == null) {
        break missingId;
      }

      id = R.id.layout_set_private;
      RelativeLayout layoutSetPrivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetPrivate == null) {
        break missingId;
      }

      id = R.id.layout_submit_log;
      RelativeLayout layoutSubmitLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitLog == null) {
        break missingId;
      }

      id = R.id.loginOut;
      RelativeLayout loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.protectView;
      TextView protectView = ViewBindings.findChildViewById(rootView, id);
      if (protectView == null) {
        break missingId;
      }

      // The TextViews are checked after all RelativeLayout rows, matching the constructor's
      // parameter order.
      id = R.id.set_notify;
      TextView setNotify = ViewBindings.findChildViewById(rootView, id);
      if (setNotify == null) {
        break missingId;
      }

      id = R.id.submit_log;
      TextView submitLog = ViewBindings.findChildViewById(rootView, id);
      if (submitLog == null) {
        break missingId;
      }

      id = R.id.versionView;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // Arguments mirror the constructor's parameter order one to one. Swapping two
      // RelativeLayouts here would still compile but bind the wrong rows.
      return new ActivitySetBinding((LinearLayout) rootView, cleanMonery, layoutAboutYsy,
          layoutHelpFeekback, layoutMyInfo, layoutRemind, layoutSafe, layoutSetCom,
          layoutSetNotifiMsg, layoutSetNotify, layoutSetPrivate, layoutSubmitLog, loginOut,
          protectView, setNotify, submitLog, versionView);
    }
    // This is reached only through break. getResourceName maps id to its resource name, so the
    // exception text names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
