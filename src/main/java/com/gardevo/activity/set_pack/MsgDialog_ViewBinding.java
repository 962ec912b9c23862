/*
 * Binds a MsgDialog's views: it looks up the title, sure, cancel and contentView views under a
 * root view, stores them in the dialog's fields, and sends clicks on both sure and cancel to the
 * dialog's single onClick, which receives the clicked View to tell them apart. unbind clears the
 * fields and listeners and may run only once.
 */
package com.gardevo.activity.set_pack;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;

public class MsgDialog_ViewBinding implements Unbinder {
  private MsgDialog target;

  private View sureView;
  private View cancelView;

  /**
   * Without an explicit root, the dialog window's decor view is searched, so the dialog's content
   * must already be set when binding happens.
   */
  public MsgDialog_ViewBinding(MsgDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgDialog_ViewBinding(final MsgDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredView throws if the id is absent under source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
    sureView = view;
    // DebouncingOnClickListener drops a further click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgDialog target = this.target;
    // Because target is nulled just below, a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSure = null;
    target.mCancel = null;
    target.contentView = null;

    // Removing the listeners drops the anonymous classes that still hold a reference to the
    // dialog.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
