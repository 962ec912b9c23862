/*
 * Binds the to_do_list_category_tag layout, whose LinearLayout root is exposed both by getRoot and
 * as textViewContent, and whose single required child is the text_view TextView. Inflation hands
 * the root to bind, which looks text_view up and throws with its resource name if it is absent.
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

public final class ToDoListCategoryTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout textViewContent;

  private ToDoListCategoryTagBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull LinearLayout textViewContent) {
    this.rootView = rootView;
    this.textView = textView;
    this.textViewContent = textViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToDoListCategoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToDoListCategoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is the explicit addView below, which needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.to_do_list_category_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToDoListCategoryTagBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Only one id is checked, so the error path can only ever report text_view.
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
      if (textView == null) {
        id = R.id.text_view;
        break missingId;
      }

      // The root serves as textViewContent, so both fields name the same LinearLayout; a root of
      // another type fails here with ClassCastException.
      LinearLayout textViewContent = (LinearLayout) rootView;

      return new ToDoListCategoryTagBinding((LinearLayout) rootView, textView, textViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
