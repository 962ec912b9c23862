/*
 * Holds typed references to the views of the pop_emoji_long_click layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up the delete, lineCenter and moreToPro ids in that order and throws on
 * the first one absent, so every field of a constructed binding is non-null.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class PopEmojiLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView moreToPro;

  private PopEmojiLongClickBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull View lineCenter, @NonNull TextView moreToPro) {
    this.rootView = rootView;
    this.delete = delete;
    this.lineCenter = lineCenter;
    this.moreToPro = moreToPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEmojiLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEmojiLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so a true flag needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.pop_emoji_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEmojiLongClickBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.lineCenter;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.moreToPro;
      TextView moreToPro = ViewBindings.findChildViewById(rootView, id);
      if (moreToPro == null) {
        break missingId;
      }

      return new PopEmojiLongClickBinding((LinearLayout) rootView, delete, lineCenter, moreToPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If moreToPro alone is missing, id still holds R.id.moreToPro here and the message ends with
    // its full resource name, such as <package>:id/moreToPro.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
