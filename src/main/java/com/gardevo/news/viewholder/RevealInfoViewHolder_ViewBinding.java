/*
 * Binds the check image and text view of a RevealInfoViewHolder and nulls them on unbind. The
 * selection set that holder shares is not touched.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class RevealInfoViewHolder_ViewBinding implements Unbinder {
  private RevealInfoViewHolder target;

  public RevealInfoViewHolder_ViewBinding(RevealInfoViewHolder target, View source) {
    this.target = target;

    // Both ids are required, so a layout without either one throws when the holder is built.
    target.mSelected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'mSelected'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RevealInfoViewHolder target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelected = null;
    target.mTv = null;
  }
}
