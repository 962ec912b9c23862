/*
 * Builds a typed binding over the activity_org_remark layout: a ConstraintLayout root and nine
 * required children, among them an EditText, two ImageViews and a plain View. Both inflate
 * overloads create the tree and then call bind. bind checks each id in turn and constructs the
 * binding only when all nine are found. The first missing id stops construction with a
 * NullPointerException. The binding keeps no other state; it only hands out the views it found.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityOrgRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvFillIn;

  @NonNull
  public final TextView tvOrg;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of these arguments is null.
   */
  private ActivityOrgRemarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView complete,
      @NonNull EditText edit, @NonNull ImageView imageView, @NonNull View line,
      @NonNull ImageView reset, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView tvFillIn, @NonNull TextView tvOrg) {
    this.rootView = rootView;
    this.complete = complete;
    this.edit = edit;
    this.imageView = imageView;
    this.line = line;
    this.reset = reset;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvFillIn = tvFillIn;
    this.tvOrg = tvOrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root gets no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is this layout's root and not the parent. The
    // parent, if given, still supplies layout params, and the add is done by hand next. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_org_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.complete;
      // Returns null when nothing under rootView has the id; a view of a class other than the
      // declared type throws ClassCastException at this assignment.
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any view class under this id is accepted; only its absence fails.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_fill_in;
      TextView tvFillIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFillIn == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top-level view is a ConstraintLayout.
      return new ActivityOrgRemarkBinding((ConstraintLayout) rootView, complete, edit, imageView,
          line, reset, textView, textView2, tvFillIn, tvOrg);
    }
    // Converts the id where the sequence stopped into its resource name. For example, if textView2
    // and tv_org are both absent, only textView2 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
