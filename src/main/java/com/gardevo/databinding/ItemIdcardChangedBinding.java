/*
 * Binds the item_idcard_changed layout: a FrameLayout root with a ShapeableImageView icon and
 * three TextViews, tv_dep, tv_name and tv_org, exposed as tvDep, tvName and tvOrg. inflate builds
 * the tree and calls bind, which resolves the four children in order. bind either returns a fully
 * populated binding or throws a NullPointerException naming the first missing ID.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardevo.R;

public final class ItemIdcardChangedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView tvDep;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrg;

  private ItemIdcardChangedBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull TextView tvDep, @NonNull TextView tvName,
      @NonNull TextView tvOrg) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvDep = tvDep;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdcardChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdcardChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation is followed by an explicit addView; a true attachToParent with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_idcard_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdcardChangedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      // The found view is cast to ShapeableImageView by type inference, so an icon declared as a
      // plain ImageView would fail with ClassCastException rather than count as missing.
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_dep;
      TextView tvDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      return new ItemIdcardChangedBinding((FrameLayout) rootView, icon, tvDep, tvName, tvOrg);
    }
    // id names the lookup that broke out; with icon and tv_dep present and tv_name absent, the
    // message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
