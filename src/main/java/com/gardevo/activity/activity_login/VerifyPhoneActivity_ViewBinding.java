package com.gardevo.activity.activity_login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;
import com.gardevo.widget.NEditText;
import com.gardevo.widget.SendCodeView;

/**
 * Connects VerifyPhoneActivity's annotated fields to views found in a layout, and sends clicks on
 * the next and send-code views to its onClick. unbind clears the fields and listeners, and it may
 * run only once.
 */
public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  private View nextView;
  private View codeView;

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Uses the activity window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    nextView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mEditAccount'", NEditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mSendView' and method 'onClick'");
    target.mSendView = Utils.castView(view, R.id.btn_code, "field 'mSendView'", SendCodeView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNext = null;
    target.mEditAccount = null;
    target.mEditCode = null;
    target.mSendView = null;

    // Removing the listeners means the views no longer keep the activity reachable.
    nextView.setOnClickListener(null);
    nextView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
