/*
 * Binds the dialog_msg layout: a FrameLayout root with cancel, contentView, sure and title text
 * views. inflate builds the tree and passes its root to bind. bind finds the four views by id in
 * that order, then either returns a binding that holds them or throws for the first one missing.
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

public final class DialogMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Bound from the contentView id, second in the lookup order after cancel.
   */
  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private DialogMsgBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView contentView, @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentView = contentView;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot stays false, so the returned View is
    // the layout root itself.
    View root = inflater.inflate(R.layout.dialog_msg, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a failed lookup reports that one.
    int id;
    // Each break skips the rest of the block, so once a view is missing the later views are not
    // looked up.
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

      // The cast to FrameLayout assumes the dialog_msg root type; another type fails with
      // ClassCastException.
      return new DialogMsgBinding((FrameLayout) rootView, cancel, contentView, sure, title);
    }
    // getResourceName turns the id into a name such as com.gardevo:id/title for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
