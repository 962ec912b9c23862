/*
 * Builds a typed holder for the notification_layout layout: a RelativeLayout root with two
 * TextViews and an ImageView found under it. inflate creates the tree and passes its root to bind,
 * and bind returns a binding only when all three ids resolve, throwing otherwise.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notiContent;

  @NonNull
  public final TextView notiTitle;

  @NonNull
  public final ImageView warnIcon;

  private NotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notiContent, @NonNull TextView notiTitle, @NonNull ImageView warnIcon) {
    this.rootView = rootView;
    this.notiContent = notiContent;
    this.notiTitle = notiTitle;
    this.warnIcon = warnIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent for layout params but attaches the root manually; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order noti_content, noti_title, warn_icon; only the first absent id reaches
      // the error message.
      id = R.id.noti_content;
      TextView notiContent = ViewBindings.findChildViewById(rootView, id);
      if (notiContent == null) {
        break missingId;
      }

      id = R.id.noti_title;
      TextView notiTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiTitle == null) {
        break missingId;
      }

      id = R.id.warn_icon;
      ImageView warnIcon = ViewBindings.findChildViewById(rootView, id);
      if (warnIcon == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must also be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new NotificationLayoutBinding((RelativeLayout) rootView, notiContent, notiTitle,
          warnIcon);
    }
    // Converts the stored id to its full resource name, such as one ending in id/warn_icon, for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
