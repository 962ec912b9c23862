/*
 * Binds layout_service_em_view, a RelativeLayout root with one ImageView under the id imageEmSer.
 * This is the same id that LayoutEmViewBinding uses, and each class looks it up only within its
 * own root. inflate creates the tree and bind finds the image, failing with a NullPointerException
 * that names imageEmSer when it is absent.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class LayoutServiceEmViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageEmSer;

  private LayoutServiceEmViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageEmSer) {
    this.rootView = rootView;
    this.imageEmSer = imageEmSer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceEmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceEmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_service_em_view, parent, false);
    if (attachToParent) {
      // Attaching after inflation rather than inside inflate keeps the returned view equal to root
      // instead of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceEmViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageEmSer;
      ImageView imageEmSer = ViewBindings.findChildViewById(rootView, id);
      if (imageEmSer == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast even though the image was
      // found.
      return new LayoutServiceEmViewBinding((RelativeLayout) rootView, imageEmSer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
