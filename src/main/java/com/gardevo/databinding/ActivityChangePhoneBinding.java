/*
 * Binds the activity_change_phone layout to typed fields, among them the app's SendCodeView and
 * NEditText widgets. inflate only creates the view tree and optionally attaches it; bind does the
 * lookups. bind checks seven ids in a fixed order. It either returns a binding with every field
 * set or throws, naming the first id it could not find.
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

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SendCodeView btnCode;

  @NonNull
  public final TextView currentPhoneNum;

  @NonNull
  public final NEditText editAccount;

  @NonNull
  public final EditText editCode;

  /**
   * Declared as plain View, so any view class under R.id.line satisfies the lookup in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind after all seven views are found, which is what keeps every
   * field non-null.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull SendCodeView btnCode,
      @NonNull TextView currentPhoneNum, @NonNull NEditText editAccount,
      @NonNull EditText editCode, @NonNull View line, @NonNull TextView next,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.currentPhoneNum = currentPhoneNum;
    this.editAccount = editAccount;
    this.editCode = editCode;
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
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout's top view, so bind
    // receives the LinearLayout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // For example, if btn_code and current_phone_num are found but edit_account is not, the third
    // lookup breaks out. The message then names edit_account, and the earlier results are
    // discarded.
    missingId: {
      id = R.id.btn_code;
      SendCodeView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.current_phone_num;
      TextView currentPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (currentPhoneNum == null) {
        break missingId;
      }

      id = R.id.edit_account;
      NEditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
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

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, btnCode, currentPhoneNum,
          editAccount, editCode, line, next, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
