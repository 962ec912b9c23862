/*
 * Assigns the name, icon and check views of a MyWorkBigViewHolder and nulls them on unbind.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class MyWorkBigViewHolder_ViewBinding implements Unbinder {
  private MyWorkBigViewHolder target;

  public MyWorkBigViewHolder_ViewBinding(MyWorkBigViewHolder target, View source) {
    this.target = target;

    // Each of the three ids must exist with the expected view type. Otherwise the lookup throws
    // when the holder is created.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv, "field 'icon'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyWorkBigViewHolder target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.check = null;
  }
}
