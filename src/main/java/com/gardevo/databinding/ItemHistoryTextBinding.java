/*
 * Binds the item_history_text layout, a LinearLayout root with a single required TextView,
 * historyText; inflate produces the tree and bind checks for the child before building the
 * immutable binding.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemHistoryTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyText;

  private ItemHistoryTextBinding(@NonNull LinearLayout rootView, @NonNull TextView historyText) {
    this.rootView = rootView;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.item_history_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTextBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the ID is used directly in both the lookup
    // and the error message.
    TextView historyText = ViewBindings.findChildViewById(rootView, R.id.historyText);
    if (historyText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.historyText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast occurs after the child check, so a missing historyText is reported before a wrong
    // root type.
    return new ItemHistoryTextBinding((LinearLayout) rootView, historyText);
  }
}
