/*
 * Exposes the three Buttons of layout_pop_share_to_user (allMsgTo, cancelPop and singleMsgTo)
 * together with their LinearLayout root. Callers either inflate the layout, optionally attaching
 * it to a parent, or bind an existing tree. Both routes end in bind, which resolves the buttons in
 * that order and throws a NullPointerException naming the first missing id.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class LayoutPopShareToUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allMsgTo;

  @NonNull
  public final Button cancelPop;

  @NonNull
  public final Button singleMsgTo;

  private LayoutPopShareToUserBinding(@NonNull LinearLayout rootView, @NonNull Button allMsgTo,
      @NonNull Button cancelPop, @NonNull Button singleMsgTo) {
    this.rootView = rootView;
    this.allMsgTo = allMsgTo;
    this.cancelPop = cancelPop;
    this.singleMsgTo = singleMsgTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopShareToUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopShareToUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned as a plain View; bind later casts it, so the layout's top
    // element must be a LinearLayout.
    View root = inflater.inflate(R.layout.layout_pop_share_to_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopShareToUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A button absent from the tree leaves id at its value and breaks here. For example, with
    // cancelPop and singleMsgTo both missing, the error names cancelPop.
    missingId: {
      id = R.id.allMsgTo;
      Button allMsgTo = ViewBindings.findChildViewById(rootView, id);
      if (allMsgTo == null) {
        break missingId;
      }

      id = R.id.cancelPop;
      Button cancelPop = ViewBindings.findChildViewById(rootView, id);
      if (cancelPop == null) {
        break missingId;
      }

      id = R.id.singleMsgTo;
      Button singleMsgTo = ViewBindings.findChildViewById(rootView, id);
      if (singleMsgTo == null) {
        break missingId;
      }

      return new LayoutPopShareToUserBinding((LinearLayout) rootView, allMsgTo, cancelPop,
          singleMsgTo);
    }
    // Resolves the id through the root's own resources, giving a readable package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
