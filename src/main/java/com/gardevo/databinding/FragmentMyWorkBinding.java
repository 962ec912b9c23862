/*
 * Holds direct references to the views of the fragment_my_work layout. These include two
 * SwipeRefreshLayout containers and two RecyclerView lists that are told apart only by their ids.
 * inflate turns the layout into a tree and passes the root to bind, and bind may also be called on
 * its own for a tree that already exists. bind requires all thirteen ids, checked in a fixed
 * order, and throws on the first one it cannot find, so a returned binding never has an unset
 * field.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardevo.R;
import com.gardevo.activity.activity_main.mail_list.OrganizeChooseView;
import com.gardevo.activity.activity_main.mail_list.OrganizeListView;

public final class FragmentMyWorkBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the given view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager bannerPager;

  /**
   * Found by R.id.contentLayout. It is separate from refreshView below, which is found by
   * R.id.refresh_view.
   */
  @NonNull
  public final SwipeRefreshLayout contentLayout;

  @NonNull
  public final TextView guanli;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Looked up by R.id.mylist. recyclerView below is a second list with its own id.
   */
  @NonNull
  public final RecyclerView mylist;

  @NonNull
  public final OrganizeListView organizeListView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView title1;

  @NonNull
  public final OrganizeChooseView titleLayout;

  @NonNull
  public final FrameLayout view1;

  /**
   * Reached only from bind, once every view has been found.
   */
  private FragmentMyWorkBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager bannerPager,
      @NonNull SwipeRefreshLayout contentLayout, @NonNull TextView guanli,
      @NonNull ImageView image2, @NonNull ImageView imgEmpty, @NonNull RecyclerView mylist,
      @NonNull OrganizeListView organizeListView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull TextView textEmpty,
      @NonNull TextView title1, @NonNull OrganizeChooseView titleLayout,
      @NonNull FrameLayout view1) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.contentLayout = contentLayout;
    this.guanli = guanli;
    this.image2 = image2;
    this.imgEmpty = imgEmpty;
    this.mylist = mylist;
    this.organizeListView = organizeListView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.textEmpty = textEmpty;
    this.title1 = title1;
    this.titleLayout = titleLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, if any, only provides layout params, and attaching
    // happens through addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view among the descendants of rootView, setting id before every lookup so that a
   * null result exits the labeled block with the failing id still held. No field is filled from
   * the root itself, so every public view lies below the root.
   */
  @NonNull
  public static FragmentMyWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerPager;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      SwipeRefreshLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guanli;
      TextView guanli = ViewBindings.findChildViewById(rootView, id);
      if (guanli == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.mylist;
      RecyclerView mylist = ViewBindings.findChildViewById(rootView, id);
      if (mylist == null) {
        break missingId;
      }

      id = R.id.organizeListView;
      OrganizeListView organizeListView = ViewBindings.findChildViewById(rootView, id);
      if (organizeListView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      OrganizeChooseView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      FrameLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // This cast is the only type check on rootView. A root that is not a RelativeLayout fails
      // with ClassCastException, but only after all thirteen lookups have succeeded.
      return new FragmentMyWorkBinding((RelativeLayout) rootView, bannerPager, contentLayout,
          guanli, image2, imgEmpty, mylist, organizeListView, recyclerView, refreshView, textEmpty,
          title1, titleLayout, view1);
    }
    // Runs only after a break. For example, with bannerPager present and contentLayout absent, id
    // is R.id.contentLayout, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
