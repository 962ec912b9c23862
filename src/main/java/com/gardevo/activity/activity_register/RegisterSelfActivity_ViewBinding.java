/*
 * Binds the registration screen's views and clicks. The constructor looks up the send-code button,
 * the next button and the name, phone and code fields in the given root view, and stores each one
 * in the activity's matching field. Clicks on both buttons go through debouncing listeners to the
 * activity's single onClick. The two clickable views are kept in fields so that unbind can detach
 * their listeners after clearing the activity's references.
 */
package com.gardevo.activity.activity_register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;
import com.gardevo.widget.NEditText;
import com.gardevo.widget.SendCodeView;

public class RegisterSelfActivity_ViewBinding implements Unbinder {
  private RegisterSelfActivity target;

  private View view7f0900c3;

  private View view7f0903e2;

  public RegisterSelfActivity_ViewBinding(RegisterSelfActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so the
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSelfActivity_ViewBinding(final RegisterSelfActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails at once if the id is absent from the layout; the description string only
    // names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mSendView' and method 'onClick'");
    target.mSendView = Utils.castView(view, R.id.btn_code, "field 'mSendView'", SendCodeView.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", NEditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", NEditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterSelfActivity target = this.target;
    // target also serves as the bound flag: it is nulled before anything else, so a second unbind
    // throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendView = null;
    target.mNext = null;
    target.mEditName = null;
    target.mEditPhone = null;
    target.mEditCode = null;

    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
  }
}
