/*
 * Binds the setting_item row layout: a ConstraintLayout root holding an arrow ImageView, an icon
 * ImageView, a name TextView and topBlankView, which is typed only as View. bind resolves these
 * four ids in order, stops at the first missing one and throws with its name; otherwise it returns
 * the holder, whose getRoot exposes the root.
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

public final class SettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View topBlankView;

  private SettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowView,
      @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull View topBlankView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.topBlankView = topBlankView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout params; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // arrowView is looked up before iconView, so a layout missing both ImageViews reports
      // arrowView.
      ImageView arrowView = ViewBindings.findChildViewById(rootView, R.id.arrowView);
      if (arrowView == null) {
        id = R.id.arrowView;
        break missingId;
      }

      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
      if (iconView == null) {
        id = R.id.iconView;
        break missingId;
      }

      TextView nameView = ViewBindings.findChildViewById(rootView, R.id.nameView);
      if (nameView == null) {
        id = R.id.nameView;
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id is accepted and no cast can fail
      // on it.
      View topBlankView = ViewBindings.findChildViewById(rootView, R.id.topBlankView);
      if (topBlankView == null) {
        id = R.id.topBlankView;
        break missingId;
      }

      // The root cast runs last, so a wrong root type shows up as ClassCastException only once all
      // four children exist.
      return new SettingItemBinding((ConstraintLayout) rootView, arrowView, iconView, nameView,
          topBlankView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
