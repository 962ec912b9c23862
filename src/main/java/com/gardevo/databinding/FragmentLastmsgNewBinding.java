/*
 * Holds typed references to the views of the fragment_lastmsg_new layout, whose root must be a
 * LinearLayout. A caller either calls inflate, which builds the view tree and hands its root to
 * bind, or calls bind on a tree it already has. bind looks up each required child by id, stops at
 * the first one that is absent, and builds an instance only when all are found. As a result, every
 * public field of a returned instance is non-null, and no field changes after construction.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.news.view.AgentReminderView;
import com.gardevo.news.view.TopUserInfoView;
import com.gardevo.widget.SearchView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentLastmsgNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgentReminderView agentView;

  /**
   * This is the root view itself rather than a child found by id, so it can never be the view
   * reported missing.
   */
  @NonNull
  public final LinearLayout layoutMessageFriend;

  @NonNull
  public final RecyclerView layoutRecycler;

  @NonNull
  public final ImageView moreMessage;

  @NonNull
  public final SwipeRefreshLayout reflushLastMsg;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TopUserInfoView userinfo;

  private FragmentLastmsgNewBinding(@NonNull LinearLayout rootView,
      @NonNull AgentReminderView agentView, @NonNull LinearLayout layoutMessageFriend,
      @NonNull RecyclerView layoutRecycler, @NonNull ImageView moreMessage,
      @NonNull SwipeRefreshLayout reflushLastMsg, @NonNull SearchView searchView,
      @NonNull TextView tips, @NonNull RelativeLayout titleBar, @NonNull TopUserInfoView userinfo) {
    this.rootView = rootView;
    this.agentView = agentView;
    this.layoutMessageFriend = layoutMessageFriend;
    this.layoutRecycler = layoutRecycler;
    this.moreMessage = moreMessage;
    this.reflushLastMsg = reflushLastMsg;
    this.searchView = searchView;
    this.tips = tips;
    this.titleBar = titleBar;
    this.userinfo = userinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastmsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastmsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root's layout attributes can be
    // resolved against the parent without attaching it there. Any attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_lastmsg_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastmsgNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which ends in the exception below.
    int id;
    // Lookups run in the order below, so only the first absent id is reported. For example, if
    // both tips and userinfo are missing, the message names tips.
    missingId: {
      id = R.id.agent_view;
      // The generic result is assigned to a typed local, so a view that has this id but is of
      // another class fails here with ClassCastException rather than being reported missing.
      AgentReminderView agentView = ViewBindings.findChildViewById(rootView, id);
      if (agentView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, before any
      // later lookup runs.
      LinearLayout layoutMessageFriend = (LinearLayout) rootView;

      id = R.id.layoutRecycler;
      RecyclerView layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }

      id = R.id.moreMessage;
      ImageView moreMessage = ViewBindings.findChildViewById(rootView, id);
      if (moreMessage == null) {
        break missingId;
      }

      id = R.id.reflushLastMsg;
      SwipeRefreshLayout reflushLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (reflushLastMsg == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userinfo;
      TopUserInfoView userinfo = ViewBindings.findChildViewById(rootView, id);
      if (userinfo == null) {
        break missingId;
      }

      return new FragmentLastmsgNewBinding((LinearLayout) rootView, agentView, layoutMessageFriend,
          layoutRecycler, moreMessage, reflushLastMsg, searchView, tips, titleBar, userinfo);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into a readable name of
    // the form package:id/entry, for example one ending in :id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
