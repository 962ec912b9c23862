/*
 * Binds ChangePhoneActivity's five views for ButterKnife and sends clicks on the next and code
 * buttons to its single onClick, which tells them apart by view id. The one-argument constructor
 * uses the activity window's decor view as the root. unbind nulls every bound field, detaches both
 * click listeners, and throws IllegalStateException if the bindings were already cleared.
 */
package com.gardevo.activity.set_pack;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;
import com.gardevo.widget.NEditText;
import com.gardevo.widget.SendCodeView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Kept so unbind can detach the listener from the next button.
   */
  private View view2131297250;

  /**
   * Kept so unbind can detach the listener from the code button.
   */
  private View view2131296451;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view fails here with the field name in the message, rather than
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEditAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mEditAccount'", NEditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mSendView' and method 'onClick'");
    // castView checks that the view is a SendCodeView and fails with the given field description
    // if it is not.
    target.mSendView = Utils.castView(view, R.id.btn_code, "field 'mSendView'", SendCodeView.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.current_phone_num, "field 'mTvCurrentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call fail the check above.
    this.target = null;

    target.mNext = null;
    target.mEditAccount = null;
    target.mEditCode = null;
    target.mSendView = null;
    target.mTvCurrentNum = null;

    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
