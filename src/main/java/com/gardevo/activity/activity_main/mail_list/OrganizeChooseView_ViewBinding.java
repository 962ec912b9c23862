/*
 * Fills OrganizeChooseView's nameView, moreText and moreIcon by id lookups under a source view,
 * and each lookup requires the view to exist with the stated type. The single-argument constructor
 * uses the view itself as the source. unbind nulls those fields and its own target, so a second
 * call throws.
 */
package com.gardevo.activity.activity_main.mail_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class OrganizeChooseView_ViewBinding implements Unbinder {
  private OrganizeChooseView target;

  public OrganizeChooseView_ViewBinding(OrganizeChooseView target) {
    this(target, target);
  }

  public OrganizeChooseView_ViewBinding(OrganizeChooseView target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or has another type.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.moreText, "field 'moreText'", TextView.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.moreIcon, "field 'moreIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrganizeChooseView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.moreText = null;
    target.moreIcon = null;
  }
}
