/*
 * Binds the activity_change_chat_bg layout's image and two RelativeLayout sections to typed
 * fields. inflate creates the view tree and hands its root to bind. bind finds the three children
 * by id and throws if any is absent, so a returned binding always holds all three.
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

public final class ActivityChangeChatBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Found by R.id.layout_remind; the field names are camel-case forms of the snake_case ids used
   * in bind.
   */
  @NonNull
  public final RelativeLayout layoutRemind;

  @NonNull
  public final RelativeLayout layoutSafe;

  /**
   * Reached only from bind once back_image, layout_remind and layout_safe have all been found.
   */
  private ActivityChangeChatBgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull RelativeLayout layoutRemind,
      @NonNull RelativeLayout layoutSafe) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.layoutRemind = layoutRemind;
    this.layoutSafe = layoutSafe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeChatBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeChatBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the root is attached to it is decided
    // by attachToParent.
    View root = inflater.inflate(R.layout.activity_change_chat_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeChatBgBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order back_image, layout_remind, layout_safe. If layout_remind is
    // missing, id is left as R.id.layout_remind and layout_safe is never searched.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.layout_remind;
      RelativeLayout layoutRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemind == null) {
        break missingId;
      }

      id = R.id.layout_safe;
      RelativeLayout layoutSafe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSafe == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new ActivityChangeChatBgBinding((RelativeLayout) rootView, backImage, layoutRemind,
          layoutSafe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
