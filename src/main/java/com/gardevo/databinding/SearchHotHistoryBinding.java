/*
 * Binds the search_hot_history layout: a ConstraintLayout root holding a clear-history ImageView,
 * two title TextViews and two TagFlowLayout tag containers. bind looks the five children up in a
 * fixed order and stops at the first one missing, throwing with its resource name, so a layout
 * that lacks several views reports only the earliest in that order. The root is also exposed as
 * searchHotHistory, the same object getRoot returns.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class SearchHotHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearHistoryView;

  @NonNull
  public final TextView historyTitleView;

  @NonNull
  public final TagFlowLayout historyView;

  @NonNull
  public final TagFlowLayout hotKeywordView;

  @NonNull
  public final TextView hotTitleView;

  @NonNull
  public final ConstraintLayout searchHotHistory;

  private SearchHotHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearHistoryView, @NonNull TextView historyTitleView,
      @NonNull TagFlowLayout historyView, @NonNull TagFlowLayout hotKeywordView,
      @NonNull TextView hotTitleView, @NonNull ConstraintLayout searchHotHistory) {
    this.rootView = rootView;
    this.clearHistoryView = clearHistoryView;
    this.historyTitleView = historyTitleView;
    this.historyView = historyView;
    this.hotKeywordView = hotKeywordView;
    this.hotTitleView = hotTitleView;
    this.searchHotHistory = searchHotHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params during inflation; when attachToParent is true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.search_hot_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order only affects error reporting: if clearHistoryView and historyView were both
      // absent, the message would name clearHistoryView.
      ImageView clearHistoryView = ViewBindings.findChildViewById(rootView, R.id.clearHistoryView);
      if (clearHistoryView == null) {
        id = R.id.clearHistoryView;
        break missingId;
      }

      TextView historyTitleView = ViewBindings.findChildViewById(rootView, R.id.historyTitleView);
      if (historyTitleView == null) {
        id = R.id.historyTitleView;
        break missingId;
      }

      // The lookup result takes the declared variable's type, so a view with this id that is not a
      // TagFlowLayout fails with ClassCastException at this assignment.
      TagFlowLayout historyView = ViewBindings.findChildViewById(rootView, R.id.historyView);
      if (historyView == null) {
        id = R.id.historyView;
        break missingId;
      }

      TagFlowLayout hotKeywordView = ViewBindings.findChildViewById(rootView, R.id.hotKeywordView);
      if (hotKeywordView == null) {
        id = R.id.hotKeywordView;
        break missingId;
      }

      TextView hotTitleView = ViewBindings.findChildViewById(rootView, R.id.hotTitleView);
      if (hotTitleView == null) {
        id = R.id.hotTitleView;
        break missingId;
      }

      // The root is cast only after all five children are found, so a missing child is reported
      // before a wrong root type.
      ConstraintLayout searchHotHistory = (ConstraintLayout) rootView;

      return new SearchHotHistoryBinding((ConstraintLayout) rootView, clearHistoryView,
          historyTitleView, historyView, hotKeywordView, hotTitleView, searchHotHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
