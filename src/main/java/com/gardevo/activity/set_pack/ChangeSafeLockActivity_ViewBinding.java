/*
 * Connects ChangeSafeLockActivity's pinLockView and mIvBack fields to the views in its layout, and
 * routes taps on the back arrow to the activity's onClick. The one-argument constructor searches
 * the window's decor view. unbind releases the fields and the listener and may run only once.
 */
package com.gardevo.activity.set_pack;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;
import com.gardevo.widget.lock.PinLockView;

public class ChangeSafeLockActivity_ViewBinding implements Unbinder {
  private ChangeSafeLockActivity target;

  private View ivBackView;

  public ChangeSafeLockActivity_ViewBinding(ChangeSafeLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSafeLockActivity_ViewBinding(final ChangeSafeLockActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a mismatched
    // layout fails at bind time, not later.
    target.pinLockView = Utils.findRequiredViewAsType(source, R.id.pinLockView, "field 'pinLockView'", PinLockView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_white, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back_white, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so quick taps do not call finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeSafeLockActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinLockView = null;
    target.mIvBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
