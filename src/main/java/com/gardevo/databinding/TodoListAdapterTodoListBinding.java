/*
 * Binds a list row whose root ConstraintLayout holds path, person, time and title text views, two
 * detail LinearLayouts and a title LinearLayout. inflate creates the row and optionally attaches
 * it before handing it to bind. bind resolves each child once, in declaration order, and returns a
 * binding whose final public fields expose the views. A missing id stops the lookups and raises a
 * NullPointerException naming that view.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class TodoListAdapterTodoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, as bind passes rootView for this argument, not a separately found
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView currentPath;

  @NonNull
  public final LinearLayout detailLayout1;

  @NonNull
  public final LinearLayout detailLayout2;

  @NonNull
  public final TextView initPeople;

  @NonNull
  public final TextView lastPath;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView todoTitle;

  /**
   * Private constructor, used only by bind after all eight child lookups have succeeded.
   */
  private TodoListAdapterTodoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView currentPath,
      @NonNull LinearLayout detailLayout1, @NonNull LinearLayout detailLayout2,
      @NonNull TextView initPeople, @NonNull TextView lastPath, @NonNull TextView receiveTime,
      @NonNull LinearLayout titleLayout, @NonNull TextView todoTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.currentPath = currentPath;
    this.detailLayout1 = detailLayout1;
    this.detailLayout2 = detailLayout2;
    this.initPeople = initPeople;
    this.lastPath = lastPath;
    this.receiveTime = receiveTime;
    this.titleLayout = titleLayout;
    this.todoTitle = todoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoListAdapterTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoListAdapterTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the single attach is the addView below, which throws when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.todo_list_adapter_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListAdapterTodoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of the wrong type fails here with ClassCastException before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // On each null result, id records the missing view and break exits the labeled block,
      // skipping the remaining lookups and the return.
      TextView currentPath = ViewBindings.findChildViewById(rootView, R.id.current_path);
      if (currentPath == null) {
        id = R.id.current_path;
        break missingId;
      }
      LinearLayout detailLayout1 = ViewBindings.findChildViewById(rootView, R.id.detail_layout1);
      if (detailLayout1 == null) {
        id = R.id.detail_layout1;
        break missingId;
      }
      LinearLayout detailLayout2 = ViewBindings.findChildViewById(rootView, R.id.detail_layout2);
      if (detailLayout2 == null) {
        id = R.id.detail_layout2;
        break missingId;
      }
      TextView initPeople = ViewBindings.findChildViewById(rootView, R.id.init_people);
      if (initPeople == null) {
        id = R.id.init_people;
        break missingId;
      }
      TextView lastPath = ViewBindings.findChildViewById(rootView, R.id.last_path);
      if (lastPath == null) {
        id = R.id.last_path;
        break missingId;
      }
      TextView receiveTime = ViewBindings.findChildViewById(rootView, R.id.receive_time);
      if (receiveTime == null) {
        id = R.id.receive_time;
        break missingId;
      }
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }
      TextView todoTitle = ViewBindings.findChildViewById(rootView, R.id.todo_title);
      if (todoTitle == null) {
        id = R.id.todo_title;
        break missingId;
      }
      return new TodoListAdapterTodoListBinding((ConstraintLayout) rootView, contentLayout,
          currentPath, detailLayout1, detailLayout2, initPeople, lastPath, receiveTime, titleLayout,
          todoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
