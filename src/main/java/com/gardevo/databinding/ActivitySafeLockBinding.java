/*
 * Binds the activity_safe_lock layout, whose root is a FrameLayout, to thirteen typed child views,
 * five of them CheckBoxes named checkBox1 to checkBox5. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves the ids in a fixed order and returns a binding only after
 * all thirteen are found. On the first absent id bind throws, so a returned instance has every
 * field set, and since the fields are final they keep pointing at the same views for the object's
 * life.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivitySafeLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * checkBox1 to checkBox5 map to check_box_1 to check_box_5 in the layout; the Java names drop
   * the underscores while the ids keep them.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  /**
   * layoutChange, layoutForgot and layoutTimeSet are FrameLayouts, the same class as the root, but
   * each is looked up under the root by its own id.
   */
  @NonNull
  public final FrameLayout layoutChange;

  @NonNull
  public final FrameLayout layoutForgot;

  @NonNull
  public final FrameLayout layoutTimeSet;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView lockTime;

  @NonNull
  public final RelativeLayout safeLock;

  @NonNull
  public final LinearLayout timeAlert;

  @NonNull
  public final TextView tipView;

  /**
   * Only bind calls this, after every lookup succeeded; parameters follow the same order as the
   * lookups in bind.
   */
  private ActivitySafeLockBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4,
      @NonNull CheckBox checkBox5, @NonNull FrameLayout layoutChange,
      @NonNull FrameLayout layoutForgot, @NonNull FrameLayout layoutTimeSet,
      @NonNull ImageView lock, @NonNull TextView lockTime, @NonNull RelativeLayout safeLock,
      @NonNull LinearLayout timeAlert, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.layoutChange = layoutChange;
    this.layoutForgot = layoutForgot;
    this.layoutTimeSet = layoutTimeSet;
    this.lock = lock;
    this.lockTime = lockTime;
    this.safeLock = safeLock;
    this.timeAlert = timeAlert;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeLockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the inflated root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated FrameLayout root, not the parent; attaching
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_safe_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block before the constructor runs and goes straight to the throw.
    missingId: {
      id = R.id.check_box_1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.check_box_2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.check_box_3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.check_box_4;
      CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      // If check_box_5 is absent, the four earlier checkboxes were already found but are
      // discarded, and the error names check_box_5.
      id = R.id.check_box_5;
      CheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.layout_change;
      FrameLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layout_forgot;
      FrameLayout layoutForgot = ViewBindings.findChildViewById(rootView, id);
      if (layoutForgot == null) {
        break missingId;
      }

      id = R.id.layout_time_set;
      FrameLayout layoutTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSet == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lock_time;
      TextView lockTime = ViewBindings.findChildViewById(rootView, id);
      if (lockTime == null) {
        break missingId;
      }

      id = R.id.safe_lock;
      RelativeLayout safeLock = ViewBindings.findChildViewById(rootView, id);
      if (safeLock == null) {
        break missingId;
      }

      id = R.id.time_alert;
      LinearLayout timeAlert = ViewBindings.findChildViewById(rootView, id);
      if (timeAlert == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root element is another
      // type.
      return new ActivitySafeLockBinding((FrameLayout) rootView, checkBox1, checkBox2, checkBox3,
          checkBox4, checkBox5, layoutChange, layoutForgot, layoutTimeSet, lock, lockTime, safeLock,
          timeAlert, tipView);
    }
    // id was last set by the failed lookup, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
