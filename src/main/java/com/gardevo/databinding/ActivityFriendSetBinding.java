/*
 * Binds the activity_friend_set layout, a RelativeLayout root, to eight typed views: one
 * ImageView, two CheckBoxes, four RelativeLayout rows and one RecyclerView. inflate creates the
 * tree and forwards its root to bind. bind looks up each id in a fixed order and builds the
 * binding only if none is missing. Otherwise it throws, naming the first id it could not find.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityFriendSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addTeamUser;

  @NonNull
  public final CheckBox checkVoice;

  /**
   * A RelativeLayout rather than a button; cleanChatHistory, searchUserChat, setBackground and
   * userReport must all be RelativeLayouts in the layout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout cleanChatHistory;

  @NonNull
  public final RelativeLayout searchUserChat;

  @NonNull
  public final RelativeLayout setBackground;

  @NonNull
  public final RecyclerView teamUserList;

  @NonNull
  public final RelativeLayout userReport;

  /**
   * Found under the user_set_top id, which differs in form from the camel-case ids used for the
   * other views.
   */
  @NonNull
  public final CheckBox userSetTop;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private ActivityFriendSetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addTeamUser,
      @NonNull CheckBox checkVoice, @NonNull RelativeLayout cleanChatHistory,
      @NonNull RelativeLayout searchUserChat, @NonNull RelativeLayout setBackground,
      @NonNull RecyclerView teamUserList, @NonNull RelativeLayout userReport,
      @NonNull CheckBox userSetTop) {
    this.rootView = rootView;
    this.addTeamUser = addTeamUser;
    this.checkVoice = checkVoice;
    this.cleanChatHistory = cleanChatHistory;
    this.searchUserChat = searchUserChat;
    this.setBackground = setBackground;
    this.teamUserList = teamUserList;
    this.userReport = userReport;
    this.userSetTop = userSetTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller is responsible for adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root receive matching layout params, while attaching is
    // handled by the flag below.
    View root = inflater.inflate(R.layout.activity_friend_set, parent, false);
    // Callers passing true must give a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendSetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id; e.g. if teamUserList is
    // absent, the sixth lookup fails and the error names teamUserList.
    missingId: {
      id = R.id.addTeamUser;
      ImageView addTeamUser = ViewBindings.findChildViewById(rootView, id);
      if (addTeamUser == null) {
        break missingId;
      }

      id = R.id.checkVoice;
      CheckBox checkVoice = ViewBindings.findChildViewById(rootView, id);
      if (checkVoice == null) {
        break missingId;
      }

      id = R.id.cleanChatHistory;
      // The generic lookup casts to RelativeLayout here, so an element of another type under this
      // id throws ClassCastException rather than taking the missing-view path.
      RelativeLayout cleanChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (cleanChatHistory == null) {
        break missingId;
      }

      id = R.id.searchUserChat;
      RelativeLayout searchUserChat = ViewBindings.findChildViewById(rootView, id);
      if (searchUserChat == null) {
        break missingId;
      }

      id = R.id.setBackground;
      RelativeLayout setBackground = ViewBindings.findChildViewById(rootView, id);
      if (setBackground == null) {
        break missingId;
      }

      id = R.id.teamUserList;
      RecyclerView teamUserList = ViewBindings.findChildViewById(rootView, id);
      if (teamUserList == null) {
        break missingId;
      }

      id = R.id.userReport;
      RelativeLayout userReport = ViewBindings.findChildViewById(rootView, id);
      if (userReport == null) {
        break missingId;
      }

      id = R.id.user_set_top;
      CheckBox userSetTop = ViewBindings.findChildViewById(rootView, id);
      if (userSetTop == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityFriendSetBinding((RelativeLayout) rootView, addTeamUser, checkVoice,
          cleanChatHistory, searchUserChat, setBackground, teamUserList, userReport, userSetTop);
    }
    // Converts the failing id into its entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
