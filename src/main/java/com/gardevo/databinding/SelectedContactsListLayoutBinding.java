/*
 * Binds the selected_contacts_list_layout view: a ConstraintLayout root with a TextView named
 * creatGroupCreat and a RecyclerView for the selected contacts. Inflation passes the root to bind,
 * which requires both children by id and throws with the first missing one's resource name;
 * otherwise it returns a holder whose root is what getRoot yields.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class SelectedContactsListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creatGroupCreat;

  @NonNull
  public final RecyclerView selectedContactsList;

  private SelectedContactsListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creatGroupCreat, @NonNull RecyclerView selectedContactsList) {
    this.rootView = rootView;
    this.creatGroupCreat = creatGroupCreat;
    this.selectedContactsList = selectedContactsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedContactsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedContactsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still provides layout params;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.selected_contacts_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedContactsListLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The TextView is checked first, so a layout missing both children reports
      // creat_group_creat.
      TextView creatGroupCreat = ViewBindings.findChildViewById(rootView, R.id.creat_group_creat);
      if (creatGroupCreat == null) {
        id = R.id.creat_group_creat;
        break missingId;
      }

      // A view with this id that is not a RecyclerView fails with ClassCastException here instead
      // of going through the missing-id path.
      RecyclerView selectedContactsList = ViewBindings.findChildViewById(rootView, R.id.selected_contacts_list);
      if (selectedContactsList == null) {
        id = R.id.selected_contacts_list;
        break missingId;
      }

      // The ConstraintLayout cast comes last, after both children were found, so a wrong root type
      // is reported only when no id is missing.
      return new SelectedContactsListLayoutBinding((ConstraintLayout) rootView, creatGroupCreat,
          selectedContactsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
