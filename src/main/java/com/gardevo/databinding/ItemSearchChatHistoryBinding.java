/*
 * Binds the item_search_chat_history layout, a LinearLayout root with three TextViews and one
 * ImageView, to final fields. Both inflate methods go through bind, which checks the ids in the
 * order fileName, imageIiew, itemTime, txtContent and throws on the first one absent. When all
 * four are found, it returns an instance holding them together with the root.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ItemSearchChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  /**
   * The id searched is R.id.imageIiew, spelled as here.
   */
  @NonNull
  public final ImageView imageIiew;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView txtContent;

  /**
   * Private; bind is the only caller and passes the views in parameter order, where the three
   * TextView parameters could be swapped without a compile error.
   */
  private ItemSearchChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileName, @NonNull ImageView imageIiew, @NonNull TextView itemTime,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.imageIiew = imageIiew;
    this.itemTime = itemTime;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the layout root; the parent only provides layout parameters
    // until addView runs.
    View root = inflater.inflate(R.layout.item_search_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChatHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If several views are missing, the exception names the earliest in lookup order; for example,
    // missing itemTime and txtContent reports itemTime.
    missingId: {
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageIiew;
      ImageView imageIiew = ViewBindings.findChildViewById(rootView, id);
      if (imageIiew == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new ItemSearchChatHistoryBinding((LinearLayout) rootView, fileName, imageIiew,
          itemTime, txtContent);
    }
    // The id left from the failed lookup is turned into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
