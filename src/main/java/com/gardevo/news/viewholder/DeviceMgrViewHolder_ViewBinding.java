/*
 * Assigns the name and time text views of a DeviceMgrViewHolder from its item view and nulls them
 * on unbind.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class DeviceMgrViewHolder_ViewBinding implements Unbinder {
  private DeviceMgrViewHolder target;

  public DeviceMgrViewHolder_ViewBinding(DeviceMgrViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceMgrViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind throw at the check above. It
    // also drops this binding's reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
  }
}
