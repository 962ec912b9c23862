/*
 * Wraps the item_select_img_pager layout, a RelativeLayout page containing a PhotoView, a
 * layoutVideo container and the playVido and videoView ImageViews. The inflate overloads produce
 * the tree, and bind resolves the four children. A layout that lacks any of them is rejected with
 * a NullPointerException that names the id. The resulting binding exposes the views as final
 * fields and returns the root through getRoot.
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
import com.gardevo.widget.imageviw_sc.PhotoView;

public final class ItemSelectImgPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutVideo;

  /**
   * Typed as the project's PhotoView, so the view under photo_view must be that class or a
   * subclass. Otherwise the assignment from the generic lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView playVido;

  @NonNull
  public final ImageView videoView;

  private ItemSelectImgPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutVideo, @NonNull PhotoView photoView,
      @NonNull ImageView playVido, @NonNull ImageView videoView) {
    this.rootView = rootView;
    this.layoutVideo = layoutVideo;
    this.photoView = photoView;
    this.playVido = playVido;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImgPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImgPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the new root, not parent, and bind then works
    // on it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_select_img_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImgPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.playVido;
      ImageView playVido = ViewBindings.findChildViewById(rootView, id);
      if (playVido == null) {
        break missingId;
      }

      id = R.id.videoView;
      ImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemSelectImgPagerBinding((RelativeLayout) rootView, layoutVideo, photoView,
          playVido, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
