/*
 * Collects typed references to the views of the activity_register_self layout so an activity can
 * use them without its own findViewById calls. Both inflate overloads inflate that layout and hand
 * the root to bind, and bind can also be called on a root inflated elsewhere. bind resolves seven
 * ids in a fixed order and builds the object only when all are found, so every public field of a
 * returned instance is non-null and, being final, never changes.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.NEditText;
import com.gardevo.widget.SendCodeView;

public final class ActivityRegisterSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SendCodeView btnCode;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final NEditText editName;

  @NonNull
  public final NEditText editPhone;

  @NonNull
  public final View line;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView title;

  private ActivityRegisterSelfBinding(@NonNull LinearLayout rootView, @NonNull SendCodeView btnCode,
      @NonNull EditText editCode, @NonNull NEditText editName, @NonNull NEditText editPhone,
      @NonNull View line, @NonNull TextView next, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.editCode = editCode;
    this.editName = editName;
    this.editPhone = editPhone;
    this.line = line;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the inflated root standalone; the caller places
    // getRoot() into the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with true would return the parent
    // rather than the new root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_register_self, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_code;
      SendCodeView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_name;
      NEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      NEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityRegisterSelfBinding((LinearLayout) rootView, btnCode, editCode, editName,
          editPhone, line, next, title);
    }
    // Only reached by a break, so id is the first absent id in lookup order; if edit_name and line
    // are both absent, the message names only edit_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
