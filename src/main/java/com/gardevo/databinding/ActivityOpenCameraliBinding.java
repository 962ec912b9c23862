/*
 * Holds typed references to a layout with a map view, a list, text fields, images and a
 * LinearLayout search bar, so callers avoid repeated id lookups. Both inflate methods inflate the
 * layout and hand its root to bind. bind resolves each child in a fixed order, stops at the first
 * absent one and throws with its resource name; otherwise it builds the binding through the
 * private constructor. Because construction only happens after every lookup succeeds, every public
 * field is non-null. The root view is reachable twice, through getRoot and through the public
 * rootView field.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.gardevo.R;

public final class ActivityOpenCameraliBinding implements ViewBinding {
  /**
   * Outermost view returned by getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout locaitonLayout;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView myLocation;

  @NonNull
  public final TextView myLocationRamark;

  @NonNull
  public final ImageView myPostionInMap;

  @NonNull
  public final ImageView rightimg;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same view as root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Private, so that instances only come from bind after every child has been found.
   */
  private ActivityOpenCameraliBinding(@NonNull RelativeLayout root, @NonNull Button button,
      @NonNull ListView listView, @NonNull RelativeLayout locaitonLayout, @NonNull MapView map,
      @NonNull TextView myLocation, @NonNull TextView myLocationRamark,
      @NonNull ImageView myPostionInMap, @NonNull ImageView rightimg,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout searchView) {
    this.root = root;
    this.button = button;
    this.listView = listView;
    this.locaitonLayout = locaitonLayout;
    this.map = map;
    this.myLocation = myLocation;
    this.myLocationRamark = myLocationRamark;
    this.myPostionInMap = myPostionInMap;
    this.rightimg = rightimg;
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOpenCameraliBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from for the root, and
    // the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenCameraliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching here lets the inflater give the root layout parameters
    // suited to that parent. Attachment, if requested, happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_open_camerali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenCameraliBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.locaiton_layout;
      RelativeLayout locaitonLayout = ViewBindings.findChildViewById(rootView, id);
      if (locaitonLayout == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.myLocation;
      TextView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.myLocation_ramark;
      TextView myLocationRamark = ViewBindings.findChildViewById(rootView, id);
      if (myLocationRamark == null) {
        break missingId;
      }

      id = R.id.myPostionInMap;
      ImageView myPostionInMap = ViewBindings.findChildViewById(rootView, id);
      if (myPostionInMap == null) {
        break missingId;
      }

      id = R.id.rightimg;
      ImageView rightimg = ViewBindings.findChildViewById(rootView, id);
      if (rightimg == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before searchView is checked. If both are wrong, the cast error is the
      // one that surfaces.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ActivityOpenCameraliBinding((RelativeLayout) rootView, button, listView,
          locaitonLayout, map, myLocation, myLocationRamark, myPostionInMap, rightimg, rootView_,
          searchView);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.gardevo:id/map".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
