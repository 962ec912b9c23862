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

public final class TodoListWindowFlowCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView statusCategory;

  private TodoListWindowFlowCommonBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView statusCategory) {
    this.rootView = rootView;
    this.statusCategory = statusCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoListWindowFlowCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation and adds the root afterwards when
   * attachToParent is true; a null parent then throws NullPointerException.
   */
  @NonNull
  public static TodoListWindowFlowCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_list_window_flow_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListWindowFlowCommonBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any failure reports status_category.
    missingId: {
      id = R.id.status_category;
      RecyclerView statusCategory = ViewBindings.findChildViewById(rootView, id);
      if (statusCategory == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, else ClassCastException.
      return new TodoListWindowFlowCommonBinding((FrameLayout) rootView, statusCategory);
    }
    // Builds the exception text from the failing id's full resource name, so the error says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
