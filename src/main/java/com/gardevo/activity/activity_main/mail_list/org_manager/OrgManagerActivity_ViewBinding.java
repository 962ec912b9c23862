/*
 * Binds the four annotated views of OrgManagerActivity by id and clears them again in unbind. Each
 * lookup goes through Utils.findRequiredViewAsType, which is given the id, a description of the
 * field, and the expected view class.
 */
package com.gardevo.activity.activity_main.mail_list.org_manager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class OrgManagerActivity_ViewBinding implements Unbinder {
    private OrgManagerActivity target;

    public OrgManagerActivity_ViewBinding(OrgManagerActivity target) {
        // The single-argument form searches the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public OrgManagerActivity_ViewBinding(OrgManagerActivity target, View source) {
        this.target = target;
        target.orgInfoView = Utils.findRequiredViewAsType(source, R.id.org_info_view, "field 'orgInfoView'", LinearLayout.class);

        target.mTopGridView = Utils.findRequiredViewAsType(source, R.id.top_gridview, "field 'mTopGridView'", RecyclerView.class);
        target.mOrgGridView = Utils.findRequiredViewAsType(source, R.id.org_gridview, "field 'mOrgGridView'", RecyclerView.class);
        target.mOtherGridView = Utils.findRequiredViewAsType(source, R.id.other_gridview, "field 'mOtherGridView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrgManagerActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orgInfoView = null;

        target.mTopGridView = null;
        target.mOrgGridView = null;
        target.mOtherGridView = null;
    }
}
