/*
 * Binds the item_chat_history_system layout, a LinearLayout root with one TextView,
 * centerSystemTx. The inflate overloads inflate it without attaching and pass it to bind, which
 * returns an instance or throws when centerSystemTx is missing.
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

public final class ItemChatHistorySystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerSystemTx;

  private ItemChatHistorySystemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView centerSystemTx) {
    this.rootView = rootView;
    this.centerSystemTx = centerSystemTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHistorySystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHistorySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; when attachToParent is true the view is added below, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_history_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHistorySystemBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup only: the block ends in a return, or in a break with id set to
    // R.id.centerSystemTx.
    missingId: {
      id = R.id.centerSystemTx;
      TextView centerSystemTx = ViewBindings.findChildViewById(rootView, id);
      if (centerSystemTx == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the lookup has
      // passed.
      return new ItemChatHistorySystemBinding((LinearLayout) rootView, centerSystemTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
