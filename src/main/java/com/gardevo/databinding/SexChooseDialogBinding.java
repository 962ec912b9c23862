/*
 * Binds the sex_choose_dialog layout: a FrameLayout root with man and women RadioButtons, a
 * RadioGroup, and three TextViews named textView, tv_man and tv_women. bind finds the six children
 * in the alphabetical order of their fields and throws at the first absent id with its resource
 * name. The holder only stores references and adds no listeners or selection logic.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class SexChooseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton man;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvWomen;

  @NonNull
  public final RadioButton women;

  private SexChooseDialogBinding(@NonNull FrameLayout rootView, @NonNull RadioButton man,
      @NonNull RadioGroup radiogroup, @NonNull TextView textView, @NonNull TextView tvMan,
      @NonNull TextView tvWomen, @NonNull RadioButton women) {
    this.rootView = rootView;
    this.man = man;
    this.radiogroup = radiogroup;
    this.textView = textView;
    this.tvMan = tvMan;
    this.tvWomen = tvWomen;
    this.women = women;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.sex_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexChooseDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // man is checked first and women last, so a missing man button is reported even when women
      // is also missing.
      RadioButton man = ViewBindings.findChildViewById(rootView, R.id.man);
      if (man == null) {
        id = R.id.man;
        break missingId;
      }

      // radiogroup is required separately from the buttons, so a layout that lacks only the group
      // still makes bind throw.
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, R.id.radiogroup);
      if (radiogroup == null) {
        id = R.id.radiogroup;
        break missingId;
      }

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      TextView tvMan = ViewBindings.findChildViewById(rootView, R.id.tv_man);
      if (tvMan == null) {
        id = R.id.tv_man;
        break missingId;
      }

      TextView tvWomen = ViewBindings.findChildViewById(rootView, R.id.tv_women);
      if (tvWomen == null) {
        id = R.id.tv_women;
        break missingId;
      }

      RadioButton women = ViewBindings.findChildViewById(rootView, R.id.women);
      if (women == null) {
        id = R.id.women;
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, only after all six
      // children were found.
      return new SexChooseDialogBinding((FrameLayout) rootView, man, radiogroup, textView, tvMan,
          tvWomen, women);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
