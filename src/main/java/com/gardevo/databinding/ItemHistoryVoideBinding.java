/*
 * Binds the item_history_voide layout, a LinearLayout root holding the required imageVideo image
 * and video_time text. inflate creates the tree and passes it to bind. bind looks up both children
 * and throws a NullPointerException naming the first missing one; otherwise it builds the binding
 * with final fields.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemHistoryVoideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final TextView videoTime;

  private ItemHistoryVoideBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageVideo,
      @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.imageVideo = imageVideo;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryVoideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryVoideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; addView handles attachToParent, which therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_history_voide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryVoideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.imageVideo;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      // The resource ID is video_time while the field is videoTime; renaming the ID in the layout
      // requires changing this reference.
      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found, so missing children are
      // reported ahead of a wrong root type.
      return new ItemHistoryVoideBinding((LinearLayout) rootView, imageVideo, videoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
