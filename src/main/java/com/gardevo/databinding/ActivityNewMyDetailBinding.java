/*
 * Binds the activity_new_my_detail layout into an object with seventeen typed fields: four
 * LinearLayout rows, eleven TextViews and two arrow ImageViews, all under a LinearLayout root.
 * Both inflate overloads hand the new root to bind. bind looks up all seventeen ids in a fixed
 * order and calls the private constructor only after every one is found. The finished object
 * stores only final references, and getRoot returns the root.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityNewMyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutMore, layoutRemark, layoutWorkstatus and sendMsgLayout are held only as references; this
   * class sets no listeners or content on them.
   */
  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final LinearLayout layoutWorkstatus;

  @NonNull
  public final TextView orgInfo;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final ImageView remarkArrow;

  @NonNull
  public final TextView remarkName;

  @NonNull
  public final LinearLayout sendMsgLayout;

  /**
   * textView and textView1 to textView3 share a numbered naming; the binding treats them like the
   * other TextViews and sets no text on any of them.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDepartment;

  /**
   * The field name follows the id tv_job_postion used in bind below, and callers must refer to it
   * by this spelling.
   */
  @NonNull
  public final TextView tvJobPostion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorkStatus;

  @NonNull
  public final ImageView workstatusArrowView;

  /**
   * Private, reached only from bind once every lookup has succeeded; each argument is stored
   * unchanged in its matching field.
   */
  private ActivityNewMyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutRemark,
      @NonNull LinearLayout layoutWorkstatus, @NonNull TextView orgInfo, @NonNull TextView orgName,
      @NonNull ImageView remarkArrow, @NonNull TextView remarkName,
      @NonNull LinearLayout sendMsgLayout, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView tvDepartment,
      @NonNull TextView tvJobPostion, @NonNull TextView tvName, @NonNull TextView tvWorkStatus,
      @NonNull ImageView workstatusArrowView) {
    this.rootView = rootView;
    this.layoutMore = layoutMore;
    this.layoutRemark = layoutRemark;
    this.layoutWorkstatus = layoutWorkstatus;
    this.orgInfo = orgInfo;
    this.orgName = orgName;
    this.remarkArrow = remarkArrow;
    this.remarkName = remarkName;
    this.sendMsgLayout = sendMsgLayout;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvDepartment = tvDepartment;
    this.tvJobPostion = tvJobPostion;
    this.tvName = tvName;
    this.tvWorkStatus = tvWorkStatus;
    this.workstatusArrowView = workstatusArrowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by the explicit addView below,
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_my_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id naming the missing view; the block can only
    // end in the return, so reaching the code after it means a view was missing.
    missingId: {
      // The order of checks decides what is reported: if remarkName and tv_name are both absent,
      // the break happens at remarkName, which comes first.
      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.layout_workstatus;
      LinearLayout layoutWorkstatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkstatus == null) {
        break missingId;
      }

      id = R.id.org_info;
      TextView orgInfo = ViewBindings.findChildViewById(rootView, id);
      if (orgInfo == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.remarkArrow;
      ImageView remarkArrow = ViewBindings.findChildViewById(rootView, id);
      if (remarkArrow == null) {
        break missingId;
      }

      id = R.id.remarkName;
      TextView remarkName = ViewBindings.findChildViewById(rootView, id);
      if (remarkName == null) {
        break missingId;
      }

      id = R.id.sendMsgLayout;
      LinearLayout sendMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgLayout == null) {
        break missingId;
      }

      // R.id.textView is also used by the activity_notice_detail layout; each binding resolves it
      // only under its own root, so the two lookups never see each other's views.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_job_postion;
      TextView tvJobPostion = ViewBindings.findChildViewById(rootView, id);
      if (tvJobPostion == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.workstatus_arrow_view;
      ImageView workstatusArrowView = ViewBindings.findChildViewById(rootView, id);
      if (workstatusArrowView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the seventeen views are passed in the constructor's
      // parameter order.
      return new ActivityNewMyDetailBinding((LinearLayout) rootView, layoutMore, layoutRemark,
          layoutWorkstatus, orgInfo, orgName, remarkArrow, remarkName, sendMsgLayout, textView,
          textView1, textView2, textView3, tvDepartment, tvJobPostion, tvName, tvWorkStatus,
          workstatusArrowView);
    }
    // Turns the failing id into its resource name, such as one ending in :id/tv_work_status, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
