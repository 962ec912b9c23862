/*
 * Wraps the item_history_link layout. inflate builds the view tree, and bind resolves four
 * required children below a LinearLayout root. The private constructor stores those children as
 * final fields, so callers reach each view without repeated lookups. Both inflate overloads end in
 * bind, so a layout lacking any child fails at creation with a NullPointerException naming its ID,
 * rather than later at first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemHistoryLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final TextView textLinkContent;

  @NonNull
  public final TextView textLinkTitle;

  private ItemHistoryLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView linkImage,
      @NonNull TextView textLinkContent, @NonNull TextView textLinkTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.linkImage = linkImage;
    this.textLinkContent = textLinkContent;
    this.textLinkTitle = textLinkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's own layout attributes get no container to build
    // layout params from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params matching the parent
    // while keeping the attach step separate; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_history_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.linkImage;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.textLinkContent;
      TextView textLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (textLinkContent == null) {
        break missingId;
      }

      id = R.id.textLinkTitle;
      TextView textLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLinkTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; the cast assumes the layout's root is
      // a LinearLayout and throws ClassCastException otherwise.
      return new ItemHistoryLinkBinding((LinearLayout) rootView, contentLayout, linkImage,
          textLinkContent, textLinkTitle);
    }
    // After a break, id still holds the last ID tried, e.g. if contentLayout is found but
    // linkImage is not, the message names linkImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
