/*
 * Wraps the inflated activity_org_manager_info_edit tree in a binding that holds its root
 * LinearLayout and nine required children: five text views and four linear layouts. inflate builds
 * the tree and forwards it to bind. bind resolves every id under the root in the order the fields
 * are declared, then calls the private constructor. The first failed lookup stops the sequence
 * with an exception naming that id. Callers hold the binding and use the public fields in place of
 * findViewById calls.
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

public final class ActivityOrgManagerInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orgAdress;

  @NonNull
  public final LinearLayout orgAdressView;

  @NonNull
  public final TextView orgDisbandView;

  @NonNull
  public final TextView orgInvoice;

  @NonNull
  public final LinearLayout orgInvoiceView;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final LinearLayout orgNameView;

  @NonNull
  public final TextView orgType;

  @NonNull
  public final LinearLayout orgTypeView;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null.
   */
  private ActivityOrgManagerInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orgAdress, @NonNull LinearLayout orgAdressView,
      @NonNull TextView orgDisbandView, @NonNull TextView orgInvoice,
      @NonNull LinearLayout orgInvoiceView, @NonNull TextView orgName,
      @NonNull LinearLayout orgNameView, @NonNull TextView orgType,
      @NonNull LinearLayout orgTypeView) {
    this.rootView = rootView;
    this.orgAdress = orgAdress;
    this.orgAdressView = orgAdressView;
    this.orgDisbandView = orgDisbandView;
    this.orgInvoice = orgInvoice;
    this.orgInvoiceView = orgInvoiceView;
    this.orgName = orgName;
    this.orgNameView = orgNameView;
    this.orgType = orgType;
    this.orgTypeView = orgTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgManagerInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgManagerInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root itself is returned so bind can search
    // under it. A true attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_org_manager_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgManagerInfoEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.org_adress;
      // Returns null when no view under rootView has the id; a view of the wrong class under the
      // id throws ClassCastException when assigned.
      TextView orgAdress = ViewBindings.findChildViewById(rootView, id);
      if (orgAdress == null) {
        break missingId;
      }

      id = R.id.org_adress_view;
      LinearLayout orgAdressView = ViewBindings.findChildViewById(rootView, id);
      if (orgAdressView == null) {
        break missingId;
      }

      id = R.id.org_disband_view;
      TextView orgDisbandView = ViewBindings.findChildViewById(rootView, id);
      if (orgDisbandView == null) {
        break missingId;
      }

      id = R.id.org_invoice;
      TextView orgInvoice = ViewBindings.findChildViewById(rootView, id);
      if (orgInvoice == null) {
        break missingId;
      }

      id = R.id.org_invoice_view;
      LinearLayout orgInvoiceView = ViewBindings.findChildViewById(rootView, id);
      if (orgInvoiceView == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.org_name_view;
      LinearLayout orgNameView = ViewBindings.findChildViewById(rootView, id);
      if (orgNameView == null) {
        break missingId;
      }

      id = R.id.org_type;
      TextView orgType = ViewBindings.findChildViewById(rootView, id);
      if (orgType == null) {
        break missingId;
      }

      id = R.id.org_type_view;
      LinearLayout orgTypeView = ViewBindings.findChildViewById(rootView, id);
      if (orgTypeView == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root class
      // throws ClassCastException.
      return new ActivityOrgManagerInfoEditBinding((LinearLayout) rootView, orgAdress,
          orgAdressView, orgDisbandView, orgInvoice, orgInvoiceView, orgName, orgNameView, orgType,
          orgTypeView);
    }
    // Only the first missing id is reported. For example, if both org_name and org_type are
    // absent, the message names org_name, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
