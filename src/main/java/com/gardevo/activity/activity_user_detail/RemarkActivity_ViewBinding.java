/*
 * Finds the remark edit field and counter text view in the source view (the window's decor view by
 * default) and assigns them to RemarkActivity's fields; unbind nulls both and throws
 * IllegalStateException if called again.
 */
package com.gardevo.activity.activity_user_detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  public RemarkActivity_ViewBinding(RemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
    this.target = target;

    // The lookup fails with the quoted description if the view is absent or not an
    // AppCompatEditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", AppCompatEditText.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", TextView.class);
  }

  @Override
  public void unbind() {
    RemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.page = null;
  }
}
