/*
 * Fills the item holder's name, icon and check fields by looking each one up by id in the source
 * view, and sets them back to null on unbind.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class WorkItemViewHolder_ViewBinding implements Unbinder {
  private WorkItemViewHolder target;

  public WorkItemViewHolder_ViewBinding(WorkItemViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv, "field 'icon'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkItemViewHolder target = this.target;
    // Because target is set to null on the first unbind, any second call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.check = null;
  }
}
