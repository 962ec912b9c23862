package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gardevo.R;

/**
 * Created only by bind; the private constructor accepts views that bind has already checked.
 */
public final class TodoListFragmentNewToDoListBinding implements ViewBinding {
  /**
   * Value returned by getRoot, obtained by casting bind's argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterArrow;

  @NonNull
  public final RelativeLayout filterLayout;

  /**
   * Declared as plain View, so a view of any class found under filter_line satisfies it;
   * searchLine is typed the same way.
   */
  @NonNull
  public final View filterLine;

  @NonNull
  public final TextView filterResult;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ProgressBar progressTodo;

  /**
   * Typed ViewPager2, so the view behind recycler_view_content must be of that class or the
   * assignment of the lookup result fails.
   */
  @NonNull
  public final ViewPager2 recyclerViewContent;

  @NonNull
  public final ImageView resetTxt;

  @NonNull
  public final RelativeLayout searchContent;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final View searchLine;

  @NonNull
  public final TabLayout todoTabViewContent;

  private TodoListFragmentNewToDoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterArrow, @NonNull RelativeLayout filterLayout,
      @NonNull View filterLine, @NonNull TextView filterResult, @NonNull ImageView image1,
      @NonNull ProgressBar progressTodo, @NonNull ViewPager2 recyclerViewContent,
      @NonNull ImageView resetTxt, @NonNull RelativeLayout searchContent,
      @NonNull EditText searchEditText, @NonNull View searchLine,
      @NonNull TabLayout todoTabViewContent) {
    this.rootView = rootView;
    this.filterArrow = filterArrow;
    this.filterLayout = filterLayout;
    this.filterLine = filterLine;
    this.filterResult = filterResult;
    this.image1 = image1;
    this.progressTodo = progressTodo;
    this.recyclerViewContent = recyclerViewContent;
    this.resetTxt = resetTxt;
    this.searchContent = searchContent;
    this.searchEditText = searchEditText;
    this.searchLine = searchLine;
    this.todoTabViewContent = todoTabViewContent;
  }

  /**
   * Covariant override that returns the same root instance on each call, already typed
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_ attributes have no parent to produce layout params
   * from, and the caller must attach the view itself.
   */
  @NonNull
  public static TodoListFragmentNewToDoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView only when attachToParent is true; that case
   * needs a non-null parent or a NullPointerException follows.
   */
  @NonNull
  public static TodoListFragmentNewToDoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_list_fragment_new_to_do_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListFragmentNewToDoListBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can name whichever lookup broke out.
    int id;
    // Lookups run in a fixed order and stop at the first null: with image1 and search_line both
    // absent, only image1 is reported.
    missingId: {
      id = R.id.filter_arrow;
      ImageView filterArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterArrow == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_line;
      View filterLine = ViewBindings.findChildViewById(rootView, id);
      if (filterLine == null) {
        break missingId;
      }

      id = R.id.filter_result;
      TextView filterResult = ViewBindings.findChildViewById(rootView, id);
      if (filterResult == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.progress_todo;
      ProgressBar progressTodo = ViewBindings.findChildViewById(rootView, id);
      if (progressTodo == null) {
        break missingId;
      }

      id = R.id.recycler_view_content;
      ViewPager2 recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      id = R.id.resetTxt;
      ImageView resetTxt = ViewBindings.findChildViewById(rootView, id);
      if (resetTxt == null) {
        break missingId;
      }

      id = R.id.search_content;
      RelativeLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_editText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_line;
      View searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
        break missingId;
      }

      id = R.id.todo_tab_view_content;
      TabLayout todoTabViewContent = ViewBindings.findChildViewById(rootView, id);
      if (todoTabViewContent == null) {
        break missingId;
      }

      // Runs only when all twelve views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TodoListFragmentNewToDoListBinding((ConstraintLayout) rootView, filterArrow,
          filterLayout, filterLine, filterResult, image1, progressTodo, recyclerViewContent,
          resetTxt, searchContent, searchEditText, searchLine, todoTabViewContent);
    }
    // Resolves the id left from the failed lookup to its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
