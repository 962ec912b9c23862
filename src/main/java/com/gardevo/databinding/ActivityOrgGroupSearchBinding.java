/*
 * Keeps typed references to a layout with a search EditText, an image, two RecyclerView lists, a
 * HintSideBar and several text views. The inflate methods build the layout and defer to bind. bind
 * looks up ten children in a fixed order and throws NullPointerException naming the first one
 * absent; only a full set reaches the private constructor, so each public field is non-null. The
 * ids from descLayoutView through remarkView match those bound by ActivityOrgGroupBinding, with
 * image1 and search_editText added.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.HintSideBar;

public final class ActivityOrgGroupSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descLayoutView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final HintSideBar hintSideBar;

  @NonNull
  public final ImageView image1;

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
   * Bound from search_editText. bind checks it last, so its absence is reported only when every
   * earlier child is present.
   */
  @NonNull
  public final EditText searchEditText;

  /**
   * Private, so instances exist only after bind has found all ten children.
   */
  private ActivityOrgGroupSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descLayoutView, @NonNull TextView descView,
      @NonNull HintSideBar hintSideBar, @NonNull ImageView image1,
      @NonNull TextView invitePerson, @NonNull RecyclerView levelRecyclerView,
      @NonNull TextView linkPhoneView, @NonNull RecyclerView racyclerview,
      @NonNull TextView remarkView, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.descLayoutView = descLayoutView;
    this.descView = descView;
    this.hintSideBar = hintSideBar;
    this.image1 = image1;
    this.invitePerson = invitePerson;
    this.levelRecyclerView = levelRecyclerView;
    this.linkPhoneView = linkPhoneView;
    this.racyclerview = racyclerview;
    this.remarkView = remarkView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent to turn them into
    // layout parameters, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters, but attaching is left to the next step, so the
    // returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_org_group_search, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgGroupSearchBinding bind(@NonNull View rootView) {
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
      // The lookup's result is cast to HintSideBar at this assignment. A view with this id but of
      // another class throws ClassCastException instead of the missing-view error.
      HintSideBar hintSideBar = ViewBindings.findChildViewById(rootView, id);
      if (hintSideBar == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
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

      id = R.id.search_editText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups; a root of another type
      // throws ClassCastException.
      return new ActivityOrgGroupSearchBinding((LinearLayout) rootView, descLayoutView, descView,
          hintSideBar, image1, invitePerson, levelRecyclerView, linkPhoneView, racyclerview,
          remarkView, searchEditText);
    }
    // The message carries the resource name, for example "Missing required view with ID:
    // com.gardevo:id/search_editText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
