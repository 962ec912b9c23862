/*
 * Holds typed references to four TextViews of the popupwindow layout, add_friend, add_group,
 * create_advanced_group and create_common_group, under a LinearLayout root. Both inflate overloads
 * parse the layout and end in bind, which can also wrap a root inflated elsewhere. bind resolves
 * the four ids in that order and throws a NullPointerException on the first one missing, so a
 * returned binding has every field non-null.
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

public final class PopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFriend;

  @NonNull
  public final TextView addGroup;

  @NonNull
  public final TextView createAdvancedGroup;

  @NonNull
  public final TextView createCommonGroup;

  private PopupwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView addFriend,
      @NonNull TextView addGroup, @NonNull TextView createAdvancedGroup,
      @NonNull TextView createCommonGroup) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.addGroup = addGroup;
    this.createAdvancedGroup = createAdvancedGroup;
    this.createCommonGroup = createCommonGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the view is added below, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.add_friend;
      TextView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.add_group;
      TextView addGroup = ViewBindings.findChildViewById(rootView, id);
      if (addGroup == null) {
        break missingId;
      }

      // Each id assignment precedes its lookup: with add_friend and add_group present but this
      // view absent, the break leaves id at R.id.create_advanced_group and the error names it.
      id = R.id.create_advanced_group;
      TextView createAdvancedGroup = ViewBindings.findChildViewById(rootView, id);
      if (createAdvancedGroup == null) {
        break missingId;
      }

      id = R.id.create_common_group;
      TextView createCommonGroup = ViewBindings.findChildViewById(rootView, id);
      if (createCommonGroup == null) {
        break missingId;
      }

      return new PopupwindowBinding((LinearLayout) rootView, addFriend, addGroup,
          createAdvancedGroup, createCommonGroup);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
