/*
 * Holds typed references to the delete_msg and text_copy_box_pop TextViews of the
 * pop_msg_reblack_msg layout, whose root is a LinearLayout. Both inflate overloads end in bind,
 * and bind may also be given a root inflated elsewhere. bind checks the two ids in order, stops at
 * the first one missing and throws a NullPointerException naming it, so a returned binding has
 * both fields set.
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

public final class PopMsgReblackMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteMsg;

  @NonNull
  public final TextView textCopyBoxPop;

  private PopMsgReblackMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteMsg,
      @NonNull TextView textCopyBoxPop) {
    this.rootView = rootView;
    this.deleteMsg = deleteMsg;
    this.textCopyBoxPop = textCopyBoxPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMsgReblackMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMsgReblackMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater; when attachToParent is true the view is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_msg_reblack_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMsgReblackMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.delete_msg;
      TextView deleteMsg = ViewBindings.findChildViewById(rootView, id);
      if (deleteMsg == null) {
        break missingId;
      }

      id = R.id.text_copy_box_pop;
      TextView textCopyBoxPop = ViewBindings.findChildViewById(rootView, id);
      if (textCopyBoxPop == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopMsgReblackMsgBinding((LinearLayout) rootView, deleteMsg, textCopyBoxPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
