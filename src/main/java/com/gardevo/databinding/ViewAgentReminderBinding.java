/*
 * Binds the view_agent_reminder layout, a ConstraintLayout root with six TextViews and two plain
 * View children. bind looks up the eight ids in a fixed order and passes every view to the private
 * constructor when all are found. Otherwise it throws with the resource name of the first absent
 * one. Both inflate overloads end in bind, so each path applies the same checks.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

/**
 * Construction is possible only through bind, which guarantees that no field is null.
 */
public final class ViewAgentReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agent;

  /**
   * Typed as plain View, so the lookup for line accepts a view of any class; line1 is typed the
   * same way.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView notification;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final TextView unreadAgent;

  @NonNull
  public final TextView unreadNotification;

  @NonNull
  public final TextView unreadReminder;

  private ViewAgentReminderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agent,
      @NonNull View line, @NonNull View line1, @NonNull TextView notification,
      @NonNull TextView reminder, @NonNull TextView unreadAgent,
      @NonNull TextView unreadNotification, @NonNull TextView unreadReminder) {
    this.rootView = rootView;
    this.agent = agent;
    this.line = line;
    this.line1 = line1;
    this.notification = notification;
    this.reminder = reminder;
    this.unreadAgent = unreadAgent;
    this.unreadNotification = unreadNotification;
    this.unreadReminder = unreadReminder;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, the same object on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent for layout params only; the root is added afterwards when attachToParent
   * is true, and that path throws NullPointerException if parent is null.
   */
  @NonNull
  public static ViewAgentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_agent_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgentReminderBinding bind(@NonNull View rootView) {
    int id;
    // The first null stops the lookups: with reminder and unread_agent both absent, the exception
    // names reminder and unread_agent is never searched.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.notification;
      TextView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.unread_agent;
      TextView unreadAgent = ViewBindings.findChildViewById(rootView, id);
      if (unreadAgent == null) {
        break missingId;
      }

      id = R.id.unread_notification;
      TextView unreadNotification = ViewBindings.findChildViewById(rootView, id);
      if (unreadNotification == null) {
        break missingId;
      }

      id = R.id.unread_reminder;
      TextView unreadReminder = ViewBindings.findChildViewById(rootView, id);
      if (unreadReminder == null) {
        break missingId;
      }

      // Runs only when all eight views exist; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new ViewAgentReminderBinding((ConstraintLayout) rootView, agent, line, line1,
          notification, reminder, unreadAgent, unreadNotification, unreadReminder);
    }
    // id keeps the value set just before the failed lookup, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
