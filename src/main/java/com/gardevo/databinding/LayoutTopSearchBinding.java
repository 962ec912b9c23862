/*
 * Binds layout_top_search: a LinearLayout root containing a back_search ImageView and a
 * SearchEditView with id searchView. Inflation hands the tree to bind, which looks up both
 * children in that order and throws a NullPointerException naming the first one missing.
 * layoutSearch is not looked up at all but taken from the root.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.SearchEditView;

public final class LayoutTopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backSearch;

  /**
   * Always the same object as the private root returned by getRoot, since bind assigns it from
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final SearchEditView searchView;

  private LayoutTopSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backSearch,
      @NonNull LinearLayout layoutSearch, @NonNull SearchEditView searchView) {
    this.rootView = rootView;
    this.backSearch = backSearch;
    this.layoutSearch = layoutSearch;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_search;
      ImageView backSearch = ViewBindings.findChildViewById(rootView, id);
      if (backSearch == null) {
        break missingId;
      }

      // No lookup happens for layoutSearch, so it can never be the missing view. The cast here and
      // the one below both require a LinearLayout root.
      LinearLayout layoutSearch = (LinearLayout) rootView;

      // Checked after back_search, so when both are missing the message names back_search.
      id = R.id.searchView;
      SearchEditView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new LayoutTopSearchBinding((LinearLayout) rootView, backSearch, layoutSearch,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
