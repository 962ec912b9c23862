/*
 * Holds typed references to the two TextViews, delete_msg and delete_msg_record_img, of the
 * pop_msg_img_msg layout under a LinearLayout root. Both inflate overloads inflate the layout and
 * end in bind, and bind can also wrap a root the caller inflated. Lookups run in a fixed order and
 * the first missing id aborts with a NullPointerException, so a returned binding has no null
 * fields.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class PopMsgImgMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteMsg;

  @NonNull
  public final TextView deleteMsgRecordImg;

  private PopMsgImgMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteMsg,
      @NonNull TextView deleteMsgRecordImg) {
    this.rootView = rootView;
    this.deleteMsg = deleteMsg;
    this.deleteMsgRecordImg = deleteMsgRecordImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMsgImgMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the returned root is detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMsgImgMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_msg_img_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMsgImgMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.delete_msg;
      TextView deleteMsg = ViewBindings.findChildViewById(rootView, id);
      if (deleteMsg == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, if only delete_msg_record_img is absent, the
      // error names it rather than delete_msg.
      id = R.id.delete_msg_record_img;
      TextView deleteMsgRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteMsgRecordImg == null) {
        break missingId;
      }

      return new PopMsgImgMsgBinding((LinearLayout) rootView, deleteMsg, deleteMsgRecordImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
