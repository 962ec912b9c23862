/*
 * Binds three views of EditCardActivity's layout to its fields by id and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. Every id is required and a missing one throws. A second unbind throws
 * IllegalStateException.
 */
package com.gardevo.activity.activity_user_detail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class EditCardActivity_ViewBinding implements Unbinder {
  private EditCardActivity target;

  public EditCardActivity_ViewBinding(EditCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCardActivity_ViewBinding(EditCardActivity target, View source) {
    this.target = target;

    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.layout_my_info_bg, "field 'viewGroup'", RelativeLayout.class);
    target.mCardStyle = Utils.findRequiredViewAsType(source, R.id.card_style, "field 'mCardStyle'", RecyclerView.class);
    target.mShowInfo = Utils.findRequiredViewAsType(source, R.id.show_info, "field 'mShowInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditCardActivity target = this.target;
    // target is nulled first, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.mCardStyle = null;
    target.mShowInfo = null;
  }
}
