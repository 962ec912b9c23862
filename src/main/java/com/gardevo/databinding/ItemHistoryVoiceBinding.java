/*
 * Binds the item_history_voice layout: a RelativeLayout root, which also serves as the playVoice
 * field, and eight children in paired sets (My/Ta images, My/Ta text layouts, my/other progress
 * bars, left/right texts). inflate builds the tree and calls bind, which casts the root, then
 * resolves the eight children in declaration order and passes them all to the private constructor.
 * The first absent child stops the lookup and is named in a NullPointerException, so no partly
 * filled binding is ever returned.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemHistoryVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot(); bind assigns it from rootView rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout playVoice;

  @NonNull
  public final ImageView playVoiceAnimMy;

  @NonNull
  public final ImageView playVoiceAnimTa;

  @NonNull
  public final LinearLayout textVoiceMy;

  @NonNull
  public final LinearLayout textVoiceTa;

  @NonNull
  public final ProgressBar voiceMyProgressBar;

  @NonNull
  public final ProgressBar voiceOtherProgressBar;

  @NonNull
  public final TextView voiceTextLeft;

  @NonNull
  public final TextView voiceTextRight;

  private ItemHistoryVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playVoice, @NonNull ImageView playVoiceAnimMy,
      @NonNull ImageView playVoiceAnimTa, @NonNull LinearLayout textVoiceMy,
      @NonNull LinearLayout textVoiceTa, @NonNull ProgressBar voiceMyProgressBar,
      @NonNull ProgressBar voiceOtherProgressBar, @NonNull TextView voiceTextLeft,
      @NonNull TextView voiceTextRight) {
    this.rootView = rootView;
    this.playVoice = playVoice;
    this.playVoiceAnimMy = playVoiceAnimMy;
    this.playVoiceAnimTa = playVoiceAnimTa;
    this.textVoiceMy = textVoiceMy;
    this.textVoiceTa = textVoiceTa;
    this.voiceMyProgressBar = voiceMyProgressBar;
    this.voiceOtherProgressBar = voiceOtherProgressBar;
    this.voiceTextLeft = voiceTextLeft;
    this.voiceTextRight = voiceTextRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that explicitly, so a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_history_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout fails with ClassCastException
      // before any child is checked; playVoice is not searched because findChildViewById looks
      // only beneath rootView.
      RelativeLayout playVoice = (RelativeLayout) rootView;

      id = R.id.playVoiceAnimMy;
      ImageView playVoiceAnimMy = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceAnimMy == null) {
        break missingId;
      }

      id = R.id.playVoiceAnimTa;
      ImageView playVoiceAnimTa = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceAnimTa == null) {
        break missingId;
      }

      id = R.id.textVoiceMy;
      LinearLayout textVoiceMy = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceMy == null) {
        break missingId;
      }

      id = R.id.textVoiceTa;
      LinearLayout textVoiceTa = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceTa == null) {
        break missingId;
      }

      // The resource names voice_my_progressBar and voice_other_progressBar differ in form from
      // their fields, so searching the layout by field name will not find these IDs.
      id = R.id.voice_my_progressBar;
      ProgressBar voiceMyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceMyProgressBar == null) {
        break missingId;
      }

      id = R.id.voice_other_progressBar;
      ProgressBar voiceOtherProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceOtherProgressBar == null) {
        break missingId;
      }

      id = R.id.voiceTextLeft;
      TextView voiceTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (voiceTextLeft == null) {
        break missingId;
      }

      id = R.id.voiceTextRight;
      TextView voiceTextRight = ViewBindings.findChildViewById(rootView, id);
      if (voiceTextRight == null) {
        break missingId;
      }

      return new ItemHistoryVoiceBinding((RelativeLayout) rootView, playVoice, playVoiceAnimMy,
          playVoiceAnimTa, textVoiceMy, textVoiceTa, voiceMyProgressBar, voiceOtherProgressBar,
          voiceTextLeft, voiceTextRight);
    }
    // Because every step assigns id before its lookup, id points to the failing child; with the
    // six earlier views present and voiceTextLeft absent, the message names voiceTextLeft and
    // voiceTextRight is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
