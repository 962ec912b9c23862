/*
 * Connects ForgotPwdActivity to its layout. The constructor looks up the two password fields and
 * the next button by id, stores them in the activity's fields and routes clicks on the button to
 * the activity's onClick; unbind reverses all of this.
 */
package com.gardevo.activity.activity_pwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;
import com.gardevo.widget.NEditText;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  private ForgotPwdActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the next button.
   */
  private View view2131297250;

  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    // Uses the window's decor view as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEditPwdNew = Utils.findRequiredViewAsType(source, R.id.edit_pwd_new, "field 'mEditPwdNew'", NEditText.class);
    target.mEditPwdConfirm = Utils.findRequiredViewAsType(source, R.id.edit_pwd_confirm, "field 'mEditPwdConfirm'", NEditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPwdActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPwdNew = null;
    target.mEditPwdConfirm = null;
    target.mNext = null;

    view2131297250.setOnClickListener(null);
    view2131297250 = null;
  }
}
