/*
 * Gives typed, non-null references to the views of the fragment_my_friend_ysy_new layout. Callers
 * get an instance from an inflate overload, which builds the view tree and passes its root to
 * bind, or they call bind directly on a tree that is already inflated. bind resolves each required
 * child id in a fixed order and throws on the first one that is absent. Every constructed binding
 * therefore has all eleven public view fields set, and one of them is the root itself.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.activity.activity_main.mail_list.OrganizeChooseView;
import com.gardevo.activity.activity_main.mail_list.OrganizeListView;
import com.gardevo.widget.HintSideBar;

public final class FragmentMyFriendYsyNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout1;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final HintSideBar hintSideBar;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here rather than
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout layoutMyFriend;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final OrganizeListView organizeListView;

  @NonNull
  public final SwipeRefreshLayout reflushView;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final OrganizeChooseView titleBar;

  /**
   * Private so that instances come only from bind, which checks every argument before calling it.
   */
  private FragmentMyFriendYsyNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout1, @NonNull LinearLayout errorView,
      @NonNull HintSideBar hintSideBar, @NonNull ImageView imgEmpty,
      @NonNull RelativeLayout layoutMyFriend, @NonNull ProgressBar loadingProgressBar,
      @NonNull OrganizeListView organizeListView, @NonNull SwipeRefreshLayout reflushView,
      @NonNull RecyclerView rvUserList, @NonNull TextView textEmpty,
      @NonNull OrganizeChooseView titleBar) {
    this.rootView = rootView;
    this.emptyLayout1 = emptyLayout1;
    this.errorView = errorView;
    this.hintSideBar = hintSideBar;
    this.imgEmpty = imgEmpty;
    this.layoutMyFriend = layoutMyFriend;
    this.loadingProgressBar = loadingProgressBar;
    this.organizeListView = organizeListView;
    this.reflushView = reflushView;
    this.rvUserList = rvUserList;
    this.textEmpty = textEmpty;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, and the
   * tree is left detached.
   */
  @NonNull
  public static FragmentMyFriendYsyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFriendYsyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_friend_ysy_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view among the descendants of rootView. id is updated before every
   * lookup, so a null result breaks out of the labeled block with id still naming the view that
   * was not found.
   */
  @NonNull
  public static FragmentMyFriendYsyNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout1;
      LinearLayout emptyLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout1 == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.hintSideBar;
      HintSideBar hintSideBar = ViewBindings.findChildViewById(rootView, id);
      if (hintSideBar == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // No lookup for this field: the root serves as layoutMyFriend. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout layoutMyFriend = (RelativeLayout) rootView;

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.organizeListView;
      OrganizeListView organizeListView = ViewBindings.findChildViewById(rootView, id);
      if (organizeListView == null) {
        break missingId;
      }

      id = R.id.reflushView;
      SwipeRefreshLayout reflushView = ViewBindings.findChildViewById(rootView, id);
      if (reflushView == null) {
        break missingId;
      }

      id = R.id.rv_userList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.title_bar;
      OrganizeChooseView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentMyFriendYsyNewBinding((RelativeLayout) rootView, emptyLayout1, errorView,
          hintSideBar, imgEmpty, layoutMyFriend, loadingProgressBar, organizeListView, reflushView,
          rvUserList, textEmpty, titleBar);
    }
    // Reached only through a break. For example, if emptyLayout1 is found but error_view is not,
    // id equals R.id.error_view, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
