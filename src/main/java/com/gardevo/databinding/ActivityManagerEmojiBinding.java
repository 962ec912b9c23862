/*
 * Binds the activity_manager_emoji layout, exposing its RelativeLayout root and three children as
 * typed final fields. inflate builds the tree and delegates to bind. bind looks up
 * btnManagerLayout, deleteEmoji and gridview in that order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityManagerEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnManagerLayout;

  @NonNull
  public final TextView deleteEmoji;

  /**
   * Must be a GridView or subclass in the layout, or assigning the lookup result in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GridView gridview;

  private ActivityManagerEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnManagerLayout, @NonNull TextView deleteEmoji,
      @NonNull GridView gridview) {
    this.rootView = rootView;
    this.btnManagerLayout = btnManagerLayout;
    this.deleteEmoji = deleteEmoji;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false returns the layout's root rather than the parent, while a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_manager_emoji, parent, false);
    // A non-null parent is required when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerEmojiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that after a break it names the view that was not found.
    missingId: {
      id = R.id.btnManagerLayout;
      RelativeLayout btnManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnManagerLayout == null) {
        break missingId;
      }

      id = R.id.deleteEmoji;
      TextView deleteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmoji == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityManagerEmojiBinding((RelativeLayout) rootView, btnManagerLayout,
          deleteEmoji, gridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
