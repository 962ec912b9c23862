/*
 * Binds the activity_creat_group_search layout to typed fields. The inflate methods build the view
 * tree and pass its root to bind, and bind looks up 12 child views by id before calling the
 * private constructor. A missing view makes bind throw with the first absent id, so each view
 * field of a returned instance refers to a view that was found.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 选人
 */
public final class ActivityCreatGroupSearchBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView creatGroupCreat;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView deleteText;

  /**
   * Unlike in the group-selection binding, the text input here is found by id edit_text and must
   * be an EditText or a subclass.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TagFlowLayout historyTagsView;

  @NonNull
  public final ImageView imageView9;

  /**
   * Held as a plain View, so any view type with id line passes bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewContent;

  @NonNull
  public final LinearLayout searchContent;

  @NonNull
  public final LinearLayout searchHistoryContent;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has found.
   */
  private ActivityCreatGroupSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView creatGroupCreat,
      @NonNull ImageView delete, @NonNull ImageView deleteText, @NonNull EditText editText,
      @NonNull TagFlowLayout historyTagsView, @NonNull ImageView imageView9, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout recyclerViewContent,
      @NonNull LinearLayout searchContent, @NonNull LinearLayout searchHistoryContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.creatGroupCreat = creatGroupCreat;
    this.delete = delete;
    this.deleteText = deleteText;
    this.editText = editText;
    this.historyTagsView = historyTagsView;
    this.imageView9 = imageView9;
    this.line = line;
    this.recyclerView = recyclerView;
    this.recyclerViewContent = recyclerViewContent;
    this.searchContent = searchContent;
    this.searchHistoryContent = searchHistoryContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, and false makes inflate return the root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_creat_group_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because this call dereferences
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatGroupSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below. id keeps the id that failed.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.creat_group_creat;
      TextView creatGroupCreat = ViewBindings.findChildViewById(rootView, id);
      if (creatGroupCreat == null) {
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

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.search_content;
      LinearLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_history_content;
      LinearLayout searchHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryContent == null) {
        break missingId;
      }

      // Argument order must match the constructor. Four LinearLayouts and three ImageViews share
      // types, so a swap would compile but misbind.
      return new ActivityCreatGroupSearchBinding((ConstraintLayout) rootView, bottomView,
          creatGroupCreat, delete, deleteText, editText, historyTagsView, imageView9, line,
          recyclerView, recyclerViewContent, searchContent, searchHistoryContent);
    }
    // If bottom_view is found but creat_group_creat is not, id holds R.id.creat_group_creat here,
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
