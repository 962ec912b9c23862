/*
 * Binds the views of the activity_add_work_state layout to typed final fields, so callers reach
 * each view through a field instead of looking it up again. A caller can inflate the layout with
 * either inflate overload, and both end in bind, or it can pass an already inflated root straight
 * to bind. bind looks up nineteen child ids in a fixed order. It builds the instance only when
 * every lookup succeeds and otherwise throws an exception naming the first id it could not find.
 * The fields are set once in the private constructor and never reassigned, so a binding always
 * points at the views of the tree it was built from.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * Holds one reference per bound view; because the constructor is private, bind is the only way to
 * obtain an instance.
 */
public final class ActivityAddWorkStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView changeView;

  @NonNull
  public final ConstraintLayout emojiLayout;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView historyTitleView;

  /**
   * Held as a TextView, so the view under R.id.iconLayout in the layout must be a TextView or a
   * subclass, or bind fails on the cast.
   */
  @NonNull
  public final TextView iconLayout;

  @NonNull
  public final ImageView ivToolbarBack;

  /**
   * Held as a plain View, so only View methods are available here without a further cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final EditText nameView;

  @NonNull
  public final TextView okView;

  @NonNull
  public final LinearLayout recentlyLayout;

  @NonNull
  public final RecyclerView recentlyRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox switchView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only stores its arguments; every argument has already been checked non-null by bind before
   * this runs.
   */
  private ActivityAddWorkStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ImageView changeView,
      @NonNull ConstraintLayout emojiLayout, @NonNull TextView endTimeView,
      @NonNull TextView historyTitleView, @NonNull TextView iconLayout,
      @NonNull ImageView ivToolbarBack, @NonNull View line1, @NonNull View line2,
      @NonNull EditText nameView, @NonNull TextView okView, @NonNull LinearLayout recentlyLayout,
      @NonNull RecyclerView recentlyRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull CheckBox switchView, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.changeView = changeView;
    this.emojiLayout = emojiLayout;
    this.endTimeView = endTimeView;
    this.historyTitleView = historyTitleView;
    this.iconLayout = iconLayout;
    this.ivToolbarBack = ivToolbarBack;
    this.line1 = line1;
    this.line2 = line2;
    this.nameView = nameView;
    this.okView = okView;
    this.recentlyLayout = recentlyLayout;
    this.recentlyRecyclerView = recentlyRecyclerView;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.titleLayout = titleLayout;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWorkStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build layout params from, and the root's
    // layout_ attributes are not applied until the root is added to a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWorkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create layout params from parent
    // but still return the inflated root, which is what bind needs; attaching here would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_add_work_state, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWorkStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // below with id still set to the id that failed.
    missingId: {
      id = R.id.backImageView;
      // The generic result is cast to the local's declared type, so a view of another class under
      // this id throws ClassCastException here rather than the missing-view exception.
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.changeView;
      ImageView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.emojiLayout;
      ConstraintLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.endTimeView;
      TextView endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.historyTitleView;
      TextView historyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleView == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      TextView iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // The resource id is in snake case while the field is in camel case; if the id is renamed in
      // the layout, this constant must change with it.
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nameView;
      EditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.okView;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.recentlyLayout;
      LinearLayout recentlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentlyLayout == null) {
        break missingId;
      }

      id = R.id.recentlyRecyclerView;
      RecyclerView recentlyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchView;
      CheckBox switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityAddWorkStateBinding((ConstraintLayout) rootView, backImageView, changeView,
          emojiLayout, endTimeView, historyTitleView, iconLayout, ivToolbarBack, line1, line2,
          nameView, okView, recentlyLayout, recentlyRecyclerView, recyclerView, switchView,
          textView11, textView12, titleLayout, tvToolbarTitle);
    }
    // getResourceName gives the package:type/entry form, for example "com.gardevo:id/okView", so
    // the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, with the resource name from the line
    // above appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
