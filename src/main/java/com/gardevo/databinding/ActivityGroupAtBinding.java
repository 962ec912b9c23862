/*
 * Binds the activity_group_at layout, a LinearLayout root holding a RecyclerView, an ImageView and
 * an EditText, to final fields. inflate builds the tree and passes the root to bind. bind checks
 * the three ids in order and either returns a full binding or throws, naming the first missing id.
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

public final class ActivityGroupAtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView memberRecycler;

  @NonNull
  public final ImageView resetTxt;

  @NonNull
  public final EditText searchEditText;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ActivityGroupAtBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView memberRecycler, @NonNull ImageView resetTxt,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.memberRecycler = memberRecycler;
    this.resetTxt = resetTxt;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAtBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params; attaching is decided by the flag, so the parent
    // may be null when the flag is false.
    View root = inflater.inflate(R.layout.activity_group_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAtBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view; e.g. a
    // layout without resetTxt fails on the second lookup and reports resetTxt.
    missingId: {
      id = R.id.member_recycler;
      RecyclerView memberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberRecycler == null) {
        break missingId;
      }

      id = R.id.resetTxt;
      ImageView resetTxt = ViewBindings.findChildViewById(rootView, id);
      if (resetTxt == null) {
        break missingId;
      }

      id = R.id.search_editText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityGroupAtBinding((LinearLayout) rootView, memberRecycler, resetTxt,
          searchEditText);
    }
    // Resolves the failing id to its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
