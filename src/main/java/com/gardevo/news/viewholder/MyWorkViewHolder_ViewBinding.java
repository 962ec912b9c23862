/*
 * Assigns the icon and text views of a MyWorkViewHolder by id and nulls them on unbind.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class MyWorkViewHolder_ViewBinding implements Unbinder {
  private MyWorkViewHolder target;

  public MyWorkViewHolder_ViewBinding(MyWorkViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or wrong view type throws when the holder is
    // built.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWorkViewHolder target = this.target;
    // Clearing target makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
