/*
 * Connects the holder's nameView to the view with id nameView inside the row, failing if that view
 * is missing or has the wrong type, and clears the field again on unbind.
 */
package com.gardevo.activity.set_pack;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class AboutItemViewHolder_ViewBinding implements Unbinder {
  private AboutItemViewHolder target;

  public AboutItemViewHolder_ViewBinding(AboutItemViewHolder target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutItemViewHolder target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
  }
}
