/*
 * Binds the views of the activity_cache_clean layout to typed fields. Both inflate overloads
 * create the view tree and end in bind, and bind can also take a tree inflated elsewhere. bind
 * looks up six child views by id in a fixed order and builds an instance only when all are found,
 * so every field of a returned object is non-null. Otherwise it throws, naming the first id it
 * could not find.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityCacheCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final Button cleanBtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TextView resultView;

  @NonNull
  public final FrameLayout textView22;

  /**
   * Private, so bind is the only way to get an instance, and its presence checks cannot be
   * skipped.
   */
  private ActivityCacheCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTextView, @NonNull Button cleanBtn,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView loadingView,
      @NonNull TextView resultView, @NonNull FrameLayout textView22) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.cleanBtn = cleanBtn;
    this.constraintLayout2 = constraintLayout2;
    this.loadingView = loadingView;
    this.resultView = resultView;
    this.textView22 = textView22;
  }

  /**
   * Returns the same top view that bind received, typed as ConstraintLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCacheCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching
    // happens separately below, and a true attachToParent needs a non-null parent or addView fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.activity_cache_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacheCleanBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id. For
    // example, if actionTextView is found but cleanBtn is not, id is R.id.cleanBtn when control
    // reaches the throw, and the remaining lookups never run.
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.cleanBtn;
      Button cleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.resultView;
      TextView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.textView22;
      FrameLayout textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCacheCleanBinding((ConstraintLayout) rootView, actionTextView, cleanBtn,
          constraintLayout2, loadingView, resultView, textView22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
