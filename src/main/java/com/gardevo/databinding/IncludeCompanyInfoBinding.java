/*
 * Wraps the include_company_info layout, whose root is a ConstraintLayout, in final fields for its
 * icon, two text views and an inner ConstraintLayout. inflate creates the tree and passes its root
 * to bind. bind looks up the four ids in order and throws on the first one that is missing.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class IncludeCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView nameView;

  /**
   * A descendant found by R.id.nameViewLayout. It is distinct from rootView even though both are
   * ConstraintLayouts, since the lookup only searches below the root.
   */
  @NonNull
  public final ConstraintLayout nameViewLayout;

  private IncludeCompanyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moreIcon,
      @NonNull TextView moreText, @NonNull TextView nameView,
      @NonNull ConstraintLayout nameViewLayout) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.moreText = moreText;
    this.nameView = nameView;
    this.nameViewLayout = nameViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCompanyInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path after the block can name whichever view
    // was missing. For example, a missing moreText leaves R.id.moreText here.
    int id;
    missingId: {
      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nameViewLayout;
      ConstraintLayout nameViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameViewLayout == null) {
        break missingId;
      }

      return new IncludeCompanyInfoBinding((ConstraintLayout) rootView, moreIcon, moreText, nameView, nameViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
