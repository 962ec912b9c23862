/*
 * Binds item_share_item_share_msg, a RelativeLayout root also exposed as contentShareMsg, with the
 * fileName, fileSize and textBtnInfo TextViews and a plain View named line. inflate creates the
 * tree and hands the root to bind, which resolves the four children by id in that order. If any is
 * missing, bind throws a NullPointerException naming the first absent id, and no binding is
 * created.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemShareItemShareMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root for it instead of looking it up.
   */
  @NonNull
  public final RelativeLayout contentShareMsg;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textBtnInfo;

  private ItemShareItemShareMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentShareMsg, @NonNull TextView fileName,
      @NonNull TextView fileSize, @NonNull View line, @NonNull TextView textBtnInfo) {
    this.rootView = rootView;
    this.contentShareMsg = contentShareMsg;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.line = line;
    this.textBtnInfo = textBtnInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareItemShareMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareItemShareMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_item_share_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareItemShareMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before id is first assigned. It cannot reach the error path, because a
      // failed cast throws ClassCastException rather than breaking out, so id is always assigned
      // whenever the message code runs.
      RelativeLayout contentShareMsg = (RelativeLayout) rootView;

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

      id = R.id.line;
      // line is typed as plain View, so any view class under that id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textBtnInfo;
      TextView textBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBtnInfo == null) {
        break missingId;
      }

      return new ItemShareItemShareMsgBinding((RelativeLayout) rootView, contentShareMsg, fileName,
          fileSize, line, textBtnInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
