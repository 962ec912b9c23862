/*
 * Binds the activity_sharemsg_chat_info layout, a LinearLayout root holding the RecyclerView
 * recyclerMsg. inflate inflates the layout and hands the root to bind. bind resolves the recycler
 * by id and constructs the binding, or throws a NullPointerException carrying the resource name of
 * the id it could not find.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivitySharemsgChatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMsg;

  private ActivitySharemsgChatInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMsg) {
    this.rootView = rootView;
    this.recyclerMsg = recyclerMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharemsgChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharemsgChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sharemsg_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharemsgChatInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerMsg;
      RecyclerView recyclerMsg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMsg == null) {
        break missingId;
      }

      return new ActivitySharemsgChatInfoBinding((LinearLayout) rootView, recyclerMsg);
    }
    // Reached only through the break, with id still set to R.id.recyclerMsg, the one view this
    // layout requires. The cast above likewise requires a LinearLayout root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
