/*
 * Binds the activity_more_other_info layout and exposes its LinearLayout root, three FrameLayout
 * children and three TextView children as typed final fields. Either inflate overload builds the
 * tree and passes its root to bind. bind looks up the six ids in order and, at the first missing
 * one, throws with that id's name before it ever calls the private constructor.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityMoreOtherInfoBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView birthday;

  /**
   * The three FrameLayout fields must be FrameLayout or subclass in the layout, or bind throws
   * ClassCastException when assigning them.
   */
  @NonNull
  public final FrameLayout layoutAddress;

  @NonNull
  public final FrameLayout layoutBirth;

  @NonNull
  public final FrameLayout layoutSex;

  @NonNull
  public final TextView sex;

  /**
   * Private, so a binding exists only after bind has found all six children.
   */
  private ActivityMoreOtherInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView birthday, @NonNull FrameLayout layoutAddress,
      @NonNull FrameLayout layoutBirth, @NonNull FrameLayout layoutSex, @NonNull TextView sex) {
    this.rootView = rootView;
    this.address = address;
    this.birthday = birthday;
    this.layoutAddress = layoutAddress;
    this.layoutBirth = layoutBirth;
    this.layoutSex = layoutSex;
    this.sex = sex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false returns the layout's own root rather than the parent. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_more_other_info, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreOtherInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, with address found but birthday missing, id holds R.id.birthday on exit, and
    // the exception names it. layoutAddress and the later ids are not searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      FrameLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutBirth;
      FrameLayout layoutBirth = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirth == null) {
        break missingId;
      }

      id = R.id.layoutSex;
      FrameLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMoreOtherInfoBinding((LinearLayout) rootView, address, birthday,
          layoutAddress, layoutBirth, layoutSex, sex);
    }
    // Resolves the failing id's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
