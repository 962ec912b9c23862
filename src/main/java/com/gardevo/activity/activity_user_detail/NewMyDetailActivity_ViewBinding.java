/*
 * Wires NewMyDetailActivity's annotated fields to views found in a source view, and routes clicks
 * on the edit, work-status, more and remark views to the activity's onClick. The one-argument
 * constructor uses the window's decor view as the source. unbind nulls every bound field and
 * detaches each click listener, and may run only once. Each clickable view is also kept in its own
 * field so unbind can clear its listener.
 */
package com.gardevo.activity.activity_user_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;

public class NewMyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws IllegalStateException.
   */
  private NewMyDetailActivity target;

  /**
   * These four fields keep the clickable views so unbind can still reach them after the target's
   * fields are nulled.
   */
  private View view7f0901b4;

  private View view7f090330;

  private View view7f090311;

  private View view7f0904a1;

  public NewMyDetailActivity_ViewBinding(NewMyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMyDetailActivity_ViewBinding(final NewMyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup puts the quoted description in the error raised when the view is absent or of
    // the wrong type.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.layout_my_info_bg, "field 'viewGroup'", RelativeLayout.class);
    // One lookup serves both the field and the click handler; the view is cast to TextView and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'onClick'");
    target.mEdit = Utils.castView(view, R.id.edit, "field 'mEdit'", TextView.class);
    view7f0901b4 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myCode and sendMsgLayout are bound as plain View with no cast.
    target.myCode = Utils.findRequiredView(source, R.id.my_code, "field 'myCode'");
    view = Utils.findRequiredView(source, R.id.layout_workstatus, "field 'mLayoutWorkStatus' and method 'onClick'");
    target.mLayoutWorkStatus = Utils.castView(view, R.id.layout_workstatus, "field 'mLayoutWorkStatus'", LinearLayout.class);
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "field 'mLayoutMore' and method 'onClick'");
    target.mLayoutMore = Utils.castView(view, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sendMsgLayout gets its click listener in the activity's onCreate, not here.
    target.sendMsgLayout = Utils.findRequiredView(source, R.id.sendMsgLayout, "field 'sendMsgLayout'");
    target.mTvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'mTvWorkStatus'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDepart = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepart'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job_postion, "field 'mTvJob'", TextView.class);
    // The remark TextView is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.remarkName, "field 'mTvRemark' and method 'onClick'");
    target.mTvRemark = Utils.castView(view, R.id.remarkName, "field 'mTvRemark'", TextView.class);
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views.
    target.viewGroup = null;
    target.mEdit = null;
    target.myCode = null;
    target.mLayoutWorkStatus = null;
    target.mLayoutMore = null;
    target.sendMsgLayout = null;
    target.mTvWorkStatus = null;
    target.mTvOrgName = null;
    target.mTvName = null;
    target.mTvDepart = null;
    target.mTvJob = null;
    target.mTvRemark = null;

    // Listeners are removed through the saved fields, because the target's fields were nulled
    // above.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
