/*
 * Holds typed references to the delete_msg and toUpTop TextViews of the pop_msg_window layout,
 * under a LinearLayout root. inflate parses the layout, adds it to the parent when asked, then
 * calls bind; bind finds each id in order and throws a NullPointerException naming the first one
 * not present.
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

public final class PopMsgWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteMsg;

  @NonNull
  public final TextView toUpTop;

  private PopMsgWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteMsg,
      @NonNull TextView toUpTop) {
    this.rootView = rootView;
    this.deleteMsg = deleteMsg;
    this.toUpTop = toUpTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMsgWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMsgWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached here; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.pop_msg_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMsgWindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.delete_msg;
      TextView deleteMsg = ViewBindings.findChildViewById(rootView, id);
      if (deleteMsg == null) {
        break missingId;
      }

      id = R.id.toUpTop;
      TextView toUpTop = ViewBindings.findChildViewById(rootView, id);
      if (toUpTop == null) {
        break missingId;
      }

      return new PopMsgWindowBinding((LinearLayout) rootView, deleteMsg, toUpTop);
    }
    // If toUpTop is missing, id was last set to R.id.toUpTop, so the message reads like Missing
    // required view with ID: <package>:id/toUpTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
