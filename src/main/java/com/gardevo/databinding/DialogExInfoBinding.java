/*
 * Wraps the dialog_ex_info layout, whose RelativeLayout root is the only view exposed. bind does
 * no child lookups, so any inner views are not exposed as fields.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardevo.R;

public final class DialogExInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogExInfoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null for the addView that
    // follows.
    View root = inflater.inflate(R.layout.dialog_ex_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExInfoBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only failure left is a ClassCastException when the root is not a RelativeLayout.
    return new DialogExInfoBinding((RelativeLayout) rootView);
  }
}
