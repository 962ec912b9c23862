/*
 * Assigns the icon and three text views of an OrgInfoViewHolder from its item view and nulls them
 * on unbind.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class OrgInfoViewHolder_ViewBinding implements Unbinder {
  private OrgInfoViewHolder target;

  public OrgInfoViewHolder_ViewBinding(OrgInfoViewHolder target, View source) {
    this.target = target;

    // Each of the four ids must be present with the stated type, or the lookup throws while the
    // holder is created.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mVerified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'mVerified'", TextView.class);
    target.mOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'mOrg'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgInfoViewHolder target = this.target;
    // The first unbind clears target, so a second one throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mName = null;
    target.mVerified = null;
    target.mOrg = null;
  }
}
