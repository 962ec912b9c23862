/*
 * Binds the activity_content_provider_image layout, a RelativeLayout root holding one
 * RecyclerView, to a typed field. inflate builds the view tree and calls bind, which requires
 * R.id.rv_images to exist before it constructs the binding.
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

public final class ActivityContentProviderImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The AndroidX RecyclerView that bind finds by R.id.rv_images.
   */
  @NonNull
  public final RecyclerView rvImages;

  private ActivityContentProviderImageBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityContentProviderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and its layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentProviderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_content_provider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentProviderImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, rv_images is the only id the exception can name.
    missingId: {
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityContentProviderImageBinding((RelativeLayout) rootView, rvImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
