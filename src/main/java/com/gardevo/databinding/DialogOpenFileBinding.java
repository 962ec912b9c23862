/*
 * Binds the dialog_open_file layout: a FrameLayout root with cancel, contentView and open text
 * views. inflate creates the tree and forwards its root to bind. bind resolves the three views in
 * that order and returns them with the root in final fields, or throws naming the first id not
 * found.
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

public final class DialogOpenFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView contentView;

  /**
   * Bound from the open id, third and last in the lookup order.
   */
  @NonNull
  public final TextView open;

  private DialogOpenFileBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView contentView, @NonNull TextView open) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentView = contentView;
    this.open = open;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_open_file, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenFileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a failed lookup reports that one.
    int id;
    // A null from any of the three lookups breaks here, skipping the constructor.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      // All three views exist by now; the root must be a FrameLayout for this cast.
      return new DialogOpenFileBinding((FrameLayout) rootView, cancel, contentView, open);
    }
    // For a missing contentView this yields "Missing required view with ID:
    // com.gardevo:id/contentView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
