/*
 * Collects the eleven views of the activity_add layout under a RelativeLayout root: three EditText
 * fields, three see_password ImageViews, a back ImageView, title, search and to_select_friend
 * TextViews, and a title_layout LinearLayout. inflate creates the tree and delegates to bind,
 * which looks every view up by id and only then builds the binding, so all public fields are
 * non-null. The fields are final, so a binding keeps pointing at the views found at bind time.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * account, account2 and account3 are three separate EditText fields; each number suffix matches
   * the suffix of the resource id looked up in bind.
   */
  @NonNull
  public final EditText account;

  @NonNull
  public final EditText account2;

  @NonNull
  public final EditText account3;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView search;

  @NonNull
  public final ImageView seePassword;

  @NonNull
  public final ImageView seePassword2;

  @NonNull
  public final ImageView seePassword3;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView toSelectFriend;

  private ActivityAddBinding(@NonNull RelativeLayout rootView, @NonNull EditText account,
      @NonNull EditText account2, @NonNull EditText account3, @NonNull ImageView back,
      @NonNull TextView search, @NonNull ImageView seePassword, @NonNull ImageView seePassword2,
      @NonNull ImageView seePassword3, @NonNull TextView title, @NonNull LinearLayout titleLayout,
      @NonNull TextView toSelectFriend) {
    this.rootView = rootView;
    this.account = account;
    this.account2 = account2;
    this.account3 = account3;
    this.back = back;
    this.search = search;
    this.seePassword = seePassword;
    this.seePassword2 = seePassword2;
    this.seePassword3 = seePassword3;
    this.title = title;
    this.titleLayout = titleLayout;
    this.toSelectFriend = toSelectFriend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so inflation and attachment stay separate steps; only the
    // explicit addView below attaches it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven checks run in field order and the block exits on the first null. Example: if
   * see_password2 is absent, the lookups from account through see_password pass, the seventh
   * returns null with id set to R.id.see_password2, and the exception names see_password2 even if
   * title_layout is absent too.
   */
  @NonNull
  public static ActivityAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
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

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Underscored ids such as see_password map to camel-case locals like seePassword; the id,
      // not the variable name, decides which view is found.
      id = R.id.see_password;
      ImageView seePassword = ViewBindings.findChildViewById(rootView, id);
      if (seePassword == null) {
        break missingId;
      }

      id = R.id.see_password2;
      ImageView seePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (seePassword2 == null) {
        break missingId;
      }

      id = R.id.see_password3;
      ImageView seePassword3 = ViewBindings.findChildViewById(rootView, id);
      if (seePassword3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.to_select_friend;
      TextView toSelectFriend = ViewBindings.findChildViewById(rootView, id);
      if (toSelectFriend == null) {
        break missingId;
      }

      // Construction happens only on the path where all eleven lookups succeeded, and the root is
      // cast to RelativeLayout here.
      return new ActivityAddBinding((RelativeLayout) rootView, account, account2, account3, back,
          search, seePassword, seePassword2, seePassword3, title, titleLayout, toSelectFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
