/*
 * Binds the item_card_bg layout, a RelativeLayout root with one CircleImageView child named
 * circle, from com.gardevo.widget. Both inflate overloads inflate the layout and hand it to bind,
 * which returns an instance or throws when circle is missing.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.CircleImageView;

/**
 * 背景
 */
public final class ItemCardBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView circle;

  private ItemCardBgBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView circle) {
    this.rootView = rootView;
    this.circle = circle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the view is added below,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.item_card_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBgBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block exits either by returning or with id set to
    // R.id.circle for the error message.
    missingId: {
      id = R.id.circle;
      CircleImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      return new ItemCardBgBinding((RelativeLayout) rootView, circle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
