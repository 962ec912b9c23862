/*
 * Binds the one text view of a WorkItemDialogViewHolder and nulls it on unbind.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class WorkItemDialogViewHolder_ViewBinding implements Unbinder {
  private WorkItemDialogViewHolder target;

  public WorkItemDialogViewHolder_ViewBinding(WorkItemDialogViewHolder target, View source) {
    this.target = target;

    // The lookup is required and throws if the id is missing or is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkItemDialogViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
