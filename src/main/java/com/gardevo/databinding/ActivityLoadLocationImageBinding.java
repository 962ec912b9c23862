/*
 * Binds the activity_load_location_image layout, whose RelativeLayout root must contain a
 * RecyclerView with ID rv_images. inflate builds the view tree and hands it to bind, which checks
 * for that one child and wraps it together with the root. A missing child raises a
 * NullPointerException that names the ID.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityLoadLocationImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvImages;

  private ActivityLoadLocationImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadLocationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadLocationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives LayoutParams that fit the parent. The
    // returned view stays this layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_load_location_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadLocationImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_images;
      // The result is cast to RecyclerView on assignment, so a view with this ID but of another
      // type fails here with ClassCastException.
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      return new ActivityLoadLocationImageBinding((RelativeLayout) rootView, rvImages);
    }
    // With only one lookup, id can only be R.id.rv_images at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
