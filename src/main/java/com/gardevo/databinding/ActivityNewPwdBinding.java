/*
 * Binds the activity_new_pwd layout, a LinearLayout root holding two NEditText fields and a
 * TextView next, into an object with a field for each. The inflate overloads pass the root to
 * bind. bind needs all three ids present, checks them in the order edit_pwd_confirm, edit_pwd_new,
 * next, and throws an exception naming the first one absent.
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
import com.gardevo.widget.NEditText;

public final class ActivityNewPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * editPwdConfirm and editPwdNew are separate views; this class does not compare their contents,
   * so any check that they match lives outside it.
   */
  @NonNull
  public final NEditText editPwdConfirm;

  @NonNull
  public final NEditText editPwdNew;

  @NonNull
  public final TextView next;

  private ActivityNewPwdBinding(@NonNull LinearLayout rootView, @NonNull NEditText editPwdConfirm,
      @NonNull NEditText editPwdNew, @NonNull TextView next) {
    this.rootView = rootView;
    this.editPwdConfirm = editPwdConfirm;
    this.editPwdNew = editPwdNew;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand attaches the root at most once; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_pwd_confirm;
      // The assignment target sets the lookup's result type, so a view with this id that is not an
      // NEditText fails here with ClassCastException rather than giving null.
      NEditText editPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editPwdConfirm == null) {
        break missingId;
      }

      id = R.id.edit_pwd_new;
      NEditText editPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (editPwdNew == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException.
      return new ActivityNewPwdBinding((LinearLayout) rootView, editPwdConfirm, editPwdNew, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
