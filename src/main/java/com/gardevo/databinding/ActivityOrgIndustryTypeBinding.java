/*
 * Keeps typed references to a layout with a search EditText, a LinearLayout, two image views and a
 * RecyclerView. Inflating routes through bind, which looks up the five children in a fixed order.
 * If one is missing, bind throws NullPointerException with the first missing id's resource name;
 * otherwise it builds the binding through the private constructor, so each public field is
 * non-null.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityOrgIndustryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteText;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchContent;

  @NonNull
  public final EditText searchView;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private ActivityOrgIndustryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteText, @NonNull ImageView imageView9,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchContent,
      @NonNull EditText searchView) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.imageView9 = imageView9;
    this.recyclerView = recyclerView;
    this.searchContent = searchContent;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgIndustryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgIndustryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root. With
    // attachToParent true, the next step adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_org_industry_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgIndustryTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // When several children are missing, the first in this order is named. For example, with
      // delete_text and search_view both absent, the message names delete_text.
      id = R.id.delete_text;
      ImageView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_content;
      LinearLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Casting the root last means a root of another type throws ClassCastException only once all
      // children are found.
      return new ActivityOrgIndustryTypeBinding((LinearLayout) rootView, deleteText, imageView9,
          recyclerView, searchContent, searchView);
    }
    // The reported name is the full resource name, for example "com.gardevo:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
