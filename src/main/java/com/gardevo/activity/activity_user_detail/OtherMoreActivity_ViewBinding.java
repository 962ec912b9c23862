/*
 * Finds the sex, birthday and address text views in the source view (the window's decor view by
 * default) and assigns them to OtherMoreActivity's fields; unbind nulls them and refuses a second
 * call with IllegalStateException.
 */
package com.gardevo.activity.activity_user_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class OtherMoreActivity_ViewBinding implements Unbinder {
  private OtherMoreActivity target;

  public OtherMoreActivity_ViewBinding(OtherMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherMoreActivity_ViewBinding(OtherMoreActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view is not a
    // TextView.
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvAddress = null;
  }
}
