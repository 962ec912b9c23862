/*
 * Binds the activity_my_collect_text layout: a LinearLayout root holding a LinearLayout and two
 * TextViews. inflate builds the tree and passes it to bind. bind resolves the three children by id
 * and throws an exception naming the first one it cannot find, so a returned binding has every
 * field set.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityMyCollectTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final TextView voiceTextLeft;

  @NonNull
  public final TextView wherefrom;

  private ActivityMyCollectTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPlay, @NonNull TextView voiceTextLeft,
      @NonNull TextView wherefrom) {
    this.rootView = rootView;
    this.layoutPlay = layoutPlay;
    this.voiceTextLeft = voiceTextLeft;
    this.wherefrom = wherefrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView below does it and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_collect_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups search the views below rootView in the order layoutPlay, voiceTextLeft, wherefrom. A
    // break leaves id at the view that failed, and the remaining lookups are skipped.
    missingId: {
      id = R.id.layoutPlay;
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.voiceTextLeft;
      TextView voiceTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (voiceTextLeft == null) {
        break missingId;
      }

      id = R.id.wherefrom;
      TextView wherefrom = ViewBindings.findChildViewById(rootView, id);
      if (wherefrom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, as the rootView field type requires.
      return new ActivityMyCollectTextBinding((LinearLayout) rootView, layoutPlay, voiceTextLeft,
          wherefrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
