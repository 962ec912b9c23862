/*
 * Binds DeviceMgrDialog's sure, cancel and input views by id from the dialog window, and sends
 * sure taps to the dialog's onClick through a debouncing listener. Only the sure view is kept in a
 * field, because unbind must detach its click listener. The other two views are only assigned here
 * and nulled on unbind.
 */
package com.gardevo.activity.set_pack;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;
import com.gardevo.widget.NEditText;

public class DeviceMgrDialog_ViewBinding implements Unbinder {
  private DeviceMgrDialog target;

  private View sureView;

  public DeviceMgrDialog_ViewBinding(DeviceMgrDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMgrDialog_ViewBinding(final DeviceMgrDialog target, View source) {
    this.target = target;

    View view;
    // The sure view serves both the mSure field and the click binding, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
    sureView = view;
    // Ignores a repeat tap that fires before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the layout lacks these ids or the views are not of the given types.
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.inputEdt, "field 'mEdit'", NEditText.class);
  }

  @Override
  public void unbind() {
    DeviceMgrDialog target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSure = null;
    target.mCancel = null;
    target.mEdit = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
