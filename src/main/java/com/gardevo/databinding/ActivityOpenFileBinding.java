/*
 * Gives direct access to the views of a layout showing a file's name, size, two type icons,
 * location, an open button, and a progress bar with its text. The two inflate methods build the
 * layout and defer to bind. bind looks up nine children by id in a fixed order and throws
 * NullPointerException naming the first one absent; only then does it call the private
 * constructor, so every public field is non-null. The parent field is not a child but the root
 * itself, the same object getRoot returns.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityOpenFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filesize;

  @NonNull
  public final ImageView imgFileType;

  @NonNull
  public final ImageView imgFileTypeImg;

  @NonNull
  public final LinearLayout layoutVersion;

  @NonNull
  public final TextView locationFile;

  @NonNull
  public final Button openFile;

  /**
   * Holds the root view, not a separate child, so changes made through it affect the whole layout.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView setTextProgre;

  /**
   * Reachable only from bind, so the fields are filled in only after all lookups have succeeded.
   */
  private ActivityOpenFileBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName,
      @NonNull TextView filesize, @NonNull ImageView imgFileType,
      @NonNull ImageView imgFileTypeImg, @NonNull LinearLayout layoutVersion,
      @NonNull TextView locationFile, @NonNull Button openFile, @NonNull RelativeLayout parent,
      @NonNull ProgressBar progress, @NonNull TextView setTextProgre) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.filesize = filesize;
    this.imgFileType = imgFileType;
    this.imgFileTypeImg = imgFileTypeImg;
    this.layoutVersion = layoutVersion;
    this.locationFile = locationFile;
    this.openFile = openFile;
    this.parent = parent;
    this.progress = progress;
    this.setTextProgre = setTextProgre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Passing attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_open_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenFileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.filesize;
      TextView filesize = ViewBindings.findChildViewById(rootView, id);
      if (filesize == null) {
        break missingId;
      }

      id = R.id.img_file_type;
      ImageView imgFileType = ViewBindings.findChildViewById(rootView, id);
      if (imgFileType == null) {
        break missingId;
      }

      id = R.id.img_file_type_img;
      ImageView imgFileTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (imgFileTypeImg == null) {
        break missingId;
      }

      id = R.id.layout_version;
      LinearLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.locationFile;
      TextView locationFile = ViewBindings.findChildViewById(rootView, id);
      if (locationFile == null) {
        break missingId;
      }

      id = R.id.openFile;
      Button openFile = ViewBindings.findChildViewById(rootView, id);
      if (openFile == null) {
        break missingId;
      }

      // This is a cast of the root rather than a lookup, and it runs before progress is checked. A
      // root of another type therefore throws ClassCastException even when a later child is also
      // missing.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.setTextProgre;
      TextView setTextProgre = ViewBindings.findChildViewById(rootView, id);
      if (setTextProgre == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as parent, so both fields refer to one
      // view.
      return new ActivityOpenFileBinding((RelativeLayout) rootView, fileName, filesize, imgFileType,
          imgFileTypeImg, layoutVersion, locationFile, openFile, parent, progress, setTextProgre);
    }
    // The full resource name is reported, for example "Missing required view with ID:
    // com.gardevo:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
