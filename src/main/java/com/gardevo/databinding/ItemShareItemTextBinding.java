/*
 * Binds item_share_item_text, a LinearLayout root with one required TextView, magText. The inflate
 * overloads create the tree, and bind finds magText by id. bind returns the binding, or throws a
 * NullPointerException naming the missing resource.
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

public final class ItemShareItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView magText;

  private ItemShareItemTextBinding(@NonNull LinearLayout rootView, @NonNull TextView magText) {
    this.rootView = rootView;
    this.magText = magText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the item root for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareItemTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that the error path after the block can name this view when
      // the lookup returns null.
      id = R.id.magText;
      TextView magText = ViewBindings.findChildViewById(rootView, id);
      if (magText == null) {
        break missingId;
      }

      return new ItemShareItemTextBinding((LinearLayout) rootView, magText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
