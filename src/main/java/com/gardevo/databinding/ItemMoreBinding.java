/*
 * Wraps the item_more layout, a LinearLayout root holding a ProgressBar and a TextView, with those
 * two views in final fields. Either inflate overload builds the tree and passes it to bind. bind
 * looks up the progress bar first and then the text view, and throws with the missing id's name if
 * either is absent.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pullToRefreshLoadProgress;

  @NonNull
  public final TextView pullToRefreshLoadmoreText;

  /**
   * Private and reached only from bind, after both views have passed their null checks.
   */
  private ItemMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pullToRefreshLoadProgress,
      @NonNull TextView pullToRefreshLoadmoreText) {
    this.rootView = rootView;
    this.pullToRefreshLoadProgress = pullToRefreshLoadProgress;
    this.pullToRefreshLoadmoreText = pullToRefreshLoadmoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView returns the inflated root instead of
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only pull_to_refresh_load_progress is reported, because the
    // search stops at the first null.
    missingId: {
      id = R.id.pull_to_refresh_load_progress;
      ProgressBar pullToRefreshLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLoadProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_loadmore_text;
      TextView pullToRefreshLoadmoreText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLoadmoreText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both lookups
      // passed.
      return new ItemMoreBinding((LinearLayout) rootView, pullToRefreshLoadProgress,
          pullToRefreshLoadmoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
