/*
 * Binds the fragment_chat_self_emoj2 layout, with a LinearLayout root, to a single GridView.
 * inflate creates the tree and passes its root to bind. bind either builds the binding or throws a
 * NullPointerException naming the gridView id.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class FragmentChatSelfEmoj2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  private FragmentChatSelfEmoj2Binding(@NonNull LinearLayout rootView,
      @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSelfEmoj2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSelfEmoj2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so bind receives the layout root. It is then added to
    // parent when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_self_emoj2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below the root for gridView. The root itself must be a LinearLayout, or the cast
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentChatSelfEmoj2Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that gets reported.
    int id;
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      return new FragmentChatSelfEmoj2Binding((LinearLayout) rootView, gridView);
    }
    // getResourceName converts the failed id into a package:id/gridView string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
