/*
 * Looks up the button view and the label by id in the source view, assigns both into the type row
 * holder, and sets them back to null on unbind.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class WorkTypeViewHolder_ViewBinding implements Unbinder {
  private WorkTypeViewHolder target;

  public WorkTypeViewHolder_ViewBinding(WorkTypeViewHolder target, View source) {
    this.target = target;

    target.bt = Utils.findRequiredView(source, R.id.bt, "field 'bt'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkTypeViewHolder target = this.target;
    // The first unbind clears target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt = null;
    target.textView = null;
  }
}
