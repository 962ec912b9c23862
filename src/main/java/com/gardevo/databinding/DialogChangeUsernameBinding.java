/*
 * Binds the dialog_change_username layout to typed fields. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up the cancel, inputEdt, sure and title views and
 * stores them, with the root, in final fields. Callers then use those fields instead of repeated
 * id lookups, and getRoot gives back the FrameLayout to attach or show.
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

public final class DialogChangeUsernameBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the four public views are found inside it.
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

  private DialogChangeUsernameBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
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
  public static DialogChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only uses parent for layout
    // params and the single addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_change_username, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view, whose name is reported, e.g.
   * "Missing required view with ID: com.gardevo:id/cancel".
   */
  @NonNull
  public static DialogChangeUsernameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a failed lookup reports that one.
    int id;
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

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new DialogChangeUsernameBinding((FrameLayout) rootView, cancel, inputEdt, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
