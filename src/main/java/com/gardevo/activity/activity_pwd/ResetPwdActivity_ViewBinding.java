/*
 * Attaches ResetPwdActivity to its views. The two password fields and the next button are found by
 * id in the source view and assigned, and clicks on the button reach the activity's onClick
 * through a debouncing listener. unbind clears the fields and the listener.
 */
package com.gardevo.activity.activity_pwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;
import com.gardevo.widget.NEditText;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  /**
   * Holds the next button so that unbind can detach its listener later.
   */
  private View view2131297250;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // The search for ids starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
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
    ResetPwdActivity target = this.target;
    // target is set to null on the first unbind, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPwdNew = null;
    target.mEditPwdConfirm = null;
    target.mNext = null;

    view2131297250.setOnClickListener(null);
    view2131297250 = null;
  }
}
