/*
 * Binds the dialog_ex_code layout, whose LinearLayout root holds an EditText, editCode, and a
 * TextView, teamInformation. inflate builds the tree and passes the root to bind, which resolves
 * both views by id and wraps them in an instance with final fields.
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

public final class DialogExCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camelCase forms of the layout ids, e.g. editCode comes from edit_code.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView teamInformation;

  private DialogExCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText editCode,
      @NonNull TextView teamInformation) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.teamInformation = teamInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a true attachToParent performs exactly one addView on parent.
    View root = inflater.inflate(R.layout.dialog_ex_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a failed lookup reports that one.
    int id;
    // Lookups go edit_code, then teamInformation; if both are absent, only edit_code is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.teamInformation;
      TextView teamInformation = ViewBindings.findChildViewById(rootView, id);
      if (teamInformation == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new DialogExCodeBinding((LinearLayout) rootView, editCode, teamInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
