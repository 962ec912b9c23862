/*
 * Gives typed access to the views of the activity_send_location layout: a MapView from the AMap
 * SDK, two ListViews, an EditText, a Button and several image and layout views. Creation goes
 * through inflate, which builds the layout and hands it to bind, or straight through bind on an
 * existing root. bind checks ten IDs one by one. It either returns a fully populated instance or
 * throws before any instance exists, so callers never get a partly bound object.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.gardevo.R;

// 发送位置界面
public final class ActivitySendLocationBinding implements ViewBinding {
  /**
   * This is a LinearLayout because bind casts the root to that type, and getRoot hands out this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backDetail;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ListView listView;

  /**
   * Only a reference is held here; the binding itself makes no lifecycle calls on the map.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView myPostionInMap;

  @NonNull
  public final ImageView resetTxt;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ListView titleSearch;

  private ActivitySendLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backDetail, @NonNull Button btnSure, @NonNull ListView listView,
      @NonNull MapView map, @NonNull ImageView myPostionInMap, @NonNull ImageView resetTxt,
      @NonNull EditText searchEditText, @NonNull LinearLayout searchView,
      @NonNull RelativeLayout titleLayout, @NonNull ListView titleSearch) {
    this.rootView = rootView;
    this.backDetail = backDetail;
    this.btnSure = btnSure;
    this.listView = listView;
    this.map = map;
    this.myPostionInMap = myPostionInMap;
    this.resetTxt = resetTxt;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.titleLayout = titleLayout;
    this.titleSearch = titleSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it.
    // Attaching is done separately so the same path serves both cases. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_send_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all ten checks: the first null breaks out with id
    // set to that view's ID, and only reaching the end returns an instance. Adding a view to the
    // layout means adding both a lookup here and a constructor argument in the same position.
    missingId: {
      id = R.id.back_detail;
      ImageView backDetail = ViewBindings.findChildViewById(rootView, id);
      if (backDetail == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.myPostionInMap;
      ImageView myPostionInMap = ViewBindings.findChildViewById(rootView, id);
      if (myPostionInMap == null) {
        break missingId;
      }

      id = R.id.resetTxt;
      ImageView resetTxt = ViewBindings.findChildViewById(rootView, id);
      if (resetTxt == null) {
        break missingId;
      }

      id = R.id.search_editText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_search;
      ListView titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      return new ActivitySendLocationBinding((LinearLayout) rootView, backDetail, btnSure, listView,
          map, myPostionInMap, resetTxt, searchEditText, searchView, titleLayout, titleSearch);
    }
    // This is reached only from a break, so id is the ID of the view that was not found. For
    // example, the message names search_editText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
