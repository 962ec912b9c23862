package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

/**
 * All five view fields are final and set once from bind, so they keep pointing at the views found
 * at bind time.
 */
public final class TodoListWindowFlowTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RecyclerView todoCategory;

  private TodoListWindowFlowTimeBinding(@NonNull FrameLayout rootView, @NonNull Button confirm,
      @NonNull TextView endTime, @NonNull TextView startTime, @NonNull LinearLayout timeLayout,
      @NonNull RecyclerView todoCategory) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.endTime = endTime;
    this.startTime = startTime;
    this.timeLayout = timeLayout;
    this.todoCategory = todoCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoListWindowFlowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; attaching happens afterwards by addView only
   * if attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static TodoListWindowFlowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_list_window_flow_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListWindowFlowTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.todo_category;
      RecyclerView todoCategory = ViewBindings.findChildViewById(rootView, id);
      if (todoCategory == null) {
        break missingId;
      }

      // Needs a FrameLayout root for this cast, else ClassCastException.
      return new TodoListWindowFlowTimeBinding((FrameLayout) rootView, confirm, endTime, startTime,
          timeLayout, todoCategory);
    }
    // Maps the failing id to its full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
