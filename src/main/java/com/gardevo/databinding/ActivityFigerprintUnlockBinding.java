/*
 * Binds the activity_figerprint_unlock layout, a RelativeLayout root with two TextViews and three
 * ImageViews, to final fields. inflate builds the tree and hands the root to bind. bind finds the
 * five views in order and constructs the binding only if all are present; otherwise it throws with
 * the name of the first absent id.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityFigerprintUnlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelUnLock;

  /**
   * Typed as ImageView, so the layout element with this id must be an ImageView for bind to
   * succeed.
   */
  @NonNull
  public final ImageView centerLayout;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ImageView imgFiger;

  @NonNull
  public final TextView pwdUnLock;

  /**
   * Reachable only through bind, so every field is guaranteed non-null.
   */
  private ActivityFigerprintUnlockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelUnLock, @NonNull ImageView centerLayout, @NonNull ImageView iconLock,
      @NonNull ImageView imgFiger, @NonNull TextView pwdUnLock) {
    this.rootView = rootView;
    this.cancelUnLock = cancelUnLock;
    this.centerLayout = centerLayout;
    this.iconLock = iconLock;
    this.imgFiger = imgFiger;
    this.pwdUnLock = pwdUnLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFigerprintUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must place it, for example as an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFigerprintUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to it, even though attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_figerprint_unlock, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFigerprintUnlockBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A null result at any step breaks out with id still set to that step's id; e.g. if imgFiger
    // is absent, the error names imgFiger, and the three views found before it are discarded.
    missingId: {
      id = R.id.cancelUnLock;
      TextView cancelUnLock = ViewBindings.findChildViewById(rootView, id);
      if (cancelUnLock == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      // findChildViewById is generic, so the declared type decides the cast; an element of another
      // type with this id throws ClassCastException here rather than returning null.
      ImageView centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.iconLock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.imgFiger;
      ImageView imgFiger = ViewBindings.findChildViewById(rootView, id);
      if (imgFiger == null) {
        break missingId;
      }

      id = R.id.pwdUnLock;
      TextView pwdUnLock = ViewBindings.findChildViewById(rootView, id);
      if (pwdUnLock == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ActivityFigerprintUnlockBinding((RelativeLayout) rootView, cancelUnLock,
          centerLayout, iconLock, imgFiger, pwdUnLock);
    }
    // Resolves the id to its entry name so the message tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
