/*
 * Binds the views of the activity_detail_notification_new_fragment layout to typed final fields,
 * so callers can reach them without repeated id lookups. Both inflate overloads build the layout
 * and pass its root to bind. bind finds thirteen required child views in a fixed order and hands
 * them, with the root, to the private constructor. Every field is set once, so a binding stays
 * tied to the single view tree it was built from. If the layout lacks any listed id, bind throws
 * instead of returning a partial binding.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityDetailNotificationNewFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding contract hands out
   * the tree's top view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final LinearLayout buttonEdtLayout;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final ImageView clearSearchText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView moreAction;

  @NonNull
  public final ProgressBar progressNotify;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView textEmpty;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ActivityDetailNotificationNewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonDelete, @NonNull LinearLayout buttonEdtLayout,
      @NonNull CheckBox checkAll, @NonNull ImageView clearSearchText,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout emptyView,
      @NonNull ImageView imgEmpty, @NonNull ImageView moreAction,
      @NonNull ProgressBar progressNotify, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull EditText searchText,
      @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonEdtLayout = buttonEdtLayout;
    this.checkAll = checkAll;
    this.clearSearchText = clearSearchText;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.imgEmpty = imgEmpty;
    this.moreAction = moreAction;
    this.progressNotify = progressNotify;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.searchText = searchText;
    this.textEmpty = textEmpty;
  }

  /**
   * The return type is narrowed to RelativeLayout rather than plain View, so callers can use
   * layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree: with a null parent and false, the returned root has no parent and the
   * caller must add it somewhere, for example as an activity's content view.
   */
  @NonNull
  public static ActivityDetailNotificationNewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout under an optional parent and returns a binding for it; the root is added
   * to parent only when attachToParent is true.
   */
  @NonNull
  public static ActivityDetailNotificationNewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating with false lets LayoutInflater build the root's layout
    // params from the parent's type without attaching, so both branches reach bind with the same
    // unattached-or-added root.
    View root = inflater.inflate(R.layout.activity_detail_notification_new_fragment, parent, false);
    // Callers passing true must supply a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailNotificationNewFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out past the return
    // while id still holds the failing id, e.g. if checkAll is absent, id equals R.id.checkAll and
    // the two views found before it are dropped.
    missingId: {
      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdtLayout;
      LinearLayout buttonEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdtLayout == null) {
        break missingId;
      }

      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.clear_search_text;
      ImageView clearSearchText = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.more_action;
      ImageView moreAction = ViewBindings.findChildViewById(rootView, id);
      if (moreAction == null) {
        break missingId;
      }

      id = R.id.progress_notify;
      ProgressBar progressNotify = ViewBindings.findChildViewById(rootView, id);
      if (progressNotify == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ActivityDetailNotificationNewFragmentBinding((RelativeLayout) rootView,
          buttonDelete, buttonEdtLayout, checkAll, clearSearchText, contentLayout, emptyView,
          imgEmpty, moreAction, progressNotify, recyclerView, refreshView, searchText, textEmpty);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to recover from a mismatched layout must
    // catch that type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
