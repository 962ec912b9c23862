/*
 * Wraps the include_search_view layout, whose root is a SearchView from com.gardevo.widget, and
 * exposes it both as getRoot() and as the field searchView, which are the same object.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardevo.R;
import com.gardevo.widget.SearchView;

public final class IncludeSearchViewBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final SearchView searchView;

  private IncludeSearchViewBinding(@NonNull SearchView rootView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failures are null input and a root that is not a
    // SearchView, which throws ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SearchView searchView = (SearchView) rootView;

    return new IncludeSearchViewBinding((SearchView) rootView, searchView);
  }
}
