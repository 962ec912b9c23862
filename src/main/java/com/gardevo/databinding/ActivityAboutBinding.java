/*
 * Exposes the eight views of the activity_about layout through final fields; its root is a
 * ScrollView, unlike the RelativeLayout or LinearLayout roots of the other bindings here. inflate
 * builds the tree and passes it to bind. bind finds each child by id and either returns a complete
 * binding or throws NullPointerException naming the first id it could not find.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout checkVersion;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout privacyView;

  @NonNull
  public final ProgressBar progressBarAbout;

  @NonNull
  public final LinearLayout serviceView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView unregisterView;

  @NonNull
  public final TextView versionNameView;

  private ActivityAboutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout checkVersion,
      @NonNull ImageView imageView5, @NonNull LinearLayout privacyView,
      @NonNull ProgressBar progressBarAbout, @NonNull LinearLayout serviceView,
      @NonNull TextView textView4, @NonNull TextView unregisterView,
      @NonNull TextView versionNameView) {
    this.rootView = rootView;
    this.checkVersion = checkVersion;
    this.imageView5 = imageView5;
    this.privacyView = privacyView;
    this.progressBarAbout = progressBarAbout;
    this.serviceView = serviceView;
    this.textView4 = textView4;
    this.unregisterView = unregisterView;
    this.versionNameView = versionNameView;
  }

  /**
   * The return type is narrowed to ScrollView, so callers can use scroll methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand keeps the parent's layout parameters
    // on the root while making attachment optional; a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in field order and the first failure decides the reported id. Example: a
   * layout lacking both progressBar_about and unregisterView fails on the fourth lookup, so the
   * message names progressBar_about and the later ids are never checked.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkVersion;
      LinearLayout checkVersion = ViewBindings.findChildViewById(rootView, id);
      if (checkVersion == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.privacyView;
      LinearLayout privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      // The resource id uses the underscored name progressBar_about while the local is camel-cased
      // progressBarAbout; the id, not the variable name, decides which view is found.
      id = R.id.progressBar_about;
      ProgressBar progressBarAbout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAbout == null) {
        break missingId;
      }

      id = R.id.serviceView;
      LinearLayout serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.unregisterView;
      TextView unregisterView = ViewBindings.findChildViewById(rootView, id);
      if (unregisterView == null) {
        break missingId;
      }

      id = R.id.versionNameView;
      TextView versionNameView = ViewBindings.findChildViewById(rootView, id);
      if (versionNameView == null) {
        break missingId;
      }

      // The ScrollView cast is deferred until all children are found, so a root of another type
      // throws ClassCastException only after the id checks pass.
      return new ActivityAboutBinding((ScrollView) rootView, checkVersion, imageView5, privacyView,
          progressBarAbout, serviceView, textView4, unregisterView, versionNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
