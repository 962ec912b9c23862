package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class TodoListActivityNewToDoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled once by bind and never null afterwards, because bind throws instead of constructing
   * when the child is absent.
   */
  @NonNull
  public final FrameLayout todoContent;

  private TodoListActivityNewToDoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout todoContent) {
    this.rootView = rootView;
    this.todoContent = todoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoListActivityNewToDoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoListActivityNewToDoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.todo_list_activity_new_to_do_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListActivityNewToDoListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the shared error
    // path, with id holding the missing view's id.
    missingId: {
      FrameLayout todoContent = ViewBindings.findChildViewById(rootView, R.id.todo_content);
      if (todoContent == null) {
        id = R.id.todo_content;
        break missingId;
      }
      return new TodoListActivityNewToDoListBinding((ConstraintLayout) rootView, todoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
