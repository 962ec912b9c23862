/*
 * Binds the five views of the acitivity_zxing_main layout, a RelativeLayout holding an EditText,
 * two Buttons, an ImageView and a TextView, to final fields. inflate creates the tree and
 * delegates to bind. bind resolves each view by id in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class AcitivityZxingMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ECoderCreator;

  @NonNull
  public final ImageView ECoderImage;

  @NonNull
  public final EditText ECoderInput;

  @NonNull
  public final Button ECoderScaning;

  @NonNull
  public final TextView ECoderTitle;

  private AcitivityZxingMainBinding(@NonNull RelativeLayout rootView, @NonNull Button ECoderCreator,
      @NonNull ImageView ECoderImage, @NonNull EditText ECoderInput, @NonNull Button ECoderScaning,
      @NonNull TextView ECoderTitle) {
    this.rootView = rootView;
    this.ECoderCreator = ECoderCreator;
    this.ECoderImage = ECoderImage;
    this.ECoderInput = ECoderInput;
    this.ECoderScaning = ECoderScaning;
    this.ECoderTitle = ECoderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityZxingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityZxingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching happens in
    // the next step, and only when requested.
    View root = inflater.inflate(R.layout.acitivity_zxing_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order: if, say, ECoder_image and ECoder_title are both absent, the block
   * exits at ECoder_image, so the exception names only that one. Each lookup result is cast to its
   * declared type on assignment, so a view with the right id but another class fails with
   * ClassCastException instead.
   */
  @NonNull
  public static AcitivityZxingMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ECoder_creator;
      Button ECoderCreator = ViewBindings.findChildViewById(rootView, id);
      if (ECoderCreator == null) {
        break missingId;
      }

      id = R.id.ECoder_image;
      ImageView ECoderImage = ViewBindings.findChildViewById(rootView, id);
      if (ECoderImage == null) {
        break missingId;
      }

      id = R.id.ECoder_input;
      EditText ECoderInput = ViewBindings.findChildViewById(rootView, id);
      if (ECoderInput == null) {
        break missingId;
      }

      id = R.id.ECoder_scaning;
      Button ECoderScaning = ViewBindings.findChildViewById(rootView, id);
      if (ECoderScaning == null) {
        break missingId;
      }

      id = R.id.ECoder_title;
      TextView ECoderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ECoderTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new AcitivityZxingMainBinding((RelativeLayout) rootView, ECoderCreator, ECoderImage,
          ECoderInput, ECoderScaning, ECoderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
