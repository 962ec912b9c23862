/*
 * Binds the success screen's next button and its countdown label. Clicks on the button go through
 * a debouncing listener to the activity's onClick. unbind clears both fields, removes the listener
 * from the kept button view, and throws if it is called a second time.
 */
package com.gardevo.activity.activity_register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;

public class RegisterSucceedActivity_ViewBinding implements Unbinder {
  private RegisterSucceedActivity target;

  private View view7f0903e2;

  public RegisterSucceedActivity_ViewBinding(RegisterSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSucceedActivity_ViewBinding(final RegisterSucceedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The label has no click handler, so only the next button's view is kept for unbind.
    target.mLater = Utils.findRequiredViewAsType(source, R.id.tv_later, "field 'mLater'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNext = null;
    target.mLater = null;

    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
  }
}
