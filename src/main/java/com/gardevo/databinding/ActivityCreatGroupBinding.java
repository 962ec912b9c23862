/*
 * Holds typed references to the views of the activity_creat_group layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which looks up 29 child
 * views by id and only then calls the private constructor. If any lookup fails, bind throws
 * instead of returning a partial object, so each view field of a returned instance refers to a
 * view that was found. The instance keeps no other state, and its fields are final and set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.GroupHead;
import com.gardevo.widget.HintSideBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 选人
 */
public final class ActivityCreatGroupBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backSelect;

  @NonNull
  public final TextView creatGroupCreat;

  @NonNull
  public final LinearLayout creatGroupOrgRecyclerContentView;

  @NonNull
  public final RecyclerView creatGroupOrgRecyclerView;

  @NonNull
  public final RecyclerView creatGroupPersonRecyclerView;

  /**
   * Typed as the project's HintSideBar, so the view with id creat_group_side_bar must be that
   * class or a subclass.
   */
  @NonNull
  public final HintSideBar creatGroupSideBar;

  @NonNull
  public final LinearLayout createTabView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView deleteText;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final GroupHead groupHead;

  /**
   * TagFlowLayout comes from the com.zhy flowlayout library, so the view with id history_tags_view
   * must be one.
   */
  @NonNull
  public final TagFlowLayout historyTagsView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RecyclerView levelRecyclerView;

  /**
   * Held as a plain View, so any view type with id line1 satisfies bind. The same holds for line2
   * and searchLeftLine.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView orderByOrgTab;

  @NonNull
  public final TextView orderByPersonTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewContent;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout searchHistoryContent;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final View searchLeftLine;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView selecteAGroup;

  @NonNull
  public final RecyclerView selectedContactsRecyclerView;

  /**
   * Held as an EditText, so the view with id textView14 must be an EditText or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText textView14;

  @NonNull
  public final LinearLayout topContentView;

  /**
   * Private, so instances come only from bind, which passes only views it has already found. It
   * stores the arguments and makes no checks of its own.
   */
  private ActivityCreatGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backSelect,
      @NonNull TextView creatGroupCreat, @NonNull LinearLayout creatGroupOrgRecyclerContentView,
      @NonNull RecyclerView creatGroupOrgRecyclerView,
      @NonNull RecyclerView creatGroupPersonRecyclerView, @NonNull HintSideBar creatGroupSideBar,
      @NonNull LinearLayout createTabView, @NonNull ImageView delete, @NonNull ImageView deleteText,
      @NonNull TextView emptyView, @NonNull GroupHead groupHead,
      @NonNull TagFlowLayout historyTagsView, @NonNull ImageView imageView9,
      @NonNull RecyclerView levelRecyclerView, @NonNull View line1, @NonNull View line2,
      @NonNull TextView orderByOrgTab, @NonNull TextView orderByPersonTab,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout recyclerViewContent,
      @NonNull ImageView rightArrow, @NonNull LinearLayout searchHistoryContent,
      @NonNull LinearLayout searchLayout, @NonNull View searchLeftLine,
      @NonNull LinearLayout selectLayout, @NonNull TextView selecteAGroup,
      @NonNull RecyclerView selectedContactsRecyclerView, @NonNull EditText textView14,
      @NonNull LinearLayout topContentView) {
    this.rootView = rootView;
    this.backSelect = backSelect;
    this.creatGroupCreat = creatGroupCreat;
    this.creatGroupOrgRecyclerContentView = creatGroupOrgRecyclerContentView;
    this.creatGroupOrgRecyclerView = creatGroupOrgRecyclerView;
    this.creatGroupPersonRecyclerView = creatGroupPersonRecyclerView;
    this.creatGroupSideBar = creatGroupSideBar;
    this.createTabView = createTabView;
    this.delete = delete;
    this.deleteText = deleteText;
    this.emptyView = emptyView;
    this.groupHead = groupHead;
    this.historyTagsView = historyTagsView;
    this.imageView9 = imageView9;
    this.levelRecyclerView = levelRecyclerView;
    this.line1 = line1;
    this.line2 = line2;
    this.orderByOrgTab = orderByOrgTab;
    this.orderByPersonTab = orderByPersonTab;
    this.recyclerView = recyclerView;
    this.recyclerViewContent = recyclerViewContent;
    this.rightArrow = rightArrow;
    this.searchHistoryContent = searchHistoryContent;
    this.searchLayout = searchLayout;
    this.searchLeftLine = searchLeftLine;
    this.selectLayout = selectLayout;
    this.selecteAGroup = selecteAGroup;
    this.selectedContactsRecyclerView = selectedContactsRecyclerView;
    this.textView14 = textView14;
    this.topContentView = topContentView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is not
   * attached to any view.
   */
  @NonNull
  public static ActivityCreatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static ActivityCreatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false keeps
    // inflate returning the inflated root rather than parent, and that root is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_creat_group, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the same root object that bind receives and that
      // getRoot later returns.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order and stops at the first id it cannot find. Each local's
   * declared type must match the view found, and the final cast needs a ConstraintLayout root. A
   * mismatch throws ClassCastException, not the NullPointerException used for missing ids.
   */
  @NonNull
  public static ActivityCreatGroupBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // The labeled block lets any failed lookup jump to the error path below with one break,
    // without nested ifs. The success path returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.back_select;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // has it.
      TextView backSelect = ViewBindings.findChildViewById(rootView, id);
      if (backSelect == null) {
        break missingId;
      }

      id = R.id.creat_group_creat;
      TextView creatGroupCreat = ViewBindings.findChildViewById(rootView, id);
      if (creatGroupCreat == null) {
        break missingId;
      }

      id = R.id.creat_group_org_recycler_content_view;
      LinearLayout creatGroupOrgRecyclerContentView = ViewBindings.findChildViewById(rootView, id);
      if (creatGroupOrgRecyclerContentView == null) {
        break missingId;
      }

      id = R.id.creat_group_org_recycler_view;
      RecyclerView creatGroupOrgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (creatGroupOrgRecyclerView == null) {
        break missingId;
      }

      id = R.id.creat_group_person_recycler_view;
      RecyclerView creatGroupPersonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (creatGroupPersonRecyclerView == null) {
        break missingId;
      }

      id = R.id.creat_group_side_bar;
      HintSideBar creatGroupSideBar = ViewBindings.findChildViewById(rootView, id);
      if (creatGroupSideBar == null) {
        break missingId;
      }

      id = R.id.create_tab_view;
      LinearLayout createTabView = ViewBindings.findChildViewById(rootView, id);
      if (createTabView == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_text;
      ImageView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.groupHead;
      GroupHead groupHead = ViewBindings.findChildViewById(rootView, id);
      if (groupHead == null) {
        break missingId;
      }

      id = R.id.history_tags_view;
      TagFlowLayout historyTagsView = ViewBindings.findChildViewById(rootView, id);
      if (historyTagsView == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.level_recycler_view;
      RecyclerView levelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelRecyclerView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.order_by_org_tab;
      TextView orderByOrgTab = ViewBindings.findChildViewById(rootView, id);
      if (orderByOrgTab == null) {
        break missingId;
      }

      id = R.id.order_by_person_tab;
      TextView orderByPersonTab = ViewBindings.findChildViewById(rootView, id);
      if (orderByPersonTab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_content;
      LinearLayout recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.search_history_content;
      LinearLayout searchHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryContent == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_left_line;
      View searchLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLeftLine == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selecte_a_group;
      TextView selecteAGroup = ViewBindings.findChildViewById(rootView, id);
      if (selecteAGroup == null) {
        break missingId;
      }

      id = R.id.selected_contacts_recycler_view;
      RecyclerView selectedContactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedContactsRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView14;
      EditText textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.top_content_view;
      LinearLayout topContentView = ViewBindings.findChildViewById(rootView, id);
      if (topContentView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Several parameters share a type (six
      // RecyclerViews, seven LinearLayouts), so a swapped argument would still compile but bind
      // the wrong view to a field. The order must follow the constructor.
      return new ActivityCreatGroupBinding((ConstraintLayout) rootView, backSelect, creatGroupCreat,
          creatGroupOrgRecyclerContentView, creatGroupOrgRecyclerView,
          creatGroupPersonRecyclerView, creatGroupSideBar, createTabView, delete, deleteText,
          emptyView, groupHead, historyTagsView, imageView9, levelRecyclerView, line1, line2,
          orderByOrgTab, orderByPersonTab, recyclerView, recyclerViewContent, rightArrow,
          searchHistoryContent, searchLayout, searchLeftLine, selectLayout, selecteAGroup,
          selectedContactsRecyclerView, textView14, topContentView);
    }
    // Turns the failed id into its full resource name. For example, if back_select is found but
    // creat_group_creat is not, id still equals R.id.creat_group_creat here, and the message ends
    // with that resource's name. The local may share the label's name because Java keeps labels in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
