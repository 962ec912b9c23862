/*
 * Binds LoginDeviceMgrActivity's recyclerView field to the view with id recyclerView, found in the
 * window's decor view by the one-argument constructor, and clears it on unbind. A missing or
 * wrongly typed view throws at bind time, and a second unbind throws.
 */
package com.gardevo.activity.set_pack;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class LoginDeviceMgrActivity_ViewBinding implements Unbinder {
  private LoginDeviceMgrActivity target;

  public LoginDeviceMgrActivity_ViewBinding(LoginDeviceMgrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginDeviceMgrActivity_ViewBinding(LoginDeviceMgrActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoginDeviceMgrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
