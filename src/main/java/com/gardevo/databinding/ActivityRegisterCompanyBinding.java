/*
 * Provides typed fields for the activity_register_company layout: a LinearLayout root holding an
 * NEditText, two ConstraintLayouts and five TextViews. inflate creates the tree and bind fills the
 * fields by looking up each id under the root, in declaration order. The private constructor runs
 * only after all eight lookups succeed. Any missing view ends the call with a NullPointerException
 * naming it, so callers never receive a partly filled binding.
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
import com.gardevo.widget.NEditText;

public final class ActivityRegisterCompanyBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NEditText editCompanyName;

  @NonNull
  public final ConstraintLayout layoutIndustry;

  @NonNull
  public final ConstraintLayout layoutOrg;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvOrg;

  /**
   * Private; bind calls it only when every view has been found, so every field is non-null.
   */
  private ActivityRegisterCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull NEditText editCompanyName, @NonNull ConstraintLayout layoutIndustry,
      @NonNull ConstraintLayout layoutOrg, @NonNull TextView next, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView tvIndustry, @NonNull TextView tvOrg) {
    this.rootView = rootView;
    this.editCompanyName = editCompanyName;
    this.layoutIndustry = layoutIndustry;
    this.layoutOrg = layoutOrg;
    this.next = next;
    this.title1 = title1;
    this.title2 = title2;
    this.tvIndustry = tvIndustry;
    this.tvOrg = tvOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is this layout's root, as bind requires. A given
    // parent still supplies layout params. addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_register_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit_company_name;
      // The view under edit_company_name must be an NEditText or a subclass, or the assignment
      // throws ClassCastException. A null result means no view under rootView has the id.
      NEditText editCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyName == null) {
        break missingId;
      }

      id = R.id.layout_industry;
      ConstraintLayout layoutIndustry = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndustry == null) {
        break missingId;
      }

      id = R.id.layout_org;
      ConstraintLayout layoutOrg = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrg == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_org;
      // tv_org is resolved only within this tree, so a view with the same id in another layout has
      // no effect here.
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityRegisterCompanyBinding((LinearLayout) rootView, editCompanyName,
          layoutIndustry, layoutOrg, next, title1, title2, tvIndustry, tvOrg);
    }
    // Names only the first missing id. For example, if next and tv_industry are both absent, the
    // message names next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
