/*
 * Binds a list row whose root ConstraintLayout holds path, time, status and person text views,
 * three detail LinearLayouts and a title LinearLayout. inflate creates the row and passes it to
 * bind. bind resolves all ten children under the root in a fixed order and builds the binding
 * through the private constructor. If any id is absent, no binding is returned and a
 * NullPointerException names the first missing view.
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

public final class TodoListAdapterDoneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, as bind passes rootView for both this field and rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView currentPath;

  @NonNull
  public final TextView dealTime;

  @NonNull
  public final LinearLayout detailLayout1;

  @NonNull
  public final LinearLayout detailLayout2;

  @NonNull
  public final LinearLayout detailLayout3;

  @NonNull
  public final TextView doneTime;

  @NonNull
  public final TextView flowStatus;

  @NonNull
  public final TextView initPeople;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView todoTitle;

  /**
   * Private, so a binding exists only after bind has found every view it receives.
   */
  private TodoListAdapterDoneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView currentPath,
      @NonNull TextView dealTime, @NonNull LinearLayout detailLayout1,
      @NonNull LinearLayout detailLayout2, @NonNull LinearLayout detailLayout3,
      @NonNull TextView doneTime, @NonNull TextView flowStatus, @NonNull TextView initPeople,
      @NonNull LinearLayout titleLayout, @NonNull TextView todoTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.currentPath = currentPath;
    this.dealTime = dealTime;
    this.detailLayout1 = detailLayout1;
    this.detailLayout2 = detailLayout2;
    this.detailLayout3 = detailLayout3;
    this.doneTime = doneTime;
    this.flowStatus = flowStatus;
    this.initPeople = initPeople;
    this.titleLayout = titleLayout;
    this.todoTitle = todoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoListAdapterDoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the row is added to parent. The inflater itself never attaches,
   * so a true flag with a null parent fails at addView.
   */
  @NonNull
  public static TodoListAdapterDoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_list_adapter_done_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListAdapterDoneListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting up front means a root that is not a ConstraintLayout throws ClassCastException
      // before the id lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each lookup searches the root's descendants for the id. On null, the id is saved and break
      // jumps past the return to the error path.
      TextView currentPath = ViewBindings.findChildViewById(rootView, R.id.current_path);
      if (currentPath == null) {
        id = R.id.current_path;
        break missingId;
      }
      TextView dealTime = ViewBindings.findChildViewById(rootView, R.id.deal_time);
      if (dealTime == null) {
        id = R.id.deal_time;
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
      LinearLayout detailLayout3 = ViewBindings.findChildViewById(rootView, R.id.detail_layout3);
      if (detailLayout3 == null) {
        id = R.id.detail_layout3;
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
      TextView initPeople = ViewBindings.findChildViewById(rootView, R.id.init_people);
      if (initPeople == null) {
        id = R.id.init_people;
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
      // Reached only when all ten lookups succeeded. The root is cast again for the rootView
      // argument and is the same object as contentLayout.
      return new TodoListAdapterDoneListBinding((ConstraintLayout) rootView, contentLayout,
          currentPath, dealTime, detailLayout1, detailLayout2, detailLayout3, doneTime, flowStatus,
          initPeople, titleLayout, todoTitle);
    }
    // getResourceName turns the numeric id into a readable name for the message. Only the first
    // missing id reached in the check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
