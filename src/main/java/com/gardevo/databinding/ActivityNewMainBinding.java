/*
 * Binds the activity_new_main layout, a RelativeLayout root with a LinearLayout contentLayout and
 * a GridView mainGlide, into an object with a typed field for each. The inflate overloads pass the
 * new root to bind, which checks both ids in order and builds the instance only when both exist.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held exactly as found; this class adds no children to contentLayout and sets no adapter on
   * mainGlide.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GridView mainGlide;

  private ActivityNewMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull GridView mainGlide) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mainGlide = mainGlide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens below, once, and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // contentLayout is looked up first, so it is the one named in the error when both views are
      // missing.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mainGlide;
      GridView mainGlide = ViewBindings.findChildViewById(rootView, id);
      if (mainGlide == null) {
        break missingId;
      }

      return new ActivityNewMainBinding((RelativeLayout) rootView, contentLayout, mainGlide);
    }
    // Converts the failing id, still held in id after the break, to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
