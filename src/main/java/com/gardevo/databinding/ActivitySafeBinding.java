/*
 * Binds the activity_safe layout, whose root is a ScrollView, to sixteen typed child references.
 * Both inflate overloads produce the root and delegate to bind, and bind also works on a root
 * inflated elsewhere. bind checks the ids one by one in declaration order and creates the binding
 * only after all sixteen are found, so a returned instance never has a null field. On the first
 * absent id it throws instead.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivitySafeBinding implements ViewBinding {
  /**
   * Returned by getRoot; declared as ScrollView because bind casts the root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextView faceView;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutFace;

  @NonNull
  public final RelativeLayout layoutMyInfo;

  @NonNull
  public final RelativeLayout layoutOftenDevice;

  @NonNull
  public final RelativeLayout layoutProtect;

  @NonNull
  public final RelativeLayout layoutSetPwd;

  @NonNull
  public final RelativeLayout layoutWechat;

  @NonNull
  public final RelativeLayout lockPwdChangeApp;

  @NonNull
  public final TextView phoneView;

  /**
   * The only CheckBox here; the lookup for protectView throws ClassCastException if the layout has
   * another view class at that id.
   */
  @NonNull
  public final CheckBox protectView;

  @NonNull
  public final TextView pwdView;

  @NonNull
  public final TextView savePsdLock;

  @NonNull
  public final TextView unregisterView;

  @NonNull
  public final TextView wechatView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * must match the call at the end of bind.
   */
  private ActivitySafeBinding(@NonNull ScrollView rootView, @NonNull TextView emailView,
      @NonNull TextView faceView, @NonNull RelativeLayout layoutEmail,
      @NonNull RelativeLayout layoutFace, @NonNull RelativeLayout layoutMyInfo,
      @NonNull RelativeLayout layoutOftenDevice, @NonNull RelativeLayout layoutProtect,
      @NonNull RelativeLayout layoutSetPwd, @NonNull RelativeLayout layoutWechat,
      @NonNull RelativeLayout lockPwdChangeApp, @NonNull TextView phoneView,
      @NonNull CheckBox protectView, @NonNull TextView pwdView, @NonNull TextView savePsdLock,
      @NonNull TextView unregisterView, @NonNull TextView wechatView) {
    this.rootView = rootView;
    this.emailView = emailView;
    this.faceView = faceView;
    this.layoutEmail = layoutEmail;
    this.layoutFace = layoutFace;
    this.layoutMyInfo = layoutMyInfo;
    this.layoutOftenDevice = layoutOftenDevice;
    this.layoutProtect = layoutProtect;
    this.layoutSetPwd = layoutSetPwd;
    this.layoutWechat = layoutWechat;
    this.lockPwdChangeApp = lockPwdChangeApp;
    this.phoneView = phoneView;
    this.protectView = protectView;
    this.pwdView = pwdView;
    this.savePsdLock = savePsdLock;
    this.unregisterView = unregisterView;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for adding
    // getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; false keeps inflate returning the ScrollView
    // root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips construction and falls through to the throw below,
    // so no partly filled binding can be returned.
    missingId: {
      id = R.id.emailView;
      // findChildViewById returns null when nothing under rootView carries the id, and that null
      // is what triggers each break.
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.faceView;
      TextView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.layout_email;
      RelativeLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_face;
      RelativeLayout layoutFace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFace == null) {
        break missingId;
      }

      id = R.id.layout_my_info;
      RelativeLayout layoutMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyInfo == null) {
        break missingId;
      }

      id = R.id.layout_often_device;
      RelativeLayout layoutOftenDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOftenDevice == null) {
        break missingId;
      }

      // Order matters for reporting: if layout_protect is absent, later ids such as protectView
      // are never searched, and the error names layout_protect.
      id = R.id.layout_protect;
      RelativeLayout layoutProtect = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtect == null) {
        break missingId;
      }

      id = R.id.layout_set_pwd;
      RelativeLayout layoutSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetPwd == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      RelativeLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.lockPwdChangeApp;
      RelativeLayout lockPwdChangeApp = ViewBindings.findChildViewById(rootView, id);
      if (lockPwdChangeApp == null) {
        break missingId;
      }

      id = R.id.phoneView;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.protectView;
      CheckBox protectView = ViewBindings.findChildViewById(rootView, id);
      if (protectView == null) {
        break missingId;
      }

      id = R.id.pwdView;
      TextView pwdView = ViewBindings.findChildViewById(rootView, id);
      if (pwdView == null) {
        break missingId;
      }

      id = R.id.savePsdLock;
      TextView savePsdLock = ViewBindings.findChildViewById(rootView, id);
      if (savePsdLock == null) {
        break missingId;
      }

      id = R.id.unregisterView;
      TextView unregisterView = ViewBindings.findChildViewById(rootView, id);
      if (unregisterView == null) {
        break missingId;
      }

      id = R.id.wechatView;
      TextView wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the ScrollView cast throws
      // ClassCastException if the layout root is another type.
      return new ActivitySafeBinding((ScrollView) rootView, emailView, faceView, layoutEmail,
          layoutFace, layoutMyInfo, layoutOftenDevice, layoutProtect, layoutSetPwd, layoutWechat,
          lockPwdChangeApp, phoneView, protectView, pwdView, savePsdLock, unregisterView,
          wechatView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a thrown NullPointerException, not a null result, so callers get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
