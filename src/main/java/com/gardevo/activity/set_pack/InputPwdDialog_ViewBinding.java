/*
 * Binds InputPwdDialog's text field, cancel and sure views from the dialog window and routes sure
 * taps to the dialog's onClick. The cancel view gets no click binding here, because the dialog's
 * constructor sets its listener.
 */
package com.gardevo.activity.set_pack;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;
import com.gardevo.widget.NEditText;

public class InputPwdDialog_ViewBinding implements Unbinder {
  private InputPwdDialog target;

  private View sureView;

  public InputPwdDialog_ViewBinding(InputPwdDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputPwdDialog_ViewBinding(final InputPwdDialog target, View source) {
    this.target = target;

    View view;
    target.mTextField = Utils.findRequiredViewAsType(source, R.id.input_pwd_text_field, "field 'mTextField'", NEditText.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
    // Looked up once, then cast and kept in sureView so unbind can remove the click listener set
    // below.
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
    sureView = view;
    // The debounced listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap delivers the text once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputPwdDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextField = null;
    target.mCancel = null;
    target.mSure = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
