/*
 * Butter Knife binding for GroupLevelTitleViewHolder: the constructor looks up R.id.textView in
 * the source view and assigns it to the holder's field, and unbind clears it again.
 */
package com.gardevo.activity.org_list_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class GroupLevelTitleViewHolder_ViewBinding implements Unbinder {
  private GroupLevelTitleViewHolder target;

  public GroupLevelTitleViewHolder_ViewBinding(GroupLevelTitleViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView, naming the field in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupLevelTitleViewHolder target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
