/*
 * Looks up the image and text views of an Image28TextViewHolder by id and nulls them on unbind. A
 * second unbind throws.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class Image28TextViewHolder_ViewBinding implements Unbinder {
  private Image28TextViewHolder target;

  public Image28TextViewHolder_ViewBinding(Image28TextViewHolder target, View source) {
    this.target = target;

    // Both ids are required, so a layout missing either one, or holding a different view type,
    // throws here when the holder is created.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    Image28TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
