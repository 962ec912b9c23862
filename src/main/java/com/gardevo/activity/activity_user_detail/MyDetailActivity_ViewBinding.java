/*
 * Connects MyDetailActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each required view in the source view, stores it in the activity's field, and
 * attaches a debouncing click listener that forwards to onViewClicked, keeping each clickable view
 * so unbind can detach it later. unbind clears the fields and listeners and may run only once. The
 * avatar alias and viewGroup are assigned by the activity itself and are not touched here.
 */
package com.gardevo.activity.activity_user_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;

public class MyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are gone.
   */
  private MyDetailActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener. back and avatar are both fields
   * of the activity and click targets.
   */
  private View viewBack;

  private View viewAvatar;

  private View viewAvatarLayout;

  private View viewNickLayout;

  private View viewSexLayout;

  private View viewPostLayout;

  private View viewBirthdayLayout;

  private View viewSignatureLayout;

  private View viewCompanyLayout;

  private View viewPhoneLayout;

  private View viewAddLayout;

  private View viewEmailLayout;

  /**
   * Uses the window's decor view, so the whole activity layout is searched for the ids.
   */
  public MyDetailActivity_ViewBinding(MyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDetailActivity_ViewBinding(final MyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Drops a repeat click that arrives before the previous one has been handled. Every listener
    // forwards to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "field 'idCardAvatar' and method 'onViewClicked'");
    target.idCardAvatar = Utils.castView(view, R.id.avatar, "field 'idCardAvatar'", ImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display fields are bound to the activity's fields only, with no click handling.
    target.nike = Utils.findRequiredViewAsType(source, R.id.nike, "field 'nike'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.post_text = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'post_text'", TextView.class);
    target.company_sub_text = Utils.findRequiredViewAsType(source, R.id.company_sub_text, "field 'company_sub_text'", TextView.class);
    target.company_text = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'company_text'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.add_text = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'add_text'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.signature_txt = Utils.findRequiredViewAsType(source, R.id.signature_txt, "field 'signature_txt'", TextView.class);
    // Row layouts are bound only as click targets, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.avatar_layout, "method 'onViewClicked'");
    viewAvatarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_layout, "method 'onViewClicked'");
    viewNickLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onViewClicked'");
    viewSexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_layout, "method 'onViewClicked'");
    viewPostLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'onViewClicked'");
    viewBirthdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_layout, "method 'onViewClicked'");
    viewSignatureLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_layout, "method 'onViewClicked'");
    viewCompanyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onViewClicked'");
    viewPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_layout, "method 'onViewClicked'");
    viewAddLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_layout, "method 'onViewClicked'");
    viewEmailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fields set by the constructor; avatar and viewGroup, assigned in onCreate,
    // keep their references.
    target.back = null;
    target.idCardAvatar = null;
    target.nike = null;
    target.sex = null;
    target.post_text = null;
    target.company_sub_text = null;
    target.company_text = null;
    target.birthday = null;
    target.phone = null;
    target.add_text = null;
    target.email = null;
    target.signature_txt = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // to the activity's handler.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewAvatarLayout.setOnClickListener(null);
    viewAvatarLayout = null;
    viewNickLayout.setOnClickListener(null);
    viewNickLayout = null;
    viewSexLayout.setOnClickListener(null);
    viewSexLayout = null;
    viewPostLayout.setOnClickListener(null);
    viewPostLayout = null;
    viewBirthdayLayout.setOnClickListener(null);
    viewBirthdayLayout = null;
    viewSignatureLayout.setOnClickListener(null);
    viewSignatureLayout = null;
    viewCompanyLayout.setOnClickListener(null);
    viewCompanyLayout = null;
    viewPhoneLayout.setOnClickListener(null);
    viewPhoneLayout = null;
    viewAddLayout.setOnClickListener(null);
    viewAddLayout = null;
    viewEmailLayout.setOnClickListener(null);
    viewEmailLayout = null;
  }
}
