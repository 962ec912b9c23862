/*
 * Wraps the activity_main2 layout so each required child view can be reached as a typed final
 * field instead of through repeated findViewById calls. Both inflate overloads build the view tree
 * and hand its root to bind, which is the only caller of the private constructor. bind looks up
 * nine ids in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name, so a returned binding never holds a null field. The root passed to bind must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardevo.R;

public final class ActivityMain2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view handed to bind, not a looked-up
   * child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatRoom;

  @NonNull
  public final TextView contactsList;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView my;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView unreadMain;

  /**
   * Declared as ViewPager, so the view under view_pager must be a ViewPager or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityMain2Binding(@NonNull RelativeLayout rootView, @NonNull TextView chatRoom,
      @NonNull TextView contactsList, @NonNull View line, @NonNull LinearLayout menu,
      @NonNull TextView message, @NonNull TextView my, @NonNull TextView redPoint,
      @NonNull TextView unreadMain, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chatRoom = chatRoom;
    this.contactsList = contactsList;
    this.line = line;
    this.menu = menu;
    this.message = message;
    this.my = my;
    this.redPoint = redPoint;
    this.unreadMain = unreadMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent. A non-null parent still supplies layout params for that root, and the
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this labeled block by break means a lookup failed, and id then holds the failing id.
    // For example, if chat_room is found but contacts_list is not, id equals R.id.contacts_list
    // when the block exits, and the message names that view. Ids after it are never looked up.
    missingId: {
      id = R.id.chat_room;
      // findChildViewById searches the root's descendants but not the root itself.
      TextView chatRoom = ViewBindings.findChildViewById(rootView, id);
      if (chatRoom == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      TextView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.my;
      TextView my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      id = R.id.red_point;
      TextView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.unread_main;
      TextView unreadMain = ViewBindings.findChildViewById(rootView, id);
      if (unreadMain == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityMain2Binding((RelativeLayout) rootView, chatRoom, contactsList, line, menu,
          message, my, redPoint, unreadMain, viewPager);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
