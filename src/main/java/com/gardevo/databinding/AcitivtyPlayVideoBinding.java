/*
 * Wraps the acitivty_play_video layout into one object with a final field per view. Its
 * RelativeLayout root contains a VideoView, a CircularProgressView, three ImageViews, two
 * TextViews and two nested layouts. Callers get an instance from inflate, which creates the tree
 * and hands it to bind, or from bind directly with a tree they already have. bind verifies all
 * nine children before constructing, so every public field is non-null once an instance exists.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.CircularProgressView;

public final class AcitivtyPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView btnDownFile;

  @NonNull
  public final ImageView imgTempVideoFirst;

  @NonNull
  public final RelativeLayout layoutVersion;

  @NonNull
  public final TextView palyResult;

  @NonNull
  public final ImageView playOrErr;

  @NonNull
  public final LinearLayout playResultLayout;

  /**
   * Its type comes from the app's own widget package, so the layout must declare that exact class
   * for the typed lookup in bind to succeed.
   */
  @NonNull
  public final CircularProgressView progressCir;

  @NonNull
  public final VideoView videoView;

  private AcitivtyPlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView backTv,
      @NonNull ImageView btnDownFile, @NonNull ImageView imgTempVideoFirst,
      @NonNull RelativeLayout layoutVersion, @NonNull TextView palyResult,
      @NonNull ImageView playOrErr, @NonNull LinearLayout playResultLayout,
      @NonNull CircularProgressView progressCir, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.btnDownFile = btnDownFile;
    this.imgTempVideoFirst = imgTempVideoFirst;
    this.layoutVersion = layoutVersion;
    this.palyResult = palyResult;
    this.playOrErr = playOrErr;
    this.playResultLayout = playResultLayout;
    this.progressCir = progressCir;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtyPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root; the manual
    // addView below is the only place attaching happens, which is why a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.acitivty_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor parameters. Example: if only videoView is
   * absent, eight lookups succeed and the ninth breaks out with id set to R.id.videoView, so the
   * message ends in id/videoView.
   */
  @NonNull
  public static AcitivtyPlayVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backTv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.btnDownFile;
      ImageView btnDownFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDownFile == null) {
        break missingId;
      }

      id = R.id.imgTempVideoFirst;
      ImageView imgTempVideoFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgTempVideoFirst == null) {
        break missingId;
      }

      id = R.id.layout_version;
      RelativeLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.paly_result;
      TextView palyResult = ViewBindings.findChildViewById(rootView, id);
      if (palyResult == null) {
        break missingId;
      }

      id = R.id.playOrErr;
      ImageView playOrErr = ViewBindings.findChildViewById(rootView, id);
      if (playOrErr == null) {
        break missingId;
      }

      id = R.id.playResultLayout;
      LinearLayout playResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (playResultLayout == null) {
        break missingId;
      }

      id = R.id.progressCir;
      CircularProgressView progressCir = ViewBindings.findChildViewById(rootView, id);
      if (progressCir == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new AcitivtyPlayVideoBinding((RelativeLayout) rootView, backTv, btnDownFile,
          imgTempVideoFirst, layoutVersion, palyResult, playOrErr, playResultLayout, progressCir,
          videoView);
    }
    // Reached only through a break, so id always holds the lookup that returned null;
    // getResourceName turns that int into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
