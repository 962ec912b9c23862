/*
 * Binds the dialog_notification_mgr layout, a LinearLayout holding the cancelView, deleteAllView,
 * markReadAllView, markReadView and startManagerView text views. inflate builds the tree and hands
 * the root to bind, which finds the five text views by id and reuses the root as menuMgr. The
 * result keeps all of these in final fields, so the root is reachable through both getRoot and
 * menuMgr.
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

public final class DialogNotificationMgrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView deleteAllView;

  @NonNull
  public final TextView markReadAllView;

  @NonNull
  public final TextView markReadView;

  /**
   * Same instance as rootView; it is not found by id, so it can never be the view named in the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout menuMgr;

  @NonNull
  public final TextView startManagerView;

  /**
   * rootView and menuMgr receive the same object from bind.
   */
  private DialogNotificationMgrBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView deleteAllView,
      @NonNull TextView markReadAllView, @NonNull TextView markReadView,
      @NonNull LinearLayout menuMgr, @NonNull TextView startManagerView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.deleteAllView = deleteAllView;
    this.markReadAllView = markReadAllView;
    this.markReadView = markReadView;
    this.menuMgr = menuMgr;
    this.startManagerView = startManagerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_notification_mgr, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationMgrBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a failed lookup reports that one.
    int id;
    // Lookups run cancelView, deleteAllView, markReadAllView, markReadView, then startManagerView;
    // a null at any step breaks here and skips the rest.
    missingId: {
      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.deleteAllView;
      TextView deleteAllView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllView == null) {
        break missingId;
      }

      id = R.id.markReadAllView;
      TextView markReadAllView = ViewBindings.findChildViewById(rootView, id);
      if (markReadAllView == null) {
        break missingId;
      }

      id = R.id.markReadView;
      TextView markReadView = ViewBindings.findChildViewById(rootView, id);
      if (markReadView == null) {
        break missingId;
      }

      // menuMgr is the root layout itself.
      LinearLayout menuMgr = (LinearLayout) rootView;

      // Checked after menuMgr is taken, but menuMgr needs no check, so a missing startManagerView
      // still ends in the exception.
      id = R.id.startManagerView;
      TextView startManagerView = ViewBindings.findChildViewById(rootView, id);
      if (startManagerView == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts apply to the same object.
      return new DialogNotificationMgrBinding((LinearLayout) rootView, cancelView, deleteAllView,
          markReadAllView, markReadView, menuMgr, startManagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing text view, e.g. "Missing required view with ID:
    // com.gardevo:id/deleteAllView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
