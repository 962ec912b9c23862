/*
 * Binds the fragment_main_web layout, whose root is a LinearLayout. It covers a title bar with its
 * text and image controls, a count label, a progress bar, a swipe refresh container and a
 * MyWebView. inflate builds the view tree and always passes its root to bind. bind looks up the
 * nine children by id in a fixed order and builds the instance only once all are present.
 * Otherwise it throws NullPointerException naming the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.MyWebView;

/**
 * Each field is assigned once, in the private constructor, so a bound instance never holds a null
 * view.
 */
public final class FragmentMainWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainBlack;

  @NonNull
  public final ImageView mainMore;

  @NonNull
  public final TextView msgNumb;

  @NonNull
  public final ProgressBar progressMain;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MyWebView webViewMain;

  /**
   * Argument order must follow the fields. mainBlack and mainMore are both ImageViews, and msgNumb
   * and titleView are both TextViews, so swapping either pair would still compile and would bind
   * the wrong view.
   */
  private FragmentMainWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainBlack,
      @NonNull ImageView mainMore, @NonNull TextView msgNumb, @NonNull ProgressBar progressMain,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ConstraintLayout rightLayout,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleView, @NonNull MyWebView webViewMain) {
    this.rootView = rootView;
    this.mainBlack = mainBlack;
    this.mainMore = mainMore;
    this.msgNumb = msgNumb;
    this.progressMain = progressMain;
    this.refreshView = refreshView;
    this.rightLayout = rightLayout;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.webViewMain = webViewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root's layout params are built for that
    // parent without attaching it. Attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_main_web, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainWebBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which ends in the exception below.
    int id;
    // Lookups run in the order below. With, for example, both msgNumb and title_view absent, only
    // msgNumb is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.main_black;
      ImageView mainBlack = ViewBindings.findChildViewById(rootView, id);
      if (mainBlack == null) {
        break missingId;
      }

      id = R.id.mainMore;
      ImageView mainMore = ViewBindings.findChildViewById(rootView, id);
      if (mainMore == null) {
        break missingId;
      }

      id = R.id.msgNumb;
      TextView msgNumb = ViewBindings.findChildViewById(rootView, id);
      if (msgNumb == null) {
        break missingId;
      }

      id = R.id.progress_main;
      ProgressBar progressMain = ViewBindings.findChildViewById(rootView, id);
      if (progressMain == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.web_view_main;
      // The generic result is assigned to a MyWebView local, so a view that has this id but is of
      // another class throws ClassCastException here instead of being reported missing.
      MyWebView webViewMain = ViewBindings.findChildViewById(rootView, id);
      if (webViewMain == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A root that is not a
      // LinearLayout therefore throws ClassCastException at this point.
      return new FragmentMainWebBinding((LinearLayout) rootView, mainBlack, mainMore, msgNumb,
          progressMain, refreshView, rightLayout, titleBar, titleView, webViewMain);
    }
    // id still holds the failed id. getResourceName gives a name of the form package:id/entry, for
    // example one ending in :id/refresh_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
