/*
 * Binds the dialog_ex_remark_name layout: a LinearLayout root and one EditText, editRemark. The
 * inflate overloads create the tree and defer to bind, which looks up that single view and wraps
 * it with the root.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class DialogExRemarkNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the edit_remark id; bind fails before construction if it is absent, so the field is
   * never null.
   */
  @NonNull
  public final EditText editRemark;

  private DialogExRemarkNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editRemark) {
    this.rootView = rootView;
    this.editRemark = editRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExRemarkNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExRemarkNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; the attach happens in the
    // next step.
    View root = inflater.inflate(R.layout.dialog_ex_remark_name, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExRemarkNameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a failed lookup reports that one.
    int id;
    // With a single lookup, the only path to the exception below is a missing edit_remark.
    missingId: {
      id = R.id.edit_remark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      // Reached only when editRemark was found; the root must be a LinearLayout for the cast.
      return new DialogExRemarkNameBinding((LinearLayout) rootView, editRemark);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.gardevo:id/edit_remark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
