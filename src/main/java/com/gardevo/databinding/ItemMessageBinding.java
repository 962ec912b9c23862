/*
 * Wraps the item_message layout, exposing eleven children and the RelativeLayout root as final
 * fields. Either inflate overload builds the tree and passes it to bind, which resolves the
 * children by id in declaration order. The first lookup that comes back null stops the search and
 * raises an exception naming that id, so a binding exists only when all eleven are found. Each
 * field's declared type must match the view carrying that id, or the assignment in bind fails with
 * ClassCastException. Examples are CircleImageView for avatar and plain View for sessionLine.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.CircleImageView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout iconUserH;

  @NonNull
  public final ImageView isTopTag;

  @NonNull
  public final RelativeLayout itemEmpty;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView name;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, whatever widget
   * the layout puts there.
   */
  @NonNull
  public final View sessionLine;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView unread;

  private ItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout iconUserH, @NonNull ImageView isTopTag,
      @NonNull RelativeLayout itemEmpty, @NonNull RelativeLayout itemLayout, @NonNull TextView name,
      @NonNull View sessionLine, @NonNull TextView text, @NonNull TextView time,
      @NonNull TextView type, @NonNull TextView unread) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.iconUserH = iconUserH;
    this.isTopTag = isTopTag;
    this.itemEmpty = itemEmpty;
    this.itemLayout = itemLayout;
    this.name = name;
    this.sessionLine = sessionLine;
    this.text = text;
    this.time = time;
    this.type = type;
    this.unread = unread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps root as the layout's own root,
    // since inflating with attach true would return the parent instead. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by the return once all eleven views are found or by a
    // break. id always holds the last id tried, so after a break it names the missing view. For
    // example, a layout lacking R.id.time fails after avatar through text succeed, and the later
    // ids type and unread are never searched.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iconUserH;
      RelativeLayout iconUserH = ViewBindings.findChildViewById(rootView, id);
      if (iconUserH == null) {
        break missingId;
      }

      id = R.id.is_top_tag;
      ImageView isTopTag = ViewBindings.findChildViewById(rootView, id);
      if (isTopTag == null) {
        break missingId;
      }

      id = R.id.item_empty;
      RelativeLayout itemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemEmpty == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sessionLine;
      View sessionLine = ViewBindings.findChildViewById(rootView, id);
      if (sessionLine == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a RelativeLayout.
      // This can only happen after all eleven lookups have succeeded.
      return new ItemMessageBinding((RelativeLayout) rootView, avatar, iconUserH, isTopTag,
          itemEmpty, itemLayout, name, sessionLine, text, time, type, unread);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers that catch by type must catch that
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
