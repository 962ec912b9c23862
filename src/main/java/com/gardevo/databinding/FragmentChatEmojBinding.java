/*
 * Binds the fragment_chat_emoj layout, with a RelativeLayout root, to typed references for one
 * grid and one image. inflate creates the tree and passes its root to bind, which checks both ids
 * before constructing the binding. A missing child ends in a NullPointerException that names its
 * id.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class FragmentChatEmojBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView removeEmoj;

  private FragmentChatEmojBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridView,
      @NonNull ImageView removeEmoj) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.removeEmoj = removeEmoj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatEmojBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatEmojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the root comes back unattached. A non-null parent
    // then gets it through addView, which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_emoj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up gridView and then removeEmoj below the root. The first one not found is the one named
   * in the error.
   */
  @NonNull
  public static FragmentChatEmojBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that gets reported.
    int id;
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.removeEmoj;
      ImageView removeEmoj = ViewBindings.findChildViewById(rootView, id);
      if (removeEmoj == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new FragmentChatEmojBinding((RelativeLayout) rootView, gridView, removeEmoj);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
