/*
 * Binds the activity_change_pwd layout's three EditText fields and its Button, under a
 * RelativeLayout root, to typed fields. Both inflate overloads end in bind. bind looks up
 * account1, account2, account3 and commitNewPwd in that order and constructs the binding only when
 * all four exist.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText account1;

  @NonNull
  public final EditText account2;

  @NonNull
  public final EditText account3;

  @NonNull
  public final Button commitNewPwd;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private ActivityChangePwdBinding(@NonNull RelativeLayout rootView, @NonNull EditText account1,
      @NonNull EditText account2, @NonNull EditText account3, @NonNull Button commitNewPwd) {
    this.rootView = rootView;
    this.account1 = account1;
    this.account2 = account2;
    this.account3 = account3;
    this.commitNewPwd = commitNewPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is a separate step, and
    // it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If account1 and account2 are found but account3 is not, id stays R.id.account3 at the break
    // and commitNewPwd is never looked up.
    missingId: {
      id = R.id.account1;
      EditText account1 = ViewBindings.findChildViewById(rootView, id);
      if (account1 == null) {
        break missingId;
      }

      id = R.id.account2;
      EditText account2 = ViewBindings.findChildViewById(rootView, id);
      if (account2 == null) {
        break missingId;
      }

      id = R.id.account3;
      EditText account3 = ViewBindings.findChildViewById(rootView, id);
      if (account3 == null) {
        break missingId;
      }

      id = R.id.commitNewPwd;
      Button commitNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (commitNewPwd == null) {
        break missingId;
      }

      return new ActivityChangePwdBinding((RelativeLayout) rootView, account1, account2, account3,
          commitNewPwd);
    }
    // A missing id throws here instead of leaving a null field, so a layout without a required
    // view fails at bind time and not later at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
