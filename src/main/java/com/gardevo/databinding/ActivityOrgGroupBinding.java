/*
 * Holds typed references to a layout containing two RecyclerView lists, a HintSideBar, a
 * description block and several text views, so callers reach them without their own lookups. Both
 * inflate methods inflate the layout and pass the root to bind. bind checks eight children by id
 * in a fixed order, stops at the first one absent and throws NullPointerException with that id's
 * resource name. Only when all are found does it cast the root and call the private constructor,
 * so every public field is non-null and set once.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.HintSideBar;

public final class ActivityOrgGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descLayoutView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final HintSideBar hintSideBar;

  @NonNull
  public final TextView invitePerson;

  @NonNull
  public final RecyclerView levelRecyclerView;

  @NonNull
  public final TextView linkPhoneView;

  @NonNull
  public final RecyclerView racyclerview;

  @NonNull
  public final TextView remarkView;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private ActivityOrgGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descLayoutView, @NonNull TextView descView,
      @NonNull HintSideBar hintSideBar, @NonNull TextView invitePerson,
      @NonNull RecyclerView levelRecyclerView, @NonNull TextView linkPhoneView,
      @NonNull RecyclerView racyclerview, @NonNull TextView remarkView) {
    this.rootView = rootView;
    this.descLayoutView = descLayoutView;
    this.descView = descView;
    this.hintSideBar = hintSideBar;
    this.invitePerson = invitePerson;
    this.levelRecyclerView = levelRecyclerView;
    this.linkPhoneView = linkPhoneView;
    this.racyclerview = racyclerview;
    this.remarkView = remarkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent-derived layout parameters; the caller must
    // add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches. Attaching is done
    // separately below, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_org_group, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.descLayoutView;
      LinearLayout descLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (descLayoutView == null) {
        break missingId;
      }

      id = R.id.descView;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.hintSideBar;
      // A view with this id but of another class throws ClassCastException at this assignment, not
      // the missing-view error.
      HintSideBar hintSideBar = ViewBindings.findChildViewById(rootView, id);
      if (hintSideBar == null) {
        break missingId;
      }

      id = R.id.invite_person;
      TextView invitePerson = ViewBindings.findChildViewById(rootView, id);
      if (invitePerson == null) {
        break missingId;
      }

      id = R.id.levelRecyclerView;
      RecyclerView levelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelRecyclerView == null) {
        break missingId;
      }

      id = R.id.linkPhoneView;
      TextView linkPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (linkPhoneView == null) {
        break missingId;
      }

      id = R.id.racyclerview;
      RecyclerView racyclerview = ViewBindings.findChildViewById(rootView, id);
      if (racyclerview == null) {
        break missingId;
      }

      id = R.id.remarkView;
      TextView remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      // The root is cast last, so its type is only checked once every child has been found.
      return new ActivityOrgGroupBinding((LinearLayout) rootView, descLayoutView, descView,
          hintSideBar, invitePerson, levelRecyclerView, linkPhoneView, racyclerview, remarkView);
    }
    // The id is turned back into its resource name, for example "com.gardevo:id/hintSideBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
