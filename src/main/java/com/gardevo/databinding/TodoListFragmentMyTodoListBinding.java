package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

/**
 * Instances come only from bind, since the constructor is private and both inflate overloads end
 * by calling it.
 */
public final class TodoListFragmentMyTodoListBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout empty;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView filterArrow0;

  @NonNull
  public final ImageView filterArrow1;

  @NonNull
  public final ImageView filterArrow2;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout filterLayout0;

  @NonNull
  public final LinearLayout filterLayout1;

  @NonNull
  public final LinearLayout filterLayout2;

  @NonNull
  public final TextView filterResult0;

  @NonNull
  public final TextView filterResult1;

  @NonNull
  public final TextView filterResult2;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final RecyclerView todoList;

  @NonNull
  public final FrameLayout viewSwitcher;

  /**
   * Only stores the references; the null checks all happen in bind before this runs.
   */
  private TodoListFragmentMyTodoListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout empty, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView filterArrow0, @NonNull ImageView filterArrow1,
      @NonNull ImageView filterArrow2, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout filterLayout0, @NonNull LinearLayout filterLayout1,
      @NonNull LinearLayout filterLayout2, @NonNull TextView filterResult0,
      @NonNull TextView filterResult1, @NonNull TextView filterResult2,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tempText,
      @NonNull RecyclerView todoList, @NonNull FrameLayout viewSwitcher) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyLayout = emptyLayout;
    this.filterArrow0 = filterArrow0;
    this.filterArrow1 = filterArrow1;
    this.filterArrow2 = filterArrow2;
    this.filterLayout = filterLayout;
    this.filterLayout0 = filterLayout0;
    this.filterLayout1 = filterLayout1;
    this.filterLayout2 = filterLayout2;
    this.filterResult0 = filterResult0;
    this.filterResult1 = filterResult1;
    this.filterResult2 = filterResult2;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tempText = tempText;
    this.todoList = todoList;
    this.viewSwitcher = viewSwitcher;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoListFragmentMyTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves first as the source of layout params, and only later, if attachToParent is true,
   * as the container; attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static TodoListFragmentMyTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not parent, which bind needs
    // as its argument.
    View root = inflater.inflate(R.layout.todo_list_fragment_my_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListFragmentMyTodoListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    missingId: {
      id = R.id.empty;
      // The generic result is assigned straight to the declared type, so an id attached to a view
      // of another class fails here with ClassCastException instead of a null.
      SwipeRefreshLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.filter_arrow0;
      ImageView filterArrow0 = ViewBindings.findChildViewById(rootView, id);
      if (filterArrow0 == null) {
        break missingId;
      }

      id = R.id.filter_arrow1;
      ImageView filterArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (filterArrow1 == null) {
        break missingId;
      }

      id = R.id.filter_arrow2;
      ImageView filterArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (filterArrow2 == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_layout0;
      LinearLayout filterLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout0 == null) {
        break missingId;
      }

      id = R.id.filter_layout1;
      LinearLayout filterLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout1 == null) {
        break missingId;
      }

      id = R.id.filter_layout2;
      LinearLayout filterLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout2 == null) {
        break missingId;
      }

      id = R.id.filter_result0;
      TextView filterResult0 = ViewBindings.findChildViewById(rootView, id);
      if (filterResult0 == null) {
        break missingId;
      }

      id = R.id.filter_result1;
      TextView filterResult1 = ViewBindings.findChildViewById(rootView, id);
      if (filterResult1 == null) {
        break missingId;
      }

      id = R.id.filter_result2;
      TextView filterResult2 = ViewBindings.findChildViewById(rootView, id);
      if (filterResult2 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.temp_text;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.todo_list;
      RecyclerView todoList = ViewBindings.findChildViewById(rootView, id);
      if (todoList == null) {
        break missingId;
      }

      id = R.id.view_switcher;
      FrameLayout viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the inflated root must be a LinearLayout
      // or this cast throws ClassCastException.
      return new TodoListFragmentMyTodoListBinding((LinearLayout) rootView, empty, emptyLayout,
          filterArrow0, filterArrow1, filterArrow2, filterLayout, filterLayout0, filterLayout1,
          filterLayout2, filterResult0, filterResult1, filterResult2, swipeRefreshLayout, tempText,
          todoList, viewSwitcher);
    }
    // Turns the numeric id into its full resource name for the message; a local variable may share
    // the label's name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
