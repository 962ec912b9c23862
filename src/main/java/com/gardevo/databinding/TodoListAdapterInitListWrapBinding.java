/*
 * Binds a list row whose root ConstraintLayout holds two detail LinearLayouts, a title
 * LinearLayout and time, status and title text views. inflate produces the view tree and forwards
 * it to bind. bind looks up seven children by id under the root, stops at the first one missing,
 * and otherwise passes all of them to the private constructor, which stores them in final public
 * fields.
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

public final class TodoListAdapterInitListWrapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both arguments.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout detailLayout1;

  @NonNull
  public final LinearLayout detailLayout2;

  @NonNull
  public final TextView doneTime;

  @NonNull
  public final TextView flowStatus;

  @NonNull
  public final TextView initTime;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView todoTitle;

  /**
   * Reachable only from bind, so every stored view has already passed a null check.
   */
  private TodoListAdapterInitListWrapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout detailLayout1,
      @NonNull LinearLayout detailLayout2, @NonNull TextView doneTime, @NonNull TextView flowStatus,
      @NonNull TextView initTime, @NonNull LinearLayout titleLayout, @NonNull TextView todoTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailLayout1 = detailLayout1;
    this.detailLayout2 = detailLayout2;
    this.doneTime = doneTime;
    this.flowStatus = flowStatus;
    this.initTime = initTime;
    this.titleLayout = titleLayout;
    this.todoTitle = todoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoListAdapterInitListWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoListAdapterInitListWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; attachment happens only through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.todo_list_adapter_init_list_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListAdapterInitListWrapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child
      // lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each failed lookup stores its id and breaks out of the block, so the later lookups and the
      // return are skipped.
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
      TextView doneTime = ViewBindings.findChildViewById(rootView, R.id.done_time);
      if (doneTime == null) {
        id = R.id.done_time;
        break missingId;
      }
      TextView flowStatus = ViewBindings.findChildViewById(rootView, R.id.flow_status);
      if (flowStatus == null) {
        id = R.id.flow_status;
        break missingId;
      }
      TextView initTime = ViewBindings.findChildViewById(rootView, R.id.init_time);
      if (initTime == null) {
        id = R.id.init_time;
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
      return new TodoListAdapterInitListWrapBinding((ConstraintLayout) rootView, contentLayout,
          detailLayout1, detailLayout2, doneTime, flowStatus, initTime, titleLayout, todoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
