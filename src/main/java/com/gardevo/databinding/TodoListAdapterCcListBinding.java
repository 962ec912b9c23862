/*
 * Binds a list row whose root ConstraintLayout holds several text views, three detail
 * LinearLayouts, a title LinearLayout and an unReadFlag view. inflate builds the row, optionally
 * adds it to a parent, and hands it to bind. bind looks up each child by id in a fixed order and
 * either returns a binding with every field filled or throws on the first id it cannot find. After
 * construction the instance only holds references, so callers set text and visibility through the
 * public fields directly.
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

public final class TodoListAdapterCcListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ccPath;

  @NonNull
  public final TextView ccPeople;

  @NonNull
  public final TextView ccTime;

  /**
   * Same object as rootView, not a separate child: bind casts the root itself and passes it for
   * both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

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
   * Declared as a plain View, so the layout may use any view class for this id without bind
   * failing on a type mismatch.
   */
  @NonNull
  public final View unReadFlag;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TodoListAdapterCcListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ccPath,
      @NonNull TextView ccPeople, @NonNull TextView ccTime,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout detailLayout1,
      @NonNull LinearLayout detailLayout2, @NonNull LinearLayout detailLayout3,
      @NonNull TextView doneTime, @NonNull TextView flowStatus, @NonNull TextView initPeople,
      @NonNull LinearLayout titleLayout, @NonNull TextView todoTitle, @NonNull View unReadFlag) {
    this.rootView = rootView;
    this.ccPath = ccPath;
    this.ccPeople = ccPeople;
    this.ccTime = ccTime;
    this.contentLayout = contentLayout;
    this.detailLayout1 = detailLayout1;
    this.detailLayout2 = detailLayout2;
    this.detailLayout3 = detailLayout3;
    this.doneTime = doneTime;
    this.flowStatus = flowStatus;
    this.initPeople = initPeople;
    this.titleLayout = titleLayout;
    this.todoTitle = todoTitle;
    this.unReadFlag = unReadFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoListAdapterCcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws. Because the inflater never attaches on its own, the explicit addView is
   * the one attachment.
   */
  @NonNull
  public static TodoListAdapterCcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_list_adapter_cc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListAdapterCcListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView ccPath = ViewBindings.findChildViewById(rootView, R.id.cc_path);
      if (ccPath == null) {
        id = R.id.cc_path;
        break missingId;
      }
      TextView ccPeople = ViewBindings.findChildViewById(rootView, R.id.cc_people);
      if (ccPeople == null) {
        id = R.id.cc_people;
        break missingId;
      }
      TextView ccTime = ViewBindings.findChildViewById(rootView, R.id.cc_time);
      if (ccTime == null) {
        id = R.id.cc_time;
        break missingId;
      }
      // The root is reused instead of being searched for. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the three cc lookups, instead of the missing-view
      // message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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
      View unReadFlag = ViewBindings.findChildViewById(rootView, R.id.unReadFlag);
      if (unReadFlag == null) {
        id = R.id.unReadFlag;
        break missingId;
      }
      return new TodoListAdapterCcListBinding((ConstraintLayout) rootView, ccPath, ccPeople, ccTime,
          contentLayout, detailLayout1, detailLayout2, detailLayout3, doneTime, flowStatus,
          initPeople, titleLayout, todoTitle, unReadFlag);
    }
    // Turns the numeric id into its resource name in package:type/entry form so the message names
    // the view, then reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
