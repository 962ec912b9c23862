/*
 * Binds the item_history_share_msg layout, whose RelativeLayout root doubles as the
 * contentShareMsg field, plus four children resolved by ID. inflate routes through bind, so every
 * binding, however created, has passed the same checks. A missing child ends creation with a
 * NullPointerException naming that child's resource.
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

public final class ItemHistoryShareMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as getRoot(), not a separate child: bind fills it from the root
   * itself.
   */
  @NonNull
  public final RelativeLayout contentShareMsg;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  /**
   * Typed as plain View, so the lookup accepts a view of any class carrying the line ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView textBtnInfo;

  private ItemHistoryShareMsgBinding(@NonNull RelativeLayout rootView,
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
  public static ItemHistoryShareMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryShareMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_share_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryShareMsgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root carries the contentShareMsg role, so it is cast instead of searched, as
      // findChildViewById looks only below rootView. The cast runs before any lookup, so a root of
      // the wrong type fails with ClassCastException before any missing-ID check.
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
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textBtnInfo;
      TextView textBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBtnInfo == null) {
        break missingId;
      }

      return new ItemHistoryShareMsgBinding((RelativeLayout) rootView, contentShareMsg, fileName,
          fileSize, line, textBtnInfo);
    }
    // id holds the ID being looked up when the break occurred, e.g. R.id.line if fileName and
    // fileSize were found but line was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
