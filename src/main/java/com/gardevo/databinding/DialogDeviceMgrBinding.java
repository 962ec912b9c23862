/*
 * Binds the dialog_device_mgr layout, which has the same four views as the change-username
 * binding: cancel, inputEdt, sure and title. inflate creates the tree and calls bind, and bind
 * resolves each view by id in that order. The resulting object holds the FrameLayout root and the
 * four views as final fields for the caller to wire up.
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

public final class DialogDeviceMgrBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the object passed to bind, cast to FrameLayout.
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

  private DialogDeviceMgrBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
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
  public static DialogDeviceMgrBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root, equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true, the root is added afterward to
    // a non-null parent, ending up as parent's last child.
    View root = inflater.inflate(R.layout.dialog_device_mgr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceMgrBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a failed lookup reports that one.
    int id;
    // A null from any lookup leaves this block with break, so the constructor call is skipped.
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

      return new DialogDeviceMgrBinding((FrameLayout) rootView, cancel, inputEdt, sure, title);
    }
    // Reached only from a failed lookup. id names that view, e.g. com.gardevo:id/sure in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
