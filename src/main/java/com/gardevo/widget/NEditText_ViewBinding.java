/*
 * Connects NEditText's annotated fields and its click handler to the views in its layout, which is
 * what ButterKnife.bind sets up. The constructor looks up each view by id and installs debounced
 * click listeners that forward to NEditText.onClick. unbind reverses all of this.
 */
package com.gardevo.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;

public class NEditText_ViewBinding implements Unbinder {
  private NEditText target;

  private View view7f0902e0;

  private View view7f0902d8;

  public NEditText_ViewBinding(NEditText target) {
    // Uses the target itself as the view tree to search, which fits NEditText inflating its layout
    // into itself.
    this(target, target);
  }

  public NEditText_ViewBinding(final NEditText target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when an id is missing from
    // the layout, so a renamed id fails at bind time.
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTv'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.iv_reset, "field 'mReset' and method 'onClick'");
    target.mReset = Utils.castView(view, R.id.iv_reset, "field 'mReset'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners later.
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mEye' and method 'onClick'");
    target.mEye = Utils.castView(view, R.id.iv_eye, "field 'mEye'", ImageView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NEditText target = this.target;
    // A second unbind call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdit = null;
    target.mTv = null;
    target.mLine = null;
    target.mReset = null;
    target.mEye = null;

    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
  }
}
