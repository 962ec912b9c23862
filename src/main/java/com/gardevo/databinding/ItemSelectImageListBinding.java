/*
 * Holds the views of the item_select_image_list layout under a RelativeLayout root: the ivCamera,
 * ivImage and ivImageSelect ImageViews, a nested RelativeLayout named rootViewHight and the
 * tvVideoDuration TextView. inflate creates the tree and delegates to bind. bind resolves the five
 * children in declaration order and throws on the first absent one, and it can be reused on a root
 * inflated elsewhere. All fields are final and set once in the private constructor.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemSelectImageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageSelect;

  /**
   * A child view found by id, distinct from the root held in rootView despite the similar name.
   */
  @NonNull
  public final RelativeLayout rootViewHight;

  @NonNull
  public final TextView tvVideoDuration;

  private ItemSelectImageListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivImage, @NonNull ImageView ivImageSelect,
      @NonNull RelativeLayout rootViewHight, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivImage = ivImage;
    this.ivImageSelect = ivImageSelect;
    this.rootViewHight = rootViewHight;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than parent;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_select_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block, id names the
    // failing view. For example, with iv_camera and iv_image present but iv_image_select absent,
    // the message reports iv_image_select and the later ids are never checked.
    missingId: {
      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_select;
      ImageView ivImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSelect == null) {
        break missingId;
      }

      id = R.id.rootViewHight;
      RelativeLayout rootViewHight = ViewBindings.findChildViewById(rootView, id);
      if (rootViewHight == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      return new ItemSelectImageListBinding((RelativeLayout) rootView, ivCamera, ivImage,
          ivImageSelect, rootViewHight, tvVideoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
