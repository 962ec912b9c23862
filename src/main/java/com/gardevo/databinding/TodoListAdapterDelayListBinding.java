/*
 * Binds a list row whose root ConstraintLayout carries path, time and person text views, three
 * detail LinearLayouts and a title LinearLayout. Construction runs inflate, then bind, then the
 * private constructor. inflate builds the view tree and optionally attaches it, bind finds each
 * child id once, and the constructor stores the results in final public fields. A binding either
 * holds every view or is never created, because bind throws on the first missing id.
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

public final class TodoListAdapterDelayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView. bind passes the root itself for this argument, so changes made through
   * either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView currentPath;

  @NonNull
  public final TextView delayTime;

  @NonNull
  public final LinearLayout detailLayout1;

  @NonNull
  public final LinearLayout detailLayout2;

  @NonNull
  public final LinearLayout detailLayout3;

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
   * Only bind calls this, after each view has been found, which is why every parameter can be
   * marked NonNull.
   */
  private TodoListAdapterDelayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView currentPath,
      @NonNull TextView delayTime, @NonNull LinearLayout detailLayout1,
      @NonNull LinearLayout detailLayout2, @NonNull LinearLayout detailLayout3,
      @NonNull TextView initPeople, @NonNull TextView lastPath, @NonNull TextView receiveTime,
      @NonNull LinearLayout titleLayout, @NonNull TextView todoTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.currentPath = currentPath;
    this.delayTime = delayTime;
    this.detailLayout1 = detailLayout1;
    this.detailLayout2 = detailLayout2;
    this.detailLayout3 = detailLayout3;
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
  public static TodoListAdapterDelayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoListAdapterDelayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params. The addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.todo_list_adapter_delay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoListAdapterDelayListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Every lookup is followed by the same check. On null, id records which view failed and
      // break leaves the block, skipping the return.
      TextView currentPath = ViewBindings.findChildViewById(rootView, R.id.current_path);
      if (currentPath == null) {
        id = R.id.current_path;
        break missingId;
      }
      TextView delayTime = ViewBindings.findChildViewById(rootView, R.id.delay_time);
      if (delayTime == null) {
        id = R.id.delay_time;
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
      return new TodoListAdapterDelayListBinding((ConstraintLayout) rootView, contentLayout,
          currentPath, delayTime, detailLayout1, detailLayout2, detailLayout3, initPeople, lastPath,
          receiveTime, titleLayout, todoTitle);
    }
    // Only the first missing id is reported. With delay_time and last_path both absent, the
    // message names delay_time because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
