/*
 * Holds typed references to the views of the popupwindow_base layout: a ListView, a cancel
 * TextView and the LinearLayout root. The root is kept twice, privately as root for getRoot and
 * publicly as rootView, both the same object. Both inflate overloads end in bind, which looks up
 * listContent then toCancel and throws a NullPointerException naming the first one missing.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class PopupwindowBaseBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView listContent;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView toCancel;

  private PopupwindowBaseBinding(@NonNull LinearLayout root, @NonNull ListView listContent,
      @NonNull LinearLayout rootView, @NonNull TextView toCancel) {
    this.root = root;
    this.listContent = listContent;
    this.rootView = rootView;
    this.toCancel = toCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupwindowBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowBaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.listContent;
      ListView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // The root itself serves as rootView, so no lookup is needed and id is not changed; a root
      // that is not a LinearLayout throws ClassCastException here, before toCancel is searched.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.toCancel;
      TextView toCancel = ViewBindings.findChildViewById(rootView, id);
      if (toCancel == null) {
        break missingId;
      }

      return new PopupwindowBaseBinding((LinearLayout) rootView, listContent, rootView_, toCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
