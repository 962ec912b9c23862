package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class TodoListWindowFlowPathBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView todoCategory;

  @NonNull
  public final RecyclerView todoPath;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private TodoListWindowFlowPathBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView todoCategory, @NonNull RecyclerView todoPath) {
    this.rootView = rootView;
    this.todoCategory = todoCategory;
    this.todoPath = todoPath;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoListWindowFlowPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root only when attachToParent is
   * true; that case needs a non-null parent.
   */
  @NonNull
  public static TodoListWindowFlowPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_list_window_flow_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListWindowFlowPathBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.todo_category;
      RecyclerView todoCategory = ViewBindings.findChildViewById(rootView, id);
      if (todoCategory == null) {
        break missingId;
      }

      id = R.id.todo_path;
      RecyclerView todoPath = ViewBindings.findChildViewById(rootView, id);
      if (todoPath == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new TodoListWindowFlowPathBinding((FrameLayout) rootView, todoCategory, todoPath);
    }
    // id still holds the failing lookup's value, which is turned here into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
