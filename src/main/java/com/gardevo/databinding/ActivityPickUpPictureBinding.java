/*
 * Maps the activity_pick_up_picture layout onto a binding with a RelativeLayout root, three
 * required buttons and two linear layouts. Either inflate overload inflates the layout and calls
 * bind. bind resolves the ids in declaration order and builds the binding only when all five views
 * exist. On the first missing view it throws a NullPointerException carrying that view's resource
 * name.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityPickUpPictureBinding implements ViewBinding {
  /**
   * Root of the tree, handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPickPhoto;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final LinearLayout popLayout1;

  /**
   * Only bind calls this, and only once every lookup has returned a view.
   */
  private ActivityPickUpPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnPickPhoto, @NonNull Button btnTakePhoto,
      @NonNull LinearLayout popLayout, @NonNull LinearLayout popLayout1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPickPhoto = btnPickPhoto;
    this.btnTakePhoto = btnTakePhoto;
    this.popLayout = popLayout;
    this.popLayout1 = popLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root and not the parent is what lets bind search under it. The parent, if any,
    // still supplies layout params. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pick_up_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns null when the id is not under rootView; a view of a class other
      // than Button throws ClassCastException here.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pick_photo;
      Button btnPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPickPhoto == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.pop_layout1;
      LinearLayout popLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (popLayout1 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityPickUpPictureBinding((RelativeLayout) rootView, btnCancel, btnPickPhoto,
          btnTakePhoto, popLayout, popLayout1);
    }
    // Reports only the first gap. For example, if pop_layout and pop_layout1 are both missing, the
    // message names pop_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
