/*
 * Binds the fragment_chat_self_emoj_root layout, with a RelativeLayout root, to two radio buttons,
 * their group and a ViewPager. inflate creates the tree and passes its root to bind. bind finds
 * each child by id in a fixed order and builds the binding once all are found; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardevo.R;

public final class FragmentChatSelfEmojRootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both radio buttons are found from the root, not from radioGroup. findChildViewById searches
   * the whole subtree, so the lookup succeeds whether or not they are nested in the group.
   */
  @NonNull
  public final RadioButton radioEmoji;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSelf;

  @NonNull
  public final ViewPager viewpagerEmoj;

  private FragmentChatSelfEmojRootBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioEmoji, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioSelf, @NonNull ViewPager viewpagerEmoj) {
    this.rootView = rootView;
    this.radioEmoji = radioEmoji;
    this.radioGroup = radioGroup;
    this.radioSelf = radioSelf;
    this.viewpagerEmoj = viewpagerEmoj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSelfEmojRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSelfEmojRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attachment is a separate addView, so the view passed
    // to bind is the layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_self_emoj_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is radio_emoji, radioGroup, radio_self, viewpagerEmoj. For example, if both
   * radio buttons are missing, radio_emoji is the one reported.
   */
  @NonNull
  public static FragmentChatSelfEmojRootBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that gets reported.
    int id;
    missingId: {
      id = R.id.radio_emoji;
      RadioButton radioEmoji = ViewBindings.findChildViewById(rootView, id);
      if (radioEmoji == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_self;
      RadioButton radioSelf = ViewBindings.findChildViewById(rootView, id);
      if (radioSelf == null) {
        break missingId;
      }

      id = R.id.viewpagerEmoj;
      ViewPager viewpagerEmoj = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerEmoj == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new FragmentChatSelfEmojRootBinding((RelativeLayout) rootView, radioEmoji, radioGroup,
          radioSelf, viewpagerEmoj);
    }
    // getResourceName turns the last id tried into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
