/*
 * Wraps the item_mine layout, whose root is a LinearLayout, exposing thirty-one views as final
 * fields. The inflate overloads build the tree and pass it to bind. bind looks up thirty children
 * by id one after another and stops at the first null with an exception naming that id. The
 * remaining field, rootLayout, is not looked up: it is the root view itself, so rootLayout and
 * getRoot() return the same object. Because the constructor is private and called only from bind,
 * every instance holds all thirty-one views.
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

public final class ItemMineBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout. It is kept private and returned through getRoot to
   * satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatar and userAvatar are both CircleImageView but come from different ids (avatar and
   * user_avatar), so the layout holds two separate instances of that widget.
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

  @NonNull
  public final RelativeLayout layoutFile;

  @NonNull
  public final RelativeLayout layoutIdcard;

  @NonNull
  public final RelativeLayout layoutMap;

  @NonNull
  public final RelativeLayout layoutMyContent;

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
  public final ImageView playVoiceAnimMy;

  /**
   * Not found by id: bind fills it from the root itself, so it is always identical to getRoot()
   * and typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * sendMsgProgress and voiceMyProgressBar are both ProgressBar fields taken from separate ids,
   * sendMsgProgress and voice_my_progressBar.
   */
  @NonNull
  public final ProgressBar sendMsgProgress;

  @NonNull
  public final TextView text;

  /**
   * Typed LinearLayout, so the view with id textVoiceMy in the layout must be a LinearLayout, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout textVoiceMy;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtRead;

  @NonNull
  public final LinearLayout txtShowLayout;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userOrgName;

  @NonNull
  public final TextView usreName;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final ProgressBar voiceMyProgressBar;

  @NonNull
  public final TextView voiceTextRight;

  /**
   * Arguments arrive in field order, matching bind's lookups, with rootLayout placed between
   * playVoiceAnimMy and sendMsgProgress. Since many parameters share a type, swapping two of the
   * same type would compile and silently put views in the wrong fields.
   */
  private ItemMineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView fileImage, @NonNull TextView fileName,
      @NonNull TextView fileSize, @NonNull ImageView gaoDeMapImage, @NonNull ImageView image,
      @NonNull ImageView imageVideo, @NonNull RelativeLayout layoutFile,
      @NonNull RelativeLayout layoutIdcard, @NonNull RelativeLayout layoutMap,
      @NonNull RelativeLayout layoutMyContent, @NonNull RelativeLayout layoutVideo,
      @NonNull TextView mapAddress, @NonNull TextView mapText, @NonNull TextView msgBlack,
      @NonNull ImageView msgStatus, @NonNull ImageView playVoiceAnimMy,
      @NonNull LinearLayout rootLayout, @NonNull ProgressBar sendMsgProgress,
      @NonNull TextView text, @NonNull LinearLayout textVoiceMy, @NonNull TextView time,
      @NonNull TextView txtRead, @NonNull LinearLayout txtShowLayout,
      @NonNull CircleImageView userAvatar, @NonNull TextView userOrgName, @NonNull TextView usreName,
      @NonNull TextView videoTime, @NonNull ProgressBar voiceMyProgressBar,
      @NonNull TextView voiceTextRight) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.fileImage = fileImage;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.gaoDeMapImage = gaoDeMapImage;
    this.image = image;
    this.imageVideo = imageVideo;
    this.layoutFile = layoutFile;
    this.layoutIdcard = layoutIdcard;
    this.layoutMap = layoutMap;
    this.layoutMyContent = layoutMyContent;
    this.layoutVideo = layoutVideo;
    this.mapAddress = mapAddress;
    this.mapText = mapText;
    this.msgBlack = msgBlack;
    this.msgStatus = msgStatus;
    this.playVoiceAnimMy = playVoiceAnimMy;
    this.rootLayout = rootLayout;
    this.sendMsgProgress = sendMsgProgress;
    this.text = text;
    this.textVoiceMy = textVoiceMy;
    this.time = time;
    this.txtRead = txtRead;
    this.txtShowLayout = txtShowLayout;
    this.userAvatar = userAvatar;
    this.userOrgName = userOrgName;
    this.usreName = usreName;
    this.videoTime = videoTime;
    this.voiceMyProgressBar = voiceMyProgressBar;
    this.voiceTextRight = voiceTextRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout params from a container.
   */
  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is the inflated LinearLayout rather than
    // the parent. Attaching afterward with addView keeps that, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBinding bind(@NonNull View rootView) {
    // id is updated before each search, so when the block is left by break it still names the view
    // that was not found.
    int id;
    // Lookups follow field order. For a layout missing R.id.layoutMap, the first ten succeed and
    // the eleventh sets id to R.id.layoutMap, finds null and breaks. The exception then names
    // layoutMap, and the later ids are never checked.
    missingId: {
      id = R.id.avatar;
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

      id = R.id.layout_my_content;
      RelativeLayout layoutMyContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyContent == null) {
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

      id = R.id.playVoiceAnimMy;
      ImageView playVoiceAnimMy = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceAnimMy == null) {
        break missingId;
      }

      // This cast happens mid-sequence, so a root that is not a LinearLayout throws
      // ClassCastException only after the first eighteen lookups pass, and before sendMsgProgress
      // is searched. A missing view among those eighteen is reported first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // From here the remaining twelve lookups run, bringing the total to thirty.
      id = R.id.sendMsgProgress;
      ProgressBar sendMsgProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgProgress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textVoiceMy;
      LinearLayout textVoiceMy = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceMy == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txtRead;
      TextView txtRead = ViewBindings.findChildViewById(rootView, id);
      if (txtRead == null) {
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

      id = R.id.voice_my_progressBar;
      ProgressBar voiceMyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceMyProgressBar == null) {
        break missingId;
      }

      id = R.id.voiceTextRight;
      TextView voiceTextRight = ViewBindings.findChildViewById(rootView, id);
      if (voiceTextRight == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail here, because the identical cast into rootLayout
      // has already succeeded.
      return new ItemMineBinding((LinearLayout) rootView, avatar, contentLayout, fileImage,
          fileName, fileSize, gaoDeMapImage, image, imageVideo, layoutFile, layoutIdcard, layoutMap,
          layoutMyContent, layoutVideo, mapAddress, mapText, msgBlack, msgStatus, playVoiceAnimMy,
          rootLayout, sendMsgProgress, text, textVoiceMy, time, txtRead, txtShowLayout, userAvatar,
          userOrgName, usreName, videoTime, voiceMyProgressBar, voiceTextRight);
    }
    // getResourceName gives the id's package:type/name form so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException rather than a resource exception, so callers
    // catching by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
