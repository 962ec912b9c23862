/*
 * Binds the activity_test layout to public final fields. Its LinearLayout root contains three
 * buttons, the GroupHead and ScreenView widgets, a nested LinearLayout, a RecyclerView, a plain
 * View and a WebView. Both inflate overloads inflate the layout and pass its root to bind, which
 * resolves the children by id one after another and stops at the first one that is absent.
 * toCutLayout differs from the others: it is the root itself rather than a looked-up child, so it
 * and getRoot refer to the same object. A returned binding has every field set.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.GroupHead;
import com.gardevo.widget.ScreenView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCleck;

  @NonNull
  public final Button btnToChat;

  @NonNull
  public final Button btnWrite;

  @NonNull
  public final GroupHead groupHead;

  @NonNull
  public final LinearLayout layoutFragment;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScreenView screenView;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout toCutLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final WebView webview;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnCleck,
      @NonNull Button btnToChat, @NonNull Button btnWrite, @NonNull GroupHead groupHead,
      @NonNull LinearLayout layoutFragment, @NonNull RecyclerView recycler,
      @NonNull ScreenView screenView, @NonNull LinearLayout toCutLayout, @NonNull View topView,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnCleck = btnCleck;
    this.btnToChat = btnToChat;
    this.btnWrite = btnWrite;
    this.groupHead = groupHead;
    this.layoutFragment = layoutFragment;
    this.recycler = recycler;
    this.screenView = screenView;
    this.toCutLayout = toCutLayout;
    this.topView = topView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root, so bind receives it.
    // Attaching is done afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the view that failed. For
    // instance, if groupHead is missing after the three buttons were found, id is R.id.groupHead
    // and that name appears in the exception.
    missingId: {
      id = R.id.btnCleck;
      Button btnCleck = ViewBindings.findChildViewById(rootView, id);
      if (btnCleck == null) {
        break missingId;
      }

      id = R.id.btnToChat;
      Button btnToChat = ViewBindings.findChildViewById(rootView, id);
      if (btnToChat == null) {
        break missingId;
      }

      id = R.id.btnWrite;
      Button btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.groupHead;
      GroupHead groupHead = ViewBindings.findChildViewById(rootView, id);
      if (groupHead == null) {
        break missingId;
      }

      id = R.id.layoutFragment;
      LinearLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.screenView;
      ScreenView screenView = ViewBindings.findChildViewById(rootView, id);
      if (screenView == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup and no null check, so id still holds
      // R.id.screenView here. This cast, like the one at construction, requires a LinearLayout
      // root.
      LinearLayout toCutLayout = (LinearLayout) rootView;

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, btnCleck, btnToChat, btnWrite,
          groupHead, layoutFragment, recycler, screenView, toCutLayout, topView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
