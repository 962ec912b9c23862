/*
 * Links each @BindView field of ActivityOrgDetail to its view in the layout and clears them again.
 * The constructor looks up every id under the given root view and fails if any is missing or of
 * the wrong type; unbind sets them all back to null.
 */
package com.gardevo.activity.org_list_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class ActivityOrgDetail_ViewBinding implements Unbinder {
    private ActivityOrgDetail target;

    public ActivityOrgDetail_ViewBinding(ActivityOrgDetail target) {
        // With no root given, lookups start from the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityOrgDetail_ViewBinding(ActivityOrgDetail target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or its view does not match the requested class,
        // and the quoted field name appears in that error.
        target.mLayoutWorkStatus = Utils.findRequiredViewAsType(source, R.id.layout_workstatus, "field 'mLayoutWorkStatus'", LinearLayout.class);
        target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
        target.mTvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'mTvWorkStatus'", TextView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDepart = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepart'", TextView.class);
        target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job_postion, "field 'mTvJob'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.remarkName, "field 'mTvRemark'", TextView.class);
        target.mCallPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'mCallPhone'", LinearLayout.class);
        target.mSendMessage = Utils.findRequiredViewAsType(source, R.id.chat, "field 'mSendMessage'", LinearLayout.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.add_talk_friend, "field 'mBottomLayout'", LinearLayout.class);
        target.remarkArrow = Utils.findRequiredViewAsType(source, R.id.remarkArrow, "field 'remarkArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivityOrgDetail target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mLayoutWorkStatus = null;
        target.mLayoutMore = null;
        target.mTvWorkStatus = null;
        target.mTvOrgName = null;
        target.mTvName = null;
        target.mTvDepart = null;
        target.mTvJob = null;
        target.mTvRemark = null;
        target.mCallPhone = null;
        target.mSendMessage = null;
        target.mBottomLayout = null;
        target.remarkArrow = null;
    }
}
