/*
 * Binds the activity_set_privtae layout, whose LinearLayout root holds a single CheckBox, through
 * inflate or directly through bind.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

// 隐私设置界面
public final class ActivitySetPrivtaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox openCheckInfo;

  private ActivitySetPrivtaeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox openCheckInfo) {
    this.rootView = rootView;
    this.openCheckInfo = openCheckInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPrivtaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPrivtaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root to parent only when asked; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_set_privtae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPrivtaeBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any failure names openCheckInfo. The label still gives bind the
    // same single error exit as the other bindings.
    missingId: {
      id = R.id.openCheckInfo;
      CheckBox openCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (openCheckInfo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws a ClassCastException even
      // when the CheckBox is found.
      return new ActivitySetPrivtaeBinding((LinearLayout) rootView, openCheckInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
