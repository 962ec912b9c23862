/*
 * Binds the dialog_parentlayoutthreebutton layout, a RelativeLayout root holding ten named views:
 * a title, the bottom_layout and content_layout containers, three button wrapper layouts, three
 * buttons and a lineright image. inflate builds the tree and hands its root to bind, which
 * resolves all ten views by id in field order. The returned object keeps each view in a final
 * field, so callers reach them without further lookups.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class DialogParentlayoutthreebuttonBinding implements ViewBinding {
  /**
   * The RelativeLayout given to bind; getRoot returns it, and every other field is found beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Field names drop the underscores of their ids, e.g. layoutNegativebutton comes from
   * layout_negativebutton, so the error message shows the underscored form.
   */
  @NonNull
  public final LinearLayout layoutNegativebutton;

  @NonNull
  public final LinearLayout layoutNeutralbutton;

  @NonNull
  public final LinearLayout layoutPositivebutton;

  @NonNull
  public final ImageView lineright;

  /**
   * Each Button is a separate lookup from its wrapper layout; both must exist for bind to succeed.
   */
  @NonNull
  public final Button negativebutton;

  @NonNull
  public final Button neutralbutton;

  @NonNull
  public final Button positivebutton;

  /**
   * Looked up last, so it is reported only when every other view was present.
   */
  @NonNull
  public final TextView title;

  /**
   * Arguments follow the lookup order in bind, which is alphabetical by id.
   */
  private DialogParentlayoutthreebuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout layoutNegativebutton, @NonNull LinearLayout layoutNeutralbutton,
      @NonNull LinearLayout layoutPositivebutton, @NonNull ImageView lineright,
      @NonNull Button negativebutton, @NonNull Button neutralbutton, @NonNull Button positivebutton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.layoutNegativebutton = layoutNegativebutton;
    this.layoutNeutralbutton = layoutNeutralbutton;
    this.layoutPositivebutton = layoutPositivebutton;
    this.lineright = lineright;
    this.negativebutton = negativebutton;
    this.neutralbutton = neutralbutton;
    this.positivebutton = positivebutton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentlayoutthreebuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentlayoutthreebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot stays false, so bind receives the
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.dialog_parentlayoutthreebutton, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentlayoutthreebuttonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a failed lookup reports that one.
    int id;
    // Ten lookups in sequence; the first null breaks out, so with both title and lineright absent
    // only lineright is reported.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_negativebutton;
      LinearLayout layoutNegativebutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutNegativebutton == null) {
        break missingId;
      }

      id = R.id.layout_neutralbutton;
      LinearLayout layoutNeutralbutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeutralbutton == null) {
        break missingId;
      }

      id = R.id.layout_positivebutton;
      LinearLayout layoutPositivebutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutPositivebutton == null) {
        break missingId;
      }

      // lineright is the single ImageView; a view with this id that is not an ImageView makes the
      // assignment throw ClassCastException.
      id = R.id.lineright;
      ImageView lineright = ViewBindings.findChildViewById(rootView, id);
      if (lineright == null) {
        break missingId;
      }

      id = R.id.negativebutton;
      Button negativebutton = ViewBindings.findChildViewById(rootView, id);
      if (negativebutton == null) {
        break missingId;
      }

      id = R.id.neutralbutton;
      Button neutralbutton = ViewBindings.findChildViewById(rootView, id);
      if (neutralbutton == null) {
        break missingId;
      }

      // positivebutton is the ninth lookup; if it is missing, title is never searched.
      id = R.id.positivebutton;
      Button positivebutton = ViewBindings.findChildViewById(rootView, id);
      if (positivebutton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root must be a RelativeLayout.
      return new DialogParentlayoutthreebuttonBinding((RelativeLayout) rootView, bottomLayout,
          contentLayout, layoutNegativebutton, layoutNeutralbutton, layoutPositivebutton, lineright,
          negativebutton, neutralbutton, positivebutton, title);
    }
    // A missing neutralbutton, for example, yields "Missing required view with ID:
    // com.gardevo:id/neutralbutton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
