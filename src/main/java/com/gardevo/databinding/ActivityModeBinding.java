/*
 * Binds the activity_mode layout, whose root is a ConstraintLayout, to sixteen typed final fields
 * for its children. inflate builds the tree and passes the root to bind, which alone calls the
 * private constructor. bind looks up the sixteen ids in a fixed order and throws a
 * NullPointerException naming the first one absent, so every field of a returned binding is
 * non-null. Each field's declared type must match the view the layout holds under that id, or the
 * assignment in bind throws ClassCastException.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityModeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both nested ConstraintLayout fields are found by id among the root's descendants, never as the
   * root itself, because findChildViewById skips the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * The four ImageView fields, drak, imageView6, imageView7 and light, each need an ImageView or
   * subclass under their id.
   */
  @NonNull
  public final ImageView drak;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView light;

  @NonNull
  public final LinearLayout linear;

  /**
   * Declared as CheckBox, so the view under switch1 must be a CheckBox or subclass for bind to
   * succeed.
   */
  @NonNull
  public final CheckBox switch1;

  /**
   * The eight TextView fields are each found by their own id; a missing one stops bind at that
   * point.
   */
  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView261;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textViewGary;

  @NonNull
  public final TextView textViewWhite;

  /**
   * Private, and reached only from bind once every argument has been found, so no field can be
   * null.
   */
  private ActivityModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView drak, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView light, @NonNull LinearLayout linear, @NonNull CheckBox switch1,
      @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView textView261, @NonNull TextView textView27, @NonNull TextView textView29,
      @NonNull TextView textViewGary, @NonNull TextView textViewWhite) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.drak = drak;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.light = light;
    this.linear = linear;
    this.switch1 = switch1;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView261 = textView261;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textViewGary = textViewGary;
    this.textViewWhite = textViewWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrowed ConstraintLayout type, so callers need no cast to use layout-specific
    // methods.
    return rootView;
  }

  @NonNull
  public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the layout's root as the returned view. A non-null parent still
    // gives it layout params, and attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_mode, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id a failure reports. For example, if textView24 and
    // textView29 are both missing, only textView24 is named, because the block exits at its check.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.drak;
      ImageView drak = ViewBindings.findChildViewById(rootView, id);
      if (drak == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.switch1;
      CheckBox switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView261;
      TextView textView261 = ViewBindings.findChildViewById(rootView, id);
      if (textView261 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView_gary;
      TextView textViewGary = ViewBindings.findChildViewById(rootView, id);
      if (textViewGary == null) {
        break missingId;
      }

      id = R.id.textView_white;
      TextView textViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhite == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityModeBinding((ConstraintLayout) rootView, constraintLayout3,
          constraintLayout4, drak, imageView6, imageView7, light, linear, switch1, textView24,
          textView25, textView26, textView261, textView27, textView29, textViewGary, textViewWhite);
    }
    // getResourceName gives the failing id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
