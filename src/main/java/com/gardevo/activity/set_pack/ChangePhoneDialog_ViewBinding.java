/*
 * Binds ChangePhoneDialog's title, sure, cancel and input views for ButterKnife. Only sure gets a
 * click listener here, and it calls the dialog's onClick. The one-argument constructor binds
 * against the dialog window's decor view. unbind clears all four fields and the listener, and
 * throws if the bindings were already cleared.
 */
package com.gardevo.activity.set_pack;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;
import com.gardevo.widget.NEditText;

public class ChangePhoneDialog_ViewBinding implements Unbinder {
  private ChangePhoneDialog target;

  /**
   * Held so unbind can remove the sure button's listener.
   */
  private View view2131297638;

  public ChangePhoneDialog_ViewBinding(ChangePhoneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneDialog_ViewBinding(final ChangePhoneDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
    view2131297638 = view;
    // Debounced, so a rapid double tap on sure reaches the observer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Cancel is bound as a plain field; the dialog sets its dismiss listener itself.
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.inputEdt, "field 'mEdit'", NEditText.class);
  }

  @Override
  public void unbind() {
    ChangePhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSure = null;
    target.mCancel = null;
    target.mEdit = null;

    view2131297638.setOnClickListener(null);
    view2131297638 = null;
  }
}
