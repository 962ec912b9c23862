/*
 * Binds the activity_test_push layout, whose root is a FrameLayout, to typed fields. These cover
 * seven buttons, the text view fullscreenContent and the LinearLayout fullscreenContentControls.
 * The inflate overloads inflate the layout and forward the root to bind, which checks each of the
 * nine children by id in the order the fields are declared. Construction happens only after all
 * nine lookups succeed, so every public field of a returned binding is non-null.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityTestPushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonGroup;

  @NonNull
  public final Button buttonMessage;

  @NonNull
  public final Button buttonNative;

  @NonNull
  public final Button buttonNormal;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final Button buttonWeb;

  @NonNull
  public final Button buttonWorkapp;

  @NonNull
  public final TextView fullscreenContent;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  private ActivityTestPushBinding(@NonNull FrameLayout rootView, @NonNull Button buttonGroup,
      @NonNull Button buttonMessage, @NonNull Button buttonNative, @NonNull Button buttonNormal,
      @NonNull Button buttonUpdate, @NonNull Button buttonWeb, @NonNull Button buttonWorkapp,
      @NonNull TextView fullscreenContent, @NonNull LinearLayout fullscreenContentControls) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.buttonMessage = buttonMessage;
    this.buttonNative = buttonNative;
    this.buttonNormal = buttonNormal;
    this.buttonUpdate = buttonUpdate;
    this.buttonWeb = buttonWeb;
    this.buttonWorkapp = buttonWorkapp;
    this.fullscreenContent = fullscreenContent;
    this.fullscreenContentControls = fullscreenContentControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, leaving the root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to shape the root's layout params. attachToRoot
    // false makes the inflater return the root itself. The addView below then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPushBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // A labeled block used in place of nested ifs: any null lookup breaks to the code after the
    // block with id still set to that lookup's id. If button_update were missing, the first four
    // buttons are found, id holds R.id.button_update when the break runs, and the exception
    // message names that resource.
    missingId: {
      id = R.id.button_group;
      Button buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.button_message;
      Button buttonMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessage == null) {
        break missingId;
      }

      id = R.id.button_native;
      Button buttonNative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNative == null) {
        break missingId;
      }

      id = R.id.button_normal;
      Button buttonNormal = ViewBindings.findChildViewById(rootView, id);
      if (buttonNormal == null) {
        break missingId;
      }

      id = R.id.button_update;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.button_web;
      Button buttonWeb = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeb == null) {
        break missingId;
      }

      id = R.id.button_workapp;
      Button buttonWorkapp = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkapp == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      TextView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout. Any other root type fails here with a
      // ClassCastException after all lookups have passed.
      return new ActivityTestPushBinding((FrameLayout) rootView, buttonGroup, buttonMessage,
          buttonNative, buttonNormal, buttonUpdate, buttonWeb, buttonWorkapp, fullscreenContent,
          fullscreenContentControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
