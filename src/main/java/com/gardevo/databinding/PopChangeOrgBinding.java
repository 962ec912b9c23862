/*
 * Builds a typed holder for the pop_change_org layout: a LinearLayout root and a ListView found
 * under it. bind looks up the one child id, reuses the root as popRootLayout, and builds the
 * binding only when the ListView is found.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class PopChangeOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Not found by id: bind sets it to the root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout popRootLayout;

  private PopChangeOrgBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull LinearLayout popRootLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.popRootLayout = popRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChangeOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChangeOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params and attaches afterwards only if asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_change_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangeOrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id lookup here, so any NullPointerException from bind always names the listView
      // id.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      LinearLayout popRootLayout = (LinearLayout) rootView;

      return new PopChangeOrgBinding((LinearLayout) rootView, listView, popRootLayout);
    }
    // Resolves the listView id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
