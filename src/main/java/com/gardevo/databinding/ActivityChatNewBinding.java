/*
 * Binds the seven named children of the activity_chat_new layout to typed fields: mostly
 * LinearLayout and RelativeLayout containers, plus an image and a text view. inflate creates the
 * view tree, optionally attaches it, then delegates to bind; bind can also take a tree inflated
 * elsewhere. Lookups run in field order and stop at the first miss, so a returned binding has
 * every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityChatNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonEditLayout;

  @NonNull
  public final LinearLayout chatHistory;

  @NonNull
  public final LinearLayout editPlues;

  @NonNull
  public final ImageView imageViewVoiceInfo;

  /**
   * Bound from R.id.layout_button, the only snake_case id among this layout's lookups.
   */
  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final RelativeLayout recVoice;

  @NonNull
  public final TextView textVoiceInfo;

  /**
   * Private so that instances come only from bind, after all seven views are found.
   */
  private ActivityChatNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonEditLayout, @NonNull LinearLayout chatHistory,
      @NonNull LinearLayout editPlues, @NonNull ImageView imageViewVoiceInfo,
      @NonNull LinearLayout layoutButton, @NonNull RelativeLayout recVoice,
      @NonNull TextView textVoiceInfo) {
    this.rootView = rootView;
    this.buttonEditLayout = buttonEditLayout;
    this.chatHistory = chatHistory;
    this.editPlues = editPlues;
    this.imageViewVoiceInfo = imageViewVoiceInfo;
    this.layoutButton = layoutButton;
    this.recVoice = recVoice;
    this.textVoiceInfo = textVoiceInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own top view, which bind
    // casts to RelativeLayout; the optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_chat_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If only textVoiceInfo is absent, the six earlier lookups succeed and their results are
    // discarded at the break, and the message names textVoiceInfo.
    missingId: {
      id = R.id.buttonEditLayout;
      LinearLayout buttonEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditLayout == null) {
        break missingId;
      }

      id = R.id.chatHistory;
      LinearLayout chatHistory = ViewBindings.findChildViewById(rootView, id);
      if (chatHistory == null) {
        break missingId;
      }

      id = R.id.editPlues;
      LinearLayout editPlues = ViewBindings.findChildViewById(rootView, id);
      if (editPlues == null) {
        break missingId;
      }

      id = R.id.imageViewVoiceInfo;
      ImageView imageViewVoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVoiceInfo == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.recVoice;
      RelativeLayout recVoice = ViewBindings.findChildViewById(rootView, id);
      if (recVoice == null) {
        break missingId;
      }

      id = R.id.textVoiceInfo;
      TextView textVoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceInfo == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new ActivityChatNewBinding((RelativeLayout) rootView, buttonEditLayout, chatHistory,
          editPlues, imageViewVoiceInfo, layoutButton, recVoice, textVoiceInfo);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
