/*
 * Binds the activity_message_remind layout, a LinearLayout root plus ten children, and holds them
 * as typed final fields. Both inflate overloads build the tree and pass its root to bind, which is
 * the only way to reach the private constructor. bind looks up the ten ids in a fixed order, stops
 * at the first one that is missing and throws with that id's resource name, so a returned binding
 * has no null fields.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityMessageRemindBinding implements ViewBinding {
  /**
   * Typed LinearLayout; bind casts the root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under checkbox_disturb must be a CheckBox or subclass, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final CheckBox checkboxDisturb;

  /**
   * Declared as ImageView, so the view with id checkbox_notification must be an ImageView or
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageView checkboxNotification;

  @NonNull
  public final RelativeLayout dontDisturb;

  @NonNull
  public final RelativeLayout endTime;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView infoNoti1;

  @NonNull
  public final TextView infoNoti2;

  @NonNull
  public final LinearLayout setNotice;

  @NonNull
  public final RelativeLayout startTime;

  @NonNull
  public final TextView startTimeText;

  /**
   * Takes its arguments in the order bind finds them. It is private, so no caller outside this
   * class can build a binding with unchecked views.
   */
  private ActivityMessageRemindBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxDisturb, @NonNull ImageView checkboxNotification,
      @NonNull RelativeLayout dontDisturb, @NonNull RelativeLayout endTime,
      @NonNull TextView endTimeText, @NonNull TextView infoNoti1, @NonNull TextView infoNoti2,
      @NonNull LinearLayout setNotice, @NonNull RelativeLayout startTime,
      @NonNull TextView startTimeText) {
    this.rootView = rootView;
    this.checkboxDisturb = checkboxDisturb;
    this.checkboxNotification = checkboxNotification;
    this.dontDisturb = dontDisturb;
    this.endTime = endTime;
    this.endTimeText = endTimeText;
    this.infoNoti1 = infoNoti1;
    this.infoNoti2 = infoNoti2;
    this.setNotice = setNotice;
    this.startTime = startTime;
    this.startTimeText = startTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned view as the layout's own root. A non-null parent
    // still provides its layout params, and attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_message_remind, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageRemindBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if checkbox_disturb and checkbox_notification are found but dont_disturb is
    // not, id is R.id.dont_disturb when the block exits. The exception names that id, and endTime
    // and the ids after it are never looked up.
    missingId: {
      id = R.id.checkbox_disturb;
      CheckBox checkboxDisturb = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDisturb == null) {
        break missingId;
      }

      id = R.id.checkbox_notification;
      ImageView checkboxNotification = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotification == null) {
        break missingId;
      }

      id = R.id.dont_disturb;
      RelativeLayout dontDisturb = ViewBindings.findChildViewById(rootView, id);
      if (dontDisturb == null) {
        break missingId;
      }

      id = R.id.endTime;
      RelativeLayout endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.infoNoti1;
      TextView infoNoti1 = ViewBindings.findChildViewById(rootView, id);
      if (infoNoti1 == null) {
        break missingId;
      }

      id = R.id.infoNoti2;
      TextView infoNoti2 = ViewBindings.findChildViewById(rootView, id);
      if (infoNoti2 == null) {
        break missingId;
      }

      id = R.id.set_notice;
      LinearLayout setNotice = ViewBindings.findChildViewById(rootView, id);
      if (setNotice == null) {
        break missingId;
      }

      id = R.id.startTime;
      RelativeLayout startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityMessageRemindBinding((LinearLayout) rootView, checkboxDisturb,
          checkboxNotification, dontDisturb, endTime, endTimeText, infoNoti1, infoNoti2, setNotice,
          startTime, startTimeText);
    }
    // Converts the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
