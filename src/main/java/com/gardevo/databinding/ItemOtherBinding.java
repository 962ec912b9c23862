/*
 * Binds the item_other layout, whose root is a LinearLayout, to 29 typed view fields so callers
 * reach each child directly. Both inflate methods end in bind, which looks the 29 ids up in a
 * fixed order under the root and throws on the first one it cannot find. Every one of these views
 * must therefore exist in the layout, even if a given row never uses it. Instances only hold final
 * view references, and bind is the only way to build one.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.gardevo.widget.CircleImageView;

public final class ItemOtherBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; unlike the other fields it comes from a cast, not an id
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatar and userAvatar are two separate CircleImageView children found under different ids;
   * swapping them in bind would bind the wrong view without any error.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView gaoDeMapImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageVideo;

  /**
   * A child RelativeLayout found by id layout_content_root; despite its name it is not the
   * binding's root.
   */
  @NonNull
  public final RelativeLayout layoutContentRoot;

  @NonNull
  public final RelativeLayout layoutFile;

  @NonNull
  public final RelativeLayout layoutIdcard;

  @NonNull
  public final RelativeLayout layoutMap;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final TextView mapAddress;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final TextView msgBlack;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playVoiceAnimTa;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textVoiceTa;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout txtShowLayout;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userOrgName;

  /**
   * Named as its id usre_name is spelled; renaming the field does not change the id bind searches
   * for.
   */
  @NonNull
  public final TextView usreName;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final ProgressBar voiceOtherProgressBar;

  @NonNull
  public final TextView voiceTextLeft;

  /**
   * The argument order here must match the call at the end of bind, since many parameters share a
   * type and a swapped pair would still compile.
   */
  private ItemOtherBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView fileImage,
      @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull ImageView gaoDeMapImage,
      @NonNull ImageView image, @NonNull ImageView imageVideo,
      @NonNull RelativeLayout layoutContentRoot, @NonNull RelativeLayout layoutFile,
      @NonNull RelativeLayout layoutIdcard, @NonNull RelativeLayout layoutMap,
      @NonNull RelativeLayout layoutVideo, @NonNull TextView mapAddress, @NonNull TextView mapText,
      @NonNull TextView msgBlack, @NonNull ImageView msgStatus, @NonNull TextView name,
      @NonNull ImageView playVoiceAnimTa, @NonNull TextView text,
      @NonNull LinearLayout textVoiceTa, @NonNull TextView time,
      @NonNull LinearLayout txtShowLayout, @NonNull CircleImageView userAvatar,
      @NonNull TextView userOrgName, @NonNull TextView usreName, @NonNull TextView videoTime,
      @NonNull ProgressBar voiceOtherProgressBar, @NonNull TextView voiceTextLeft) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.fileImage = fileImage;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.gaoDeMapImage = gaoDeMapImage;
    this.image = image;
    this.imageVideo = imageVideo;
    this.layoutContentRoot = layoutContentRoot;
    this.layoutFile = layoutFile;
    this.layoutIdcard = layoutIdcard;
    this.layoutMap = layoutMap;
    this.layoutVideo = layoutVideo;
    this.mapAddress = mapAddress;
    this.mapText = mapText;
    this.msgBlack = msgBlack;
    this.msgStatus = msgStatus;
    this.name = name;
    this.playVoiceAnimTa = playVoiceAnimTa;
    this.text = text;
    this.textVoiceTa = textVoiceTa;
    this.time = time;
    this.txtShowLayout = txtShowLayout;
    this.userAvatar = userAvatar;
    this.userOrgName = userOrgName;
    this.usreName = usreName;
    this.videoTime = videoTime;
    this.voiceOtherProgressBar = voiceOtherProgressBar;
    this.voiceTextLeft = voiceTextLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false because inflate with attach true returns the parent rather than
    // the layout root that bind needs; the parent is still used for the root's layout parameters.
    View root = inflater.inflate(R.layout.item_other, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump past the return to the throw below; id always holds
    // the id of the last lookup tried, so it names the missing view.
    missingId: {
      // Lookups run in this order, which decides the report when several views are missing: if
      // both fileImage and time are absent, the exception names fileImage because it is checked
      // first.
      id = R.id.avatar;
      // The result is typed by this assignment, so a view found under this id but of another class
      // fails with ClassCastException rather than the missing-view exception.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fileImage;
      ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.gaoDeMapImage;
      ImageView gaoDeMapImage = ViewBindings.findChildViewById(rootView, id);
      if (gaoDeMapImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageVideo;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.layout_content_root;
      RelativeLayout layoutContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRoot == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      RelativeLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layout_idcard;
      RelativeLayout layoutIdcard = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdcard == null) {
        break missingId;
      }

      id = R.id.layoutMap;
      RelativeLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.mapAddress;
      TextView mapAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapAddress == null) {
        break missingId;
      }

      id = R.id.mapText;
      TextView mapText = ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      id = R.id.msg_black;
      TextView msgBlack = ViewBindings.findChildViewById(rootView, id);
      if (msgBlack == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playVoiceAnimTa;
      ImageView playVoiceAnimTa = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceAnimTa == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textVoiceTa;
      LinearLayout textVoiceTa = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceTa == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txtShowLayout;
      LinearLayout txtShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtShowLayout == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_orgName;
      TextView userOrgName = ViewBindings.findChildViewById(rootView, id);
      if (userOrgName == null) {
        break missingId;
      }

      id = R.id.usre_name;
      TextView usreName = ViewBindings.findChildViewById(rootView, id);
      if (usreName == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.voice_other_progressBar;
      ProgressBar voiceOtherProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceOtherProgressBar == null) {
        break missingId;
      }

      id = R.id.voiceTextLeft;
      TextView voiceTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (voiceTextLeft == null) {
        break missingId;
      }

      // The root is cast only now, after all 29 lookups succeeded, so a root that is not a
      // LinearLayout fails with ClassCastException instead of a missing-view message.
      return new ItemOtherBinding((LinearLayout) rootView, avatar, contentLayout, fileImage,
          fileName, fileSize, gaoDeMapImage, image, imageVideo, layoutContentRoot, layoutFile,
          layoutIdcard, layoutMap, layoutVideo, mapAddress, mapText, msgBlack, msgStatus, name,
          playVoiceAnimTa, text, textVoiceTa, time, txtShowLayout, userAvatar, userOrgName, usreName,
          videoTime, voiceOtherProgressBar, voiceTextLeft);
    }
    // getResourceName turns the int id into its package:type/entry name; in the fileImage example
    // above, the message ends with ":id/fileImage".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException at bind time, so a mismatch between layout and
    // ids shows up before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
