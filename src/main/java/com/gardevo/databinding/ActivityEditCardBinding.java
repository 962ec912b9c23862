/*
 * Binds the activity_edit_card layout, whose top element is a NestedScrollView, to six typed
 * fields: two RecyclerViews and four TextViews. inflate builds the tree and forwards its root to
 * bind. bind looks up each id in order and builds the binding only when all are present; otherwise
 * it throws with the first missing id's name.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityEditCardBinding implements ViewBinding {
  /**
   * Scrolling root of the layout, returned by getRoot with its concrete type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView cardStyle;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView showInfo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCompany;

  private ActivityEditCardBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView cardStyle, @NonNull TextView next, @NonNull RecyclerView showInfo,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvCompany) {
    this.rootView = rootView;
    this.cardStyle = cardStyle;
    this.next = next;
    this.showInfo = showInfo;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvCompany = tvCompany;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller places the
   * returned root itself.
   */
  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match its type; attaching is deferred to the
    // check below, so a null parent is fine when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each step sets id before the lookup, so a break leaves id naming the view that was missing;
    // e.g. a layout without show_info stops at the third lookup and reports that name.
    missingId: {
      id = R.id.card_style;
      RecyclerView cardStyle = ViewBindings.findChildViewById(rootView, id);
      if (cardStyle == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.show_info;
      RecyclerView showInfo = ViewBindings.findChildViewById(rootView, id);
      if (showInfo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root to be a
      // NestedScrollView.
      return new ActivityEditCardBinding((NestedScrollView) rootView, cardStyle, next, showInfo,
          textView, textView2, tvCompany);
    }
    // Converts the failing id into its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
