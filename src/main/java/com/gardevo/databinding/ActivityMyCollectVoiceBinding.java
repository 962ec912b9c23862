/*
 * Binds the activity_my_collect_voice layout: under a LinearLayout root it exposes a LinearLayout,
 * an ImageView, a ProgressBar and two TextViews as public fields. inflate creates the tree, adds
 * it to a parent only when asked, and then calls bind. bind resolves the five ids one after
 * another and constructs the binding only if none is missing. The constructor is private, so bind
 * is the only way an instance is made.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityMyCollectVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final ImageView playVoiceAnimTa;

  @NonNull
  public final ProgressBar voiceOtherProgressBar;

  @NonNull
  public final TextView voiceTextLeft;

  @NonNull
  public final TextView wherefrom;

  private ActivityMyCollectVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPlay, @NonNull ImageView playVoiceAnimTa,
      @NonNull ProgressBar voiceOtherProgressBar, @NonNull TextView voiceTextLeft,
      @NonNull TextView wherefrom) {
    this.rootView = rootView;
    this.layoutPlay = layoutPlay;
    this.playVoiceAnimTa = playVoiceAnimTa;
    this.voiceOtherProgressBar = voiceOtherProgressBar;
    this.voiceTextLeft = voiceTextLeft;
    this.wherefrom = wherefrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, addView adds the root
    // before bind runs, so a later failure in bind leaves it attached; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_my_collect_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Five lookups run in a fixed order: layoutPlay, playVoiceAnimTa, voice_other_progressBar,
    // voiceTextLeft, wherefrom. If the third and fifth are both absent, only
    // voice_other_progressBar is reported, because the break happens there.
    missingId: {
      id = R.id.layoutPlay;
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.playVoiceAnimTa;
      ImageView playVoiceAnimTa = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceAnimTa == null) {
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

      id = R.id.wherefrom;
      TextView wherefrom = ViewBindings.findChildViewById(rootView, id);
      if (wherefrom == null) {
        break missingId;
      }

      // Reached only with all five views non-null. The root cast throws a ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityMyCollectVoiceBinding((LinearLayout) rootView, layoutPlay,
          playVoiceAnimTa, voiceOtherProgressBar, voiceTextLeft, wherefrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
