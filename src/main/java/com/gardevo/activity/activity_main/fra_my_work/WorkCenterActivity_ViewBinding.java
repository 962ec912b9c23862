/*
 * Binds WorkCenterActivity's view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. Each
 * findRequired call in the two-argument constructor throws if its id is missing, and
 * findRequiredViewAsType also throws if the type is wrong, naming the field in the message. unbind
 * nulls every bound field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.gardevo.activity.activity_main.fra_my_work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.gardevo.R;
import com.gardevo.widget.SearchView;

public class WorkCenterActivity_ViewBinding implements Unbinder {
  private WorkCenterActivity target;

  public WorkCenterActivity_ViewBinding(WorkCenterActivity target) {
    // The decor view contains the whole window, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public WorkCenterActivity_ViewBinding(WorkCenterActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredView(source, R.id.work_black, "field 'back'");
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_list, "field 'myRecyclerView'", RecyclerView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_list, "field 'typeRecyclerView'", RecyclerView.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomRecyclerView'", RecyclerView.class);
    target.save = Utils.findRequiredView(source, R.id.save, "field 'save'");
    target.backTop = Utils.findRequiredView(source, R.id.back_top, "field 'backTop'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    WorkCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is what makes any later unbind call fail at
    // the check above.
    this.target = null;

    target.back = null;
    target.myRecyclerView = null;
    target.typeRecyclerView = null;
    target.bottomRecyclerView = null;
    target.save = null;
    target.backTop = null;
    target.appBarLayout = null;
    target.searchView = null;
  }
}
