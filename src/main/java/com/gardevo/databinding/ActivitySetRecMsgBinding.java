/*
 * Binds the activity_set_rec_msg layout to typed final fields: a LinearLayout root holding two
 * check boxes, a nested LinearLayout, a RelativeLayout and two text views. Callers either use one
 * of the two inflate methods, which both end in bind, or pass an already inflated root to bind
 * directly. bind looks up each child by id in a fixed order and builds the object only when all
 * six are found, so every public field of a constructed instance is non-null. Otherwise it throws,
 * naming the first id that was absent.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivitySetRecMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbVirtial;

  @NonNull
  public final CheckBox cbVoice;

  @NonNull
  public final LinearLayout imLayout;

  @NonNull
  public final TextView notificationLabel;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final TextView setNotification;

  private ActivitySetRecMsgBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbVirtial,
      @NonNull CheckBox cbVoice, @NonNull LinearLayout imLayout,
      @NonNull TextView notificationLabel, @NonNull RelativeLayout notificationLayout,
      @NonNull TextView setNotification) {
    this.rootView = rootView;
    this.cbVirtial = cbVirtial;
    this.cbVoice = cbVoice;
    this.imLayout = imLayout;
    this.notificationLabel = notificationLabel;
    this.notificationLayout = notificationLayout;
    this.setNotification = setNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetRecMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and attachToParent false, so the returned root is detached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetRecMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the new root rather than the
    // parent, which is what bind needs. The parent still supplies layout params. A true
    // attachToParent requires a non-null parent, and the root is added to it here after inflation.
    View root = inflater.inflate(R.layout.activity_set_rec_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetRecMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Each lookup stores its id first, so when a lookup returns null the break leaves id holding
    // that view's id. For example, a layout that has cb_virtial but lacks cb_voice exits with id
    // equal to R.id.cb_voice.
    missingId: {
      id = R.id.cb_virtial;
      CheckBox cbVirtial = ViewBindings.findChildViewById(rootView, id);
      if (cbVirtial == null) {
        break missingId;
      }

      id = R.id.cb_voice;
      CheckBox cbVoice = ViewBindings.findChildViewById(rootView, id);
      if (cbVoice == null) {
        break missingId;
      }

      id = R.id.imLayout;
      LinearLayout imLayout = ViewBindings.findChildViewById(rootView, id);
      if (imLayout == null) {
        break missingId;
      }

      id = R.id.notification_label;
      TextView notificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationLabel == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      RelativeLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.setNotification;
      TextView setNotification = ViewBindings.findChildViewById(rootView, id);
      if (setNotification == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ActivitySetRecMsgBinding((LinearLayout) rootView, cbVirtial, cbVoice, imLayout,
          notificationLabel, notificationLayout, setNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
