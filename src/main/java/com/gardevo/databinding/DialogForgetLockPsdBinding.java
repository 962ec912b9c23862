/*
 * Binds the dialog_forget_lock_psd layout, resolving cancel, inputEdt, sure and title under a
 * FrameLayout root. The inflate overloads create the tree, optionally add it to a parent, and pass
 * it to bind. bind checks each view in declaration order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.NEditText;

public final class DialogForgetLockPsdBinding implements ViewBinding {
  /**
   * The FrameLayout handed to bind; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final NEditText inputEdt;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private DialogForgetLockPsdBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull NEditText inputEdt, @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.inputEdt = inputEdt;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgetLockPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetLockPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_forget_lock_psd, parent, false);
    if (attachToParent) {
      // Attaching here, instead of through the inflater's attachToRoot, keeps the inflated root as
      // the view passed to bind, since inflate would otherwise return parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetLockPsdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a failed lookup reports that one.
    int id;
    // Order matters for reporting only: with cancel present but inputEdt and title missing, the
    // message names inputEdt.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.inputEdt;
      NEditText inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups returned views by this point, so the fields are non-null.
      return new DialogForgetLockPsdBinding((FrameLayout) rootView, cancel, inputEdt, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
