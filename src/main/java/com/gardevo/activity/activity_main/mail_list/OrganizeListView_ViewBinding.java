/*
 * Fills OrganizeListView's companyCountView, blankView and orgList by id lookups under a source
 * view, and each lookup requires the view to exist. blankView is checked only for presence, while
 * the other two must also have the stated types. unbind nulls those fields and its own target, so
 * a second call throws.
 */
package com.gardevo.activity.activity_main.mail_list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class OrganizeListView_ViewBinding implements Unbinder {
  private OrganizeListView target;

  public OrganizeListView_ViewBinding(OrganizeListView target) {
    this(target, target);
  }

  public OrganizeListView_ViewBinding(OrganizeListView target, View source) {
    this.target = target;

    target.companyCountView = Utils.findRequiredViewAsType(source, R.id.companyCountView, "field 'companyCountView'", TextView.class);
    // No type check here because the field is declared as a plain View.
    target.blankView = Utils.findRequiredView(source, R.id.blankView, "field 'blankView'");
    target.orgList = Utils.findRequiredViewAsType(source, R.id.orgList, "field 'orgList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrganizeListView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyCountView = null;
    target.blankView = null;
    target.orgList = null;
  }
}
