/*
 * Binds the fragment_chat_history layout, whose root is a ConstraintLayout, to typed references
 * for six child views plus the root itself. inflate creates the tree and passes its root to bind.
 * bind finds each child by id in a fixed order, throws a NullPointerException naming the first
 * missing one, and otherwise passes all views to the private constructor. The root is stored
 * twice: once privately for getRoot, and once in the public historyRoot field.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class FragmentChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImageViewHistory;

  /**
   * Typed as plain View, so a view of any class with the chat_bg id satisfies the lookup.
   */
  @NonNull
  public final View chatBg;

  @NonNull
  public final LinearLayout cutPlayPos;

  @NonNull
  public final LinearLayout getMoreData;

  /**
   * This is the same object as rootView. It is taken from the root by cast, not found by id, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout historyRoot;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final TextView textViewVoice;

  @NonNull
  public final ImageView voiceLeft;

  /**
   * Only bind calls this private constructor, so every field is non-null once an instance exists.
   */
  private FragmentChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImageViewHistory, @NonNull View chatBg, @NonNull LinearLayout cutPlayPos,
      @NonNull LinearLayout getMoreData, @NonNull ConstraintLayout historyRoot,
      @NonNull RecyclerView recyclerHistory, @NonNull TextView textViewVoice,
      @NonNull ImageView voiceLeft) {
    this.rootView = rootView;
    this.bgImageViewHistory = bgImageViewHistory;
    this.chatBg = chatBg;
    this.cutPlayPos = cutPlayPos;
    this.getMoreData = getMoreData;
    this.historyRoot = historyRoot;
    this.recyclerHistory = recyclerHistory;
    this.textViewVoice = textViewVoice;
    this.voiceLeft = voiceLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, and attaching is done afterwards with addView, so the value
    // passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the casts at historyRoot and at construction fail with
   * ClassCastException otherwise.
   */
  @NonNull
  public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that gets reported.
    int id;
    missingId: {
      id = R.id.bg_imageView_history;
      ImageView bgImageViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (bgImageViewHistory == null) {
        break missingId;
      }

      id = R.id.chat_bg;
      View chatBg = ViewBindings.findChildViewById(rootView, id);
      if (chatBg == null) {
        break missingId;
      }

      id = R.id.cutPlayPos;
      LinearLayout cutPlayPos = ViewBindings.findChildViewById(rootView, id);
      if (cutPlayPos == null) {
        break missingId;
      }

      id = R.id.getMoreData;
      LinearLayout getMoreData = ViewBindings.findChildViewById(rootView, id);
      if (getMoreData == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and never matches the root itself, so the
      // root is taken directly. id is not reassigned here, so it still holds R.id.getMoreData,
      // whose lookup already succeeded.
      ConstraintLayout historyRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.textViewVoice;
      TextView textViewVoice = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoice == null) {
        break missingId;
      }

      id = R.id.voiceLeft;
      ImageView voiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (voiceLeft == null) {
        break missingId;
      }

      return new FragmentChatHistoryBinding((ConstraintLayout) rootView, bgImageViewHistory, chatBg,
          cutPlayPos, getMoreData, historyRoot, recyclerHistory, textViewVoice, voiceLeft);
    }
    // For example, if recyclerHistory is absent, id was last set to R.id.recyclerHistory, and
    // getResourceName turns it into a package:id/recyclerHistory string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
