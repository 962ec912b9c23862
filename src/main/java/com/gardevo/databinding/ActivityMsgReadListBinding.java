/*
 * Binds the activity_msg_read_list layout to typed fields: a RadioGroup, two RadioButtons and a
 * RecyclerView under a LinearLayout root. Both inflate overloads end in bind. bind looks each view
 * up by id and only then calls the private constructor, so every public field is non-null once an
 * instance exists. A layout missing any of the four ids makes bind throw rather than return a
 * partial binding.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityMsgReadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton readList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton unReadList;

  private ActivityMsgReadListBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton readList,
      @NonNull RecyclerView recyclerView, @NonNull RadioButton unReadList) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.readList = readList;
    this.recyclerView = recyclerView;
    this.unReadList = unReadList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgReadListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msg_read_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgReadListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit: the first null lookup breaks out with id still
    // naming that view. Later views are never looked up, and only the first missing id is
    // reported.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.read_list;
      RadioButton readList = ViewBindings.findChildViewById(rootView, id);
      if (readList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.unRead_list;
      RadioButton unReadList = ViewBindings.findChildViewById(rootView, id);
      if (unReadList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityMsgReadListBinding((LinearLayout) rootView, radioGroup, readList,
          recyclerView, unReadList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
