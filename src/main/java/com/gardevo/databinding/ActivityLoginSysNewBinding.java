/*
 * Binds the activity_login_sys_new layout: a ConstraintLayout root with thirty-one required child
 * views. Among them are three EditTexts, a CheckBox, a SendCodeView, a ShapeableImageView, two
 * nested ConstraintLayouts and three plain Views. The inflate overloads build the tree and pass
 * its root to bind, which looks the children up one by one in field order and stops at the first
 * absent one with a NullPointerException that names its ID. The private constructor runs only when
 * all thirty-one are found, so every public field of a built binding is non-null and fixed.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardevo.R;
import com.gardevo.widget.SendCodeView;

public final class ActivityLoginSysNewBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot as a ConstraintLayout, the same type that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextView accountTitleView;

  @NonNull
  public final LinearLayout btnAccount;

  /**
   * The only field of the app's own widget type. The lookup casts to SendCodeView, so the layout
   * must use that class or a subclass under ID btn_code.
   */
  @NonNull
  public final SendCodeView btnCode;

  @NonNull
  public final LinearLayout btnSms;

  @NonNull
  public final LinearLayout btnWechat;

  /**
   * ShapeableImageView comes from the Material Components library and extends ImageView. It is
   * still checked as its own type when bind assigns it.
   */
  @NonNull
  public final ShapeableImageView changeToDebug;

  @NonNull
  public final TextView companyProfileView;

  @NonNull
  public final TextView customerServiceView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView frogetPwd;

  @NonNull
  public final ImageView iAgree;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgResultAcc;

  @NonNull
  public final ImageView imgResultPwd;

  /**
   * This is a ConstraintLayout nested under the root. bind finds it because the search covers all
   * descendants, not only direct children.
   */
  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final ConstraintLayout layoutVerifyCode;

  /**
   * line and the two fields after it are typed as plain View, so any view type under their IDs is
   * accepted and they can never fail with ClassCastException.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineBelowAcc;

  @NonNull
  public final View lineBelowPwd;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView register;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final CheckBox saveAccount;

  @NonNull
  public final ImageView seePassword;

  @NonNull
  public final TextView splitView;

  @NonNull
  public final TextView termsOfServiceView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView welcomeView;

  /**
   * The parameter order matches the field order and the order of lookups in bind. Several
   * neighbours share a type, such as account, editCode and password (all EditText). Swapping any
   * two of them would compile but would wire the wrong views.
   */
  private ActivityLoginSysNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText account, @NonNull TextView accountTitleView,
      @NonNull LinearLayout btnAccount, @NonNull SendCodeView btnCode,
      @NonNull LinearLayout btnSms, @NonNull LinearLayout btnWechat,
      @NonNull ShapeableImageView changeToDebug, @NonNull TextView companyProfileView,
      @NonNull TextView customerServiceView, @NonNull EditText editCode,
      @NonNull TextView frogetPwd, @NonNull ImageView iAgree, @NonNull ImageView imageView2,
      @NonNull ImageView imgResultAcc, @NonNull ImageView imgResultPwd,
      @NonNull ConstraintLayout layoutPassword, @NonNull ConstraintLayout layoutVerifyCode,
      @NonNull View line, @NonNull View lineBelowAcc, @NonNull View lineBelowPwd,
      @NonNull TextView login, @NonNull EditText password, @NonNull TextView register,
      @NonNull LinearLayout registerLayout, @NonNull CheckBox saveAccount,
      @NonNull ImageView seePassword, @NonNull TextView splitView,
      @NonNull TextView termsOfServiceView, @NonNull TextView textView5, @NonNull TextView title,
      @NonNull TextView welcomeView) {
    this.rootView = rootView;
    this.account = account;
    this.accountTitleView = accountTitleView;
    this.btnAccount = btnAccount;
    this.btnCode = btnCode;
    this.btnSms = btnSms;
    this.btnWechat = btnWechat;
    this.changeToDebug = changeToDebug;
    this.companyProfileView = companyProfileView;
    this.customerServiceView = customerServiceView;
    this.editCode = editCode;
    this.frogetPwd = frogetPwd;
    this.iAgree = iAgree;
    this.imageView2 = imageView2;
    this.imgResultAcc = imgResultAcc;
    this.imgResultPwd = imgResultPwd;
    this.layoutPassword = layoutPassword;
    this.layoutVerifyCode = layoutVerifyCode;
    this.line = line;
    this.lineBelowAcc = lineBelowAcc;
    this.lineBelowPwd = lineBelowPwd;
    this.login = login;
    this.password = password;
    this.register = register;
    this.registerLayout = registerLayout;
    this.saveAccount = saveAccount;
    this.seePassword = seePassword;
    this.splitView = splitView;
    this.termsOfServiceView = termsOfServiceView;
    this.textView5 = textView5;
    this.title = title;
    this.welcomeView = welcomeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSysNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSysNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own ConstraintLayout and not the
    // parent. bind needs that view to cast and search.
    View root = inflater.inflate(R.layout.activity_login_sys_new, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. A null parent then throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSysNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.account;
      // This is the first of thirty-one lookups. Each one assigns id before searching, so at any
      // break id names the view that was not found.
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountTitleView;
      TextView accountTitleView = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleView == null) {
        break missingId;
      }

      id = R.id.btnAccount;
      LinearLayout btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      // The ID is btn_code while the field is btnCode. IDs in this layout mix underscore and
      // camel-case styles, so each R.id reference must match the layout exactly.
      id = R.id.btn_code;
      SendCodeView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnSms;
      LinearLayout btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.btnWechat;
      LinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.changeToDebug;
      // A view with ID changeToDebug that is a plain ImageView, and not a ShapeableImageView,
      // fails this assignment with ClassCastException.
      ShapeableImageView changeToDebug = ViewBindings.findChildViewById(rootView, id);
      if (changeToDebug == null) {
        break missingId;
      }

      id = R.id.companyProfileView;
      TextView companyProfileView = ViewBindings.findChildViewById(rootView, id);
      if (companyProfileView == null) {
        break missingId;
      }

      id = R.id.customerServiceView;
      TextView customerServiceView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceView == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.froget_pwd;
      TextView frogetPwd = ViewBindings.findChildViewById(rootView, id);
      if (frogetPwd == null) {
        break missingId;
      }

      id = R.id.i_agree;
      ImageView iAgree = ViewBindings.findChildViewById(rootView, id);
      if (iAgree == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_result_acc;
      ImageView imgResultAcc = ViewBindings.findChildViewById(rootView, id);
      if (imgResultAcc == null) {
        break missingId;
      }

      id = R.id.img_result_pwd;
      ImageView imgResultPwd = ViewBindings.findChildViewById(rootView, id);
      if (imgResultPwd == null) {
        break missingId;
      }

      id = R.id.layout_password;
      // The two nested ConstraintLayouts are found independently. One being present does not
      // guarantee the other, and each has its own check.
      ConstraintLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_verify_code;
      ConstraintLayout layoutVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyCode == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is involved because the target type is View, so only absence can stop bind here.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_below_acc;
      View lineBelowAcc = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowAcc == null) {
        break missingId;
      }

      id = R.id.line_below_pwd;
      View lineBelowPwd = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowPwd == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      // This is the third EditText lookup. It is told apart from account and editCode only by its
      // ID, so the ID order here must stay in step with the constructor.
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.registerLayout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.save_account;
      // saveAccount is the only CheckBox, and the field's type fixes what the layout view must be.
      CheckBox saveAccount = ViewBindings.findChildViewById(rootView, id);
      if (saveAccount == null) {
        break missingId;
      }

      id = R.id.see_password;
      ImageView seePassword = ViewBindings.findChildViewById(rootView, id);
      if (seePassword == null) {
        break missingId;
      }

      id = R.id.splitView;
      TextView splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.termsOfServiceView;
      TextView termsOfServiceView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.welcomeView;
      // This is the final check. Reaching the constructor call below means all thirty-one views
      // were found.
      TextView welcomeView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of the
      // wrong type is reported only when the layout is otherwise complete.
      return new ActivityLoginSysNewBinding((ConstraintLayout) rootView, account, accountTitleView,
          btnAccount, btnCode, btnSms, btnWechat, changeToDebug, companyProfileView,
          customerServiceView, editCode, frogetPwd, iAgree, imageView2, imgResultAcc, imgResultPwd,
          layoutPassword, layoutVerifyCode, line, lineBelowAcc, lineBelowPwd, login, password,
          register, registerLayout, saveAccount, seePassword, splitView, termsOfServiceView,
          textView5, title, welcomeView);
    }
    // For example, if only save_account is missing, the twenty-four lookups before it succeed and
    // the six after it never run. The message then names save_account. If two views are missing,
    // only the earlier one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
