/*
 * Binds the include_company_list layout, which is inflated straight into a parent the caller
 * supplies rather than into a tree of its own. That parent becomes the binding's root. bind finds
 * the blank view, the count label and the list beneath it, throwing on the first id that is
 * absent.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class IncludeCompanyListBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view passed to bind, kept as a plain View because it is
   * never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View blankView;

  @NonNull
  public final TextView companyCountView;

  @NonNull
  public final RecyclerView orgList;

  private IncludeCompanyListBinding(@NonNull View rootView, @NonNull View blankView,
      @NonNull TextView companyCountView, @NonNull RecyclerView orgList) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.companyCountView = companyCountView;
    this.orgList = orgList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime as well as by annotation, because the layout's views are added to parent
    // and parent is then searched by bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent, and bind searches parent itself.
    inflater.inflate(R.layout.include_company_list, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeCompanyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blankView;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.companyCountView;
      TextView companyCountView = ViewBindings.findChildViewById(rootView, id);
      if (companyCountView == null) {
        break missingId;
      }

      id = R.id.orgList;
      RecyclerView orgList = ViewBindings.findChildViewById(rootView, id);
      if (orgList == null) {
        break missingId;
      }

      return new IncludeCompanyListBinding(rootView, blankView, companyCountView, orgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
