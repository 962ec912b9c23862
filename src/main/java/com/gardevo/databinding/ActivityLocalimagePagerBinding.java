/*
 * Binds the activity_localimage_pager layout: a RelativeLayout root with five required children,
 * namely a nested RelativeLayout, a RecyclerView, a Button, a ViewPager and a CustomVideoView from
 * the app's widget package. Callers either inflate through one of the inflate overloads or hand an
 * existing tree to bind. Either way, bind finds the five children in order and builds the binding
 * only when all of them are present. A missing child ends in a NullPointerException that carries
 * the resource name of its ID.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardevo.R;
import com.gardevo.widget.CustomVideoView;

public final class ActivityLocalimagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout playCenter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button sendImg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The lookup casts to CustomVideoView, so the view with ID viewPlay must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CustomVideoView viewPlay;

  private ActivityLocalimagePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playCenter, @NonNull RecyclerView recyclerView,
      @NonNull Button sendImg, @NonNull ViewPager viewPager, @NonNull CustomVideoView viewPlay) {
    this.rootView = rootView;
    this.playCenter = playCenter;
    this.recyclerView = recyclerView;
    this.sendImg = sendImg;
    this.viewPager = viewPager;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalimagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalimagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here. The view returned is this layout's root, and it is
    // attached below only if asked.
    View root = inflater.inflate(R.layout.activity_localimage_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalimagePagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.playCenter;
      // playCenter has the same type as the root, but findChildViewById skips the root itself, so
      // it can only match a descendant.
      RelativeLayout playCenter = ViewBindings.findChildViewById(rootView, id);
      if (playCenter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // This ID is also used by ActivityLoginDeviceMgrBinding, but each bind searches only its own
      // root, so the two never get mixed up.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendImg;
      Button sendImg = ViewBindings.findChildViewById(rootView, id);
      if (sendImg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPlay;
      CustomVideoView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      return new ActivityLocalimagePagerBinding((RelativeLayout) rootView, playCenter, recyclerView,
          sendImg, viewPager, viewPlay);
    }
    // For example, if viewPager is missing, playCenter, recyclerView and sendImg were already
    // found and are discarded. viewPlay is never looked up, and the message names viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
