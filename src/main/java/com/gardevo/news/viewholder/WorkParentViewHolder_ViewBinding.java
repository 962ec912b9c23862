/*
 * Looks up the header's name text and divider view by id in the source view, assigns both into the
 * holder, and sets them back to null on unbind.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class WorkParentViewHolder_ViewBinding implements Unbinder {
  private WorkParentViewHolder target;

  public WorkParentViewHolder_ViewBinding(WorkParentViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv, "field 'name'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.view1, "field 'line'");
  }

  @Override
  public void unbind() {
    WorkParentViewHolder target = this.target;
    // Once target has been cleared, any later call to unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.line = null;
  }
}
