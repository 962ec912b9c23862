/*
 * Binds the fragment_main_todo layout, whose root is a LinearLayout, and exposes its views as
 * public final fields. inflate builds the tree and always passes it through bind. bind resolves
 * twenty children by id in a fixed order and builds the instance only when all of them exist. Most
 * fields come in groups of three for agent, flow, notification and reminder: a container, an icon
 * and a title. Agent, notification and reminder also each have an unread text view, while flow
 * does not. The root serves both as getRoot's result and as layoutMessageFriend.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.news.view.TopUserInfoView;

/**
 * Every field is set once, through the private constructor, which only bind calls, so a caller
 * holding an instance can use any view without a null check.
 */
public final class FragmentMainTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agent;

  @NonNull
  public final ImageView agentIcon;

  @NonNull
  public final TextView agentTitle;

  @NonNull
  public final LinearLayout flow;

  @NonNull
  public final ImageView flowIcon;

  @NonNull
  public final TextView flowTitle;

  /**
   * This field holds the same object as rootView. It is not looked up by id, so it cannot trigger
   * the missing-view exception.
   */
  @NonNull
  public final LinearLayout layoutMessageFriend;

  @NonNull
  public final ImageView moreMessage;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final LinearLayout reminder;

  @NonNull
  public final ImageView reminderIcon;

  @NonNull
  public final TextView reminderTitle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final FrameLayout todoContent;

  @NonNull
  public final TextView unreadAgent;

  @NonNull
  public final TextView unreadNotification;

  @NonNull
  public final TextView unreadReminder;

  @NonNull
  public final TopUserInfoView userinfo;

  /**
   * The arguments must match the fields in order. Many neighbouring parameters share a type, for
   * example agentIcon, flowIcon, notificationIcon and reminderIcon, so a swapped pair would still
   * compile and would bind the wrong view.
   */
  private FragmentMainTodoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agent,
      @NonNull ImageView agentIcon, @NonNull TextView agentTitle, @NonNull LinearLayout flow,
      @NonNull ImageView flowIcon, @NonNull TextView flowTitle,
      @NonNull LinearLayout layoutMessageFriend, @NonNull ImageView moreMessage,
      @NonNull LinearLayout notification, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationTitle, @NonNull LinearLayout reminder,
      @NonNull ImageView reminderIcon, @NonNull TextView reminderTitle,
      @NonNull RelativeLayout titleBar, @NonNull FrameLayout todoContent,
      @NonNull TextView unreadAgent, @NonNull TextView unreadNotification,
      @NonNull TextView unreadReminder, @NonNull TopUserInfoView userinfo) {
    this.rootView = rootView;
    this.agent = agent;
    this.agentIcon = agentIcon;
    this.agentTitle = agentTitle;
    this.flow = flow;
    this.flowIcon = flowIcon;
    this.flowTitle = flowTitle;
    this.layoutMessageFriend = layoutMessageFriend;
    this.moreMessage = moreMessage;
    this.notification = notification;
    this.notificationIcon = notificationIcon;
    this.notificationTitle = notificationTitle;
    this.reminder = reminder;
    this.reminderIcon = reminderIcon;
    this.reminderTitle = reminderTitle;
    this.titleBar = titleBar;
    this.todoContent = todoContent;
    this.unreadAgent = unreadAgent;
    this.unreadNotification = unreadNotification;
    this.unreadReminder = unreadReminder;
    this.userinfo = userinfo;
  }

  /**
   * This returns the same LinearLayout that layoutMessageFriend holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container against which to resolve the root element's
   * layout attributes, so the root carries no layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentMainTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets layout params be built for it while leaving
    // the attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_main_todo, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTodoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which ends in the exception below.
    int id;
    missingId: {
      id = R.id.agent;
      // The generic lookup is assigned to a typed local, so a view that has this id but is of
      // another class throws ClassCastException rather than being reported missing.
      LinearLayout agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.agent_icon;
      ImageView agentIcon = ViewBindings.findChildViewById(rootView, id);
      if (agentIcon == null) {
        break missingId;
      }

      id = R.id.agent_title;
      TextView agentTitle = ViewBindings.findChildViewById(rootView, id);
      if (agentTitle == null) {
        break missingId;
      }

      id = R.id.flow;
      LinearLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flow_icon;
      ImageView flowIcon = ViewBindings.findChildViewById(rootView, id);
      if (flowIcon == null) {
        break missingId;
      }

      id = R.id.flow_title;
      TextView flowTitle = ViewBindings.findChildViewById(rootView, id);
      if (flowTitle == null) {
        break missingId;
      }

      // This cast needs the root to be a LinearLayout, and it fails with ClassCastException
      // otherwise. It is checked after the six agent and flow lookups have passed.
      LinearLayout layoutMessageFriend = (LinearLayout) rootView;

      id = R.id.moreMessage;
      ImageView moreMessage = ViewBindings.findChildViewById(rootView, id);
      if (moreMessage == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.reminder;
      LinearLayout reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.reminder_icon;
      ImageView reminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderIcon == null) {
        break missingId;
      }

      id = R.id.reminder_title;
      TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.todo_content;
      FrameLayout todoContent = ViewBindings.findChildViewById(rootView, id);
      if (todoContent == null) {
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

      id = R.id.userinfo;
      TopUserInfoView userinfo = ViewBindings.findChildViewById(rootView, id);
      if (userinfo == null) {
        break missingId;
      }

      // This point is reached only when every lookup above returned non-null. The root is cast
      // again for the private rootView field.
      return new FragmentMainTodoBinding((LinearLayout) rootView, agent, agentIcon, agentTitle,
          flow, flowIcon, flowTitle, layoutMessageFriend, moreMessage, notification,
          notificationIcon, notificationTitle, reminder, reminderIcon, reminderTitle, titleBar,
          todoContent, unreadAgent, unreadNotification, unreadReminder, userinfo);
    }
    // id holds the failing id. getResourceName turns it into a name of the form package:id/entry,
    // for example one ending in :id/unread_reminder, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
