/*
 * Binds the activity_camera layout's views, including the app's VideoCameraView and
 * CircularProgressView widgets, to typed fields. Both inflate overloads funnel into bind, which
 * resolves nine child views by id in declaration order. An instance exists only when every lookup
 * succeeds, so callers can use each field without null checks. The first absent id aborts the
 * whole bind with an exception that names it.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.activity.activity_camera.VideoCameraView;
import com.gardevo.widget.CircularProgressView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as VideoCameraView; if the view under R.id.camearVideo is of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final VideoCameraView camearVideo;

  @NonNull
  public final CircularProgressView cameraProgress;

  @NonNull
  public final ImageView changeCamera;

  @NonNull
  public final ImageView clickCamera;

  @NonNull
  public final ImageView reTake;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final ImageView sendPhoto;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, after all nine lookups have succeeded; it just stores the references,
   * and the views stay part of the inflated hierarchy.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoCameraView camearVideo, @NonNull CircularProgressView cameraProgress,
      @NonNull ImageView changeCamera, @NonNull ImageView clickCamera, @NonNull ImageView reTake,
      @NonNull TextView recordTime, @NonNull ImageView sendPhoto, @NonNull ImageView takePhoto,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.camearVideo = camearVideo;
    this.cameraProgress = cameraProgress;
    this.changeCamera = changeCamera;
    this.clickCamera = clickCamera;
    this.reTake = reTake;
    this.recordTime = recordTime;
    this.sendPhoto = sendPhoto;
    this.takePhoto = takePhoto;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own top view even when a
    // parent is given, which bind needs; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A missing view at any step skips the return below. Only the first missing id is reported,
    // because the later lookups never run.
    missingId: {
      id = R.id.camearVideo;
      VideoCameraView camearVideo = ViewBindings.findChildViewById(rootView, id);
      if (camearVideo == null) {
        break missingId;
      }

      id = R.id.cameraProgress;
      CircularProgressView cameraProgress = ViewBindings.findChildViewById(rootView, id);
      if (cameraProgress == null) {
        break missingId;
      }

      id = R.id.changeCamera;
      ImageView changeCamera = ViewBindings.findChildViewById(rootView, id);
      if (changeCamera == null) {
        break missingId;
      }

      id = R.id.clickCamera;
      ImageView clickCamera = ViewBindings.findChildViewById(rootView, id);
      if (clickCamera == null) {
        break missingId;
      }

      id = R.id.reTake;
      ImageView reTake = ViewBindings.findChildViewById(rootView, id);
      if (reTake == null) {
        break missingId;
      }

      id = R.id.recordTime;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.sendPhoto;
      ImageView sendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sendPhoto == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout for this cast to succeed.
      return new ActivityCameraBinding((RelativeLayout) rootView, camearVideo, cameraProgress,
          changeCamera, clickCamera, reTake, recordTime, sendPhoto, takePhoto, videoView);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
