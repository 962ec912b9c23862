/*
 * Binds the fragment_chat_plus layout, with a RelativeLayout root, to typed references for a
 * RecyclerView and a ViewPager. inflate creates the tree and passes its root to bind. bind finds
 * both children by id, then builds the binding, or throws a NullPointerException naming the id it
 * could not find.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardevo.R;

public final class FragmentChatPlusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView btnPlusItem;

  @NonNull
  public final ViewPager viewpager;

  private FragmentChatPlusBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView btnPlusItem, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnPlusItem = btnPlusItem;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the returned view is the layout's root. With a
    // non-null parent, the inflater still uses it to create the root's layout params.
    View root = inflater.inflate(R.layout.fragment_chat_plus, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnPlusItem before viewpager. If both are missing, the error names btnPlusItem, because
   * the search stops at the first miss.
   */
  @NonNull
  public static FragmentChatPlusBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that gets reported.
    int id;
    missingId: {
      id = R.id.btnPlusItem;
      RecyclerView btnPlusItem = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusItem == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after
      // both lookups have passed.
      return new FragmentChatPlusBinding((RelativeLayout) rootView, btnPlusItem, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
