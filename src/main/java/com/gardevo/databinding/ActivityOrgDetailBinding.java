/*
 * Keeps typed references to a layout's root and four child views: one text view and three linear
 * layouts. Inflating routes through bind, which finds the four children in order and throws
 * NullPointerException naming the first one absent. An instance therefore exists only when all
 * four are present.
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

public final class ActivityOrgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDelete;

  @NonNull
  public final LinearLayout addTalkFriend;

  @NonNull
  public final LinearLayout callPhone;

  @NonNull
  public final LinearLayout chat;

  /**
   * Only bind calls this, so every argument has already been checked as non-null.
   */
  private ActivityOrgDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView addDelete,
      @NonNull LinearLayout addTalkFriend, @NonNull LinearLayout callPhone,
      @NonNull LinearLayout chat) {
    this.rootView = rootView;
    this.addDelete = addDelete;
    this.addTalkFriend = addTalkFriend;
    this.callPhone = callPhone;
    this.chat = chat;
  }

  /**
   * Returns the same root view that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters. When attachToParent is
    // true the root is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_org_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.add_delete;
      TextView addDelete = ViewBindings.findChildViewById(rootView, id);
      if (addDelete == null) {
        break missingId;
      }

      id = R.id.add_talk_friend;
      LinearLayout addTalkFriend = ViewBindings.findChildViewById(rootView, id);
      if (addTalkFriend == null) {
        break missingId;
      }

      id = R.id.call_phone;
      LinearLayout callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new ActivityOrgDetailBinding((LinearLayout) rootView, addDelete, addTalkFriend,
          callPhone, chat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by its resource name, for example "com.gardevo:id/chat".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
