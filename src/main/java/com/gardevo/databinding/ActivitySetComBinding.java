/*
 * Binds the activity_set_com layout, which holds two CheckBoxes, two RelativeLayout rows and a
 * FrameLayout under a LinearLayout root. inflate builds the view tree and always routes it through
 * bind. bind finds the five children by ID in order and returns a new binding, or throws naming
 * the first missing ID.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

// 设置详细界面Binding布局
public final class ActivitySetComBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so changing the layout's top element type would throw a
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkNewVersion;

  @NonNull
  public final CheckBox enterSendMsg;

  @NonNull
  public final RelativeLayout layoutClean;

  @NonNull
  public final RelativeLayout layoutFontSize;

  @NonNull
  public final FrameLayout layoutMode;

  private ActivitySetComBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkNewVersion, @NonNull CheckBox enterSendMsg,
      @NonNull RelativeLayout layoutClean, @NonNull RelativeLayout layoutFontSize,
      @NonNull FrameLayout layoutMode) {
    this.rootView = rootView;
    this.checkNewVersion = checkNewVersion;
    this.enterSendMsg = enterSendMsg;
    this.layoutClean = layoutClean;
    this.layoutFontSize = layoutFontSize;
    this.layoutMode = layoutMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_com, parent, false);
    // Attaching is done by hand after inflating with attach set to false. Passing true with a null
    // parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetComBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, and a null from findChildViewById breaks out
    // here. For example, if layout_clean is absent, id equals R.id.layout_clean, and
    // layout_font_size and layout_mode are never searched.
    missingId: {
      id = R.id.checkNewVersion;
      CheckBox checkNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (checkNewVersion == null) {
        break missingId;
      }

      id = R.id.enterSendMsg;
      CheckBox enterSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (enterSendMsg == null) {
        break missingId;
      }

      id = R.id.layout_clean;
      RelativeLayout layoutClean = ViewBindings.findChildViewById(rootView, id);
      if (layoutClean == null) {
        break missingId;
      }

      id = R.id.layout_font_size;
      RelativeLayout layoutFontSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSize == null) {
        break missingId;
      }

      id = R.id.layout_mode;
      FrameLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      return new ActivitySetComBinding((LinearLayout) rootView, checkNewVersion, enterSendMsg,
          layoutClean, layoutFontSize, layoutMode);
    }
    // Converts the failing ID to its resource name for the message. The NullPointerException is
    // thrown from bind, so inflate fails the same way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
