/*
 * Binds the views of the item_noti_msg_new layout to typed fields so callers can reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind, and both paths end in bind. bind resolves each
 * child id in a fixed order and fails on the first one it cannot find. The root must be a
 * ConstraintLayout, and it also serves as itemLayout, so getRoot and itemLayout return the same
 * view.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemNotiMsgNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the same object is also published as itemLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoDetail;

  @NonNull
  public final ImageView itemCheckBox;

  /**
   * Not looked up by id; bind assigns the root itself here, so changes to this view change the
   * whole row's root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView publishPeople;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView tags1;

  @NonNull
  public final TextView text;

  @NonNull
  public final View unReadFlag;

  /**
   * Private, so every instance comes from bind, which passes views only after each lookup returned
   * non-null.
   */
  private ItemNotiMsgNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoDetail, @NonNull ImageView itemCheckBox,
      @NonNull ConstraintLayout itemLayout, @NonNull View line,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView nameTitle,
      @NonNull TextView publishPeople, @NonNull TextView publishTime, @NonNull TextView tags1,
      @NonNull TextView text, @NonNull View unReadFlag) {
    this.rootView = rootView;
    this.infoDetail = infoDetail;
    this.itemCheckBox = itemCheckBox;
    this.itemLayout = itemLayout;
    this.line = line;
    this.linearLayout = linearLayout;
    this.nameTitle = nameTitle;
    this.publishPeople = publishPeople;
    this.publishTime = publishTime;
    this.tags1 = tags1;
    this.text = text;
    this.unReadFlag = unReadFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotiMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotiMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attaching, because inflate with attach true returns the parent
    // instead of the layout root that bind needs; the parent still supplies layout parameters, and
    // addView attaches afterwards.
    View root = inflater.inflate(R.layout.item_noti_msg_new, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotiMsgNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was not found; success returns from inside and never reaches the throw.
    missingId: {
      id = R.id.info_detail;
      LinearLayout infoDetail = ViewBindings.findChildViewById(rootView, id);
      if (infoDetail == null) {
        break missingId;
      }

      id = R.id.itemCheckBox;
      ImageView itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, after info_detail and itemCheckBox were already found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.publish_people;
      TextView publishPeople = ViewBindings.findChildViewById(rootView, id);
      if (publishPeople == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.tags1;
      TextView tags1 = ViewBindings.findChildViewById(rootView, id);
      if (tags1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.unReadFlag;
      View unReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (unReadFlag == null) {
        break missingId;
      }

      return new ItemNotiMsgNewBinding((ConstraintLayout) rootView, infoDetail, itemCheckBox,
          itemLayout, line, linearLayout, nameTitle, publishPeople, publishTime, tags1, text,
          unReadFlag);
    }
    // Turns the numeric id into its package:type/entry resource name; a missing line view, for
    // example, yields a message ending in ":id/line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
