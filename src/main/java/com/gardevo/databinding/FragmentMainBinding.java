/*
 * Binds the fragment_main layout, whose root is a RelativeLayout holding one required WebView.
 * inflate builds the view tree and passes it to bind. bind finds the WebView by id and throws
 * NullPointerException naming the id if it is absent, so webViewMain is never null on a built
 * instance.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewMain;

  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull WebView webViewMain) {
    this.rootView = rootView;
    this.webViewMain = webViewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added with addView
    // here rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which ends in the exception below.
    int id;
    missingId: {
      id = R.id.web_view_main;
      WebView webViewMain = ViewBindings.findChildViewById(rootView, id);
      if (webViewMain == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, webViewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
