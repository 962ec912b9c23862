/*
 * Fills the five view fields of a BCardViewHolder from its item view and nulls them again. The
 * constructor does the lookups, and unbind may run only once per binding.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class BCardViewHolder_ViewBinding implements Unbinder {
  private BCardViewHolder target;

  public BCardViewHolder_ViewBinding(BCardViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the layout lacks the id or the view has another type, it throws
    // while the holder is built, so a missing view never lingers as a null field.
    target.mBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'mBg'", ImageView.class);
    target.mLight = Utils.findRequiredViewAsType(source, R.id.card_light, "field 'mLight'", ImageView.class);
    target.mSelected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'mSelected'", ImageView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", ImageView.class);
    target.mTvCus = Utils.findRequiredViewAsType(source, R.id.custom, "field 'mTvCus'", TextView.class);
  }

  @Override
  public void unbind() {
    BCardViewHolder target = this.target;
    // Once unbind has run, target is null, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mLight = null;
    target.mSelected = null;
    target.mEdit = null;
    target.mTvCus = null;
  }
}
