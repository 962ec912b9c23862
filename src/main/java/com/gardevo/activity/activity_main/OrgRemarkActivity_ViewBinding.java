/*
 * Binds OrgRemarkActivity's fields and click handlers in the Butter Knife style. The constructor
 * looks up each required view by id in the given source view, or in the decor view, and casts it
 * into the activity field. It then wires the complete, reset and fill-in views to onClick through
 * DebouncingOnClickListener. Those three views are also kept here so unbind can detach their
 * listeners and clear every field. unbind works once; a second call throws IllegalStateException.
 */
package com.gardevo.activity.activity_main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;

public class OrgRemarkActivity_ViewBinding implements Unbinder {
  private OrgRemarkActivity target;

  private View viewComplete;

  private View viewReset;

  private View viewFillIn;

  public OrgRemarkActivity_ViewBinding(OrgRemarkActivity target) {
    // Using the decor view means this constructor must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public OrgRemarkActivity_ViewBinding(final OrgRemarkActivity target, View source) {
    this.target = target;

    // The description string only appears in the exception raised when the required view is
    // missing or has the wrong type.
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    View viewSource = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onClick'");
    target.mComplete = Utils.castView(viewSource, R.id.complete, "field 'mComplete'", TextView.class);
    viewComplete = viewSource;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on complete does
    // not send two update requests.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onClick'");
    target.mReset = Utils.castView(viewSource, R.id.reset, "field 'mReset'", ImageView.class);
    viewReset = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.tv_fill_in, "field 'mFillIn' and method 'onClick'");
    target.mFillIn = Utils.castView(viewSource, R.id.tv_fill_in, "field 'mFillIn'", TextView.class);
    viewFillIn = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'mOrg'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgRemarkActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeat call fails here before
    // touching the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdit = null;
    target.mComplete = null;
    target.mReset = null;
    target.mFillIn = null;
    target.mOrg = null;

    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewFillIn.setOnClickListener(null);
    viewFillIn = null;
  }
}
