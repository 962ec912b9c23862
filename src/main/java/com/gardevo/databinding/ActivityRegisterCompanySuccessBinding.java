/*
 * Binds the activity_register_company_success layout: a ConstraintLayout root with a Button, an
 * ImageView and four TextViews. Both inflate overloads produce the tree and send it to bind. bind
 * looks up the six children under the root in declaration order and builds the binding only if
 * every lookup succeeds. The first absent view throws a NullPointerException carrying its resource
 * name.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityRegisterCompanySuccessBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView secondView;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView28;

  /**
   * Reached only from bind, after all six lookups have returned views.
   */
  private ActivityRegisterCompanySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button2, @NonNull ImageView imageView8, @NonNull TextView secondView,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.button2 = button2;
    this.imageView8 = imageView8;
    this.secondView = secondView;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCompanySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCompanySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the root is returned so bind can search
    // under it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_company_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCompanySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.button2;
      // Returns null if no view under rootView has the id; a view under the id that is not a
      // Button throws ClassCastException.
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.secondView;
      TextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityRegisterCompanySuccessBinding((ConstraintLayout) rootView, button2,
          imageView8, secondView, textView17, textView18, textView28);
    }
    // The message names the id where checking stopped. For example, if textView18 and textView28
    // are both missing, only textView18 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
