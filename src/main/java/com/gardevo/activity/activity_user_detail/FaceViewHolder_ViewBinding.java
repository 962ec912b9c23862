/*
 * Binds FaceViewHolder's one TextView from the row view passed in and clears it on unbind. There
 * is no one-argument constructor, so a row root view must always be supplied. unbind throws if it
 * is called twice.
 */
package com.gardevo.activity.activity_user_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class FaceViewHolder_ViewBinding implements Unbinder {
  private FaceViewHolder target;

  public FaceViewHolder_ViewBinding(FaceViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceViewHolder target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
