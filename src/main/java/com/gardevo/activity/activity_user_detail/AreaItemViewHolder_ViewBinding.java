/*
 * Connects the two TextView fields of AreaItemViewHolder to views in a row by id, and detaches
 * them again on unbind.
 */
package com.gardevo.activity.activity_user_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class AreaItemViewHolder_ViewBinding implements Unbinder {
  private AreaItemViewHolder target;

  @UiThread
  public AreaItemViewHolder_ViewBinding(AreaItemViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view of that id and type; the string names the field in the error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.endView, "field 'endView'", TextView.class);
  }

  @Override
  public void unbind() {
    AreaItemViewHolder target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.endView = null;
  }
}
