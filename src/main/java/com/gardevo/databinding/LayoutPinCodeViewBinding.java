/*
 * Binds the views of layout_pin_code_view: a delete ImageView, a plain empty View, the forget, tip
 * and title TextViews, ten digit TextViews number0 to number9 and a NumberCodeView. Unlike the
 * other bindings, its content is inflated straight into a caller-supplied parent, and that parent
 * becomes the binding root. bind then looks up each of the sixteen children in a fixed order. A
 * holder exists only when all are present; otherwise bind throws a NullPointerException naming the
 * first one missing.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.lock.NumberCodeView;

public final class LayoutPinCodeViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. Via inflate this is the caller's parent, which may contain
   * other children besides this layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View empty;

  @NonNull
  public final TextView forget;

  /**
   * The digit keys number0 to number9 are separate fields, each found by its own id, in ascending
   * order during bind.
   */
  @NonNull
  public final TextView number0;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView number5;

  @NonNull
  public final TextView number6;

  @NonNull
  public final TextView number7;

  @NonNull
  public final TextView number8;

  @NonNull
  public final TextView number9;

  @NonNull
  public final NumberCodeView numberCodeView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  private LayoutPinCodeViewBinding(@NonNull View rootView, @NonNull ImageView delete,
      @NonNull View empty, @NonNull TextView forget, @NonNull TextView number0,
      @NonNull TextView number1, @NonNull TextView number2, @NonNull TextView number3,
      @NonNull TextView number4, @NonNull TextView number5, @NonNull TextView number6,
      @NonNull TextView number7, @NonNull TextView number8, @NonNull TextView number9,
      @NonNull NumberCodeView numberCodeView, @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.empty = empty;
    this.forget = forget;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberCodeView = numberCodeView;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the views are added directly to parent and the
   * binding wraps parent itself.
   */
  @NonNull
  public static LayoutPinCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check fails fast with the
    // message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent and
    // returns parent, so nothing is cast or added afterwards.
    inflater.inflate(R.layout.layout_pin_code_view, parent);
    // Binding parent rather than a new root means lookups search all of parent's descendants,
    // including any views it held before.
    return bind(parent);
  }

  @NonNull
  public static LayoutPinCodeViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error. If both number3 and tip are missing, id still holds
    // number3 when the break fires, so the message names number3.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = ViewBindings.findChildViewById(rootView, id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.number0;
      TextView number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number5;
      TextView number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number6;
      TextView number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number7;
      TextView number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number8;
      TextView number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number9;
      TextView number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.numberCodeView;
      NumberCodeView numberCodeView = ViewBindings.findChildViewById(rootView, id);
      if (numberCodeView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any View type as the root, unlike the
      // sibling bindings.
      return new LayoutPinCodeViewBinding(rootView, delete, empty, forget, number0, number1,
          number2, number3, number4, number5, number6, number7, number8, number9, numberCodeView,
          tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
