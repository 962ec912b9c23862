/*
 * Binds the account-deletion screen. It looks up the send-code button, the code field, the tip
 * label and the unregister button in the given root view and assigns each one to the activity's
 * field. Clicks on both buttons go through debouncing listeners to the one onClick, which tells
 * them apart by view id. Both clickable views are kept so that unbind can remove their listeners
 * after clearing the activity's fields.
 */
package com.gardevo.activity.activity_register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;
import com.gardevo.widget.SendCodeView;

public class UnRegisterAccountActivity_ViewBinding implements Unbinder {
  private UnRegisterAccountActivity target;

  private View view7f0900c3;

  private View view7f0900be;

  public UnRegisterAccountActivity_ViewBinding(UnRegisterAccountActivity target) {
    // Views are looked up under the window's decor view, so the activity must have set its layout
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UnRegisterAccountActivity_ViewBinding(final UnRegisterAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mSendView' and method 'onClick'");
    target.mSendView = Utils.castView(view, R.id.btn_code, "field 'mSendView'", SendCodeView.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tipView, "field 'tipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnUnregister, "field 'btnUnregister' and method 'onClick'");
    target.btnUnregister = Utils.castView(view, R.id.btnUnregister, "field 'btnUnregister'", TextView.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnRegisterAccountActivity target = this.target;
    // A second unbind throws here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendView = null;
    target.mEditCode = null;
    target.tipView = null;
    target.btnUnregister = null;

    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
