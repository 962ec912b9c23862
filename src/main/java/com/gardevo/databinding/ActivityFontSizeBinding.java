/*
 * Binds the activity_font_size layout, rooted in a ConstraintLayout, to nine typed views: three
 * TextViews, one SegmentSeekBar, four ImageViews and one more TextView. inflate creates the tree
 * and passes the root to bind. bind resolves each id in order and builds the binding only when
 * every lookup succeeds. The first missing id ends the lookups and is reported by name in a thrown
 * exception.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.SegmentSeekBar;

public final class ActivityFontSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView preViewTextView1;

  @NonNull
  public final TextView preViewTextView2;

  @NonNull
  public final TextView preViewTextView3;

  /**
   * The app's own SegmentSeekBar widget, so the layout must declare that class under this id
   * rather than a platform SeekBar.
   */
  @NonNull
  public final SegmentSeekBar seekBar;

  /**
   * Declared as ImageView, as are textView16, textView19 and textView20, so the matching layout
   * elements must be ImageViews.
   */
  @NonNull
  public final ImageView textView15;

  @NonNull
  public final ImageView textView16;

  @NonNull
  public final ImageView textView19;

  @NonNull
  public final ImageView textView20;

  @NonNull
  public final TextView textView21;

  /**
   * Private, with all arguments checked by bind before it is called.
   */
  private ActivityFontSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView preViewTextView1, @NonNull TextView preViewTextView2,
      @NonNull TextView preViewTextView3, @NonNull SegmentSeekBar seekBar,
      @NonNull ImageView textView15, @NonNull ImageView textView16, @NonNull ImageView textView19,
      @NonNull ImageView textView20, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.preViewTextView1 = preViewTextView1;
    this.preViewTextView2 = preViewTextView2;
    this.preViewTextView3 = preViewTextView3;
    this.seekBar = seekBar;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is decided separately by the
    // flag.
    View root = inflater.inflate(R.layout.activity_font_size, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontSizeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and id is set before each one, so the exception always names
    // the first missing view; e.g. a layout lacking seekBar and textView21 reports seekBar, the
    // fourth lookup.
    missingId: {
      id = R.id.preViewTextView1;
      TextView preViewTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (preViewTextView1 == null) {
        break missingId;
      }

      id = R.id.preViewTextView2;
      TextView preViewTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (preViewTextView2 == null) {
        break missingId;
      }

      id = R.id.preViewTextView3;
      TextView preViewTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (preViewTextView3 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The generic lookup casts to the declared type, so an element with this id that is not a
      // SegmentSeekBar throws ClassCastException instead of breaking out.
      SegmentSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView15;
      // The local type fixes the expected class, so an element of a different type under this id
      // fails with a cast error rather than a missing-view error.
      ImageView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      ImageView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView19;
      ImageView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      ImageView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // Built only after all nine views are found; the cast requires a ConstraintLayout root.
      return new ActivityFontSizeBinding((ConstraintLayout) rootView, preViewTextView1,
          preViewTextView2, preViewTextView3, seekBar, textView15, textView16, textView19,
          textView20, textView21);
    }
    // Turns the numeric id into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
