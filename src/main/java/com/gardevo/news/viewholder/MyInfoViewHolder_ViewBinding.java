/*
 * Assigns the title, subtitle, end icon and arrow views of a MyInfoViewHolder from its item view
 * and nulls them on unbind.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class MyInfoViewHolder_ViewBinding implements Unbinder {
  private MyInfoViewHolder target;

  public MyInfoViewHolder_ViewBinding(MyInfoViewHolder target, View source) {
    this.target = target;

    // All four lookups are required. A missing id or wrong view type throws while the holder is
    // built, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.endTitle = Utils.findRequiredViewAsType(source, R.id.end_title, "field 'endTitle'", TextView.class);
    target.endIcon = Utils.findRequiredViewAsType(source, R.id.end_icon, "field 'endIcon'", ImageView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrowView, "field 'arrowView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyInfoViewHolder target = this.target;
    // A repeated unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.endTitle = null;
    target.endIcon = null;
    target.arrowView = null;
  }
}
