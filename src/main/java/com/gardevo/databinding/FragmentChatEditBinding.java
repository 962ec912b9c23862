/*
 * Binds the fragment_chat_edit layout to typed view references. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up fifteen child views by resource id and
 * passes them, with the root, to the private constructor. The resulting object keeps a final
 * reference to the root and to each of those children, so callers use fields instead of repeated
 * findViewById calls. If any id cannot be found, bind throws a NullPointerException naming the
 * first missing id, so a returned binding has every field set.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentChatEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind does not find it by id; it casts the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSendVoice;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView cleanQuote;

  @NonNull
  public final EmojiconEditText editEmojicon;

  @NonNull
  public final ImageView expression;

  @NonNull
  public final TextView getVoiceBtn;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView inputPlus;

  @NonNull
  public final RelativeLayout layoutCollect;

  @NonNull
  public final RelativeLayout moreSelectToDelete;

  @NonNull
  public final RelativeLayout moreSelectToOther;

  @NonNull
  public final LinearLayout moreShareEdtLayout;

  @NonNull
  public final TextView quoteChat;

  @NonNull
  public final RelativeLayout quoteLayout;

  @NonNull
  public final TextView send;

  /**
   * The constructor is private and only bind calls it, so every instance has passed all fifteen
   * lookups; the constructor itself only stores its arguments.
   */
  private FragmentChatEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSendVoice,
      @NonNull CheckBox checkBox, @NonNull ImageView cleanQuote,
      @NonNull EmojiconEditText editEmojicon, @NonNull ImageView expression,
      @NonNull TextView getVoiceBtn, @NonNull LinearLayout inputLayout,
      @NonNull ImageView inputPlus, @NonNull RelativeLayout layoutCollect,
      @NonNull RelativeLayout moreSelectToDelete, @NonNull RelativeLayout moreSelectToOther,
      @NonNull LinearLayout moreShareEdtLayout, @NonNull TextView quoteChat,
      @NonNull RelativeLayout quoteLayout, @NonNull TextView send) {
    this.rootView = rootView;
    this.btnSendVoice = btnSendVoice;
    this.checkBox = checkBox;
    this.cleanQuote = cleanQuote;
    this.editEmojicon = editEmojicon;
    this.expression = expression;
    this.getVoiceBtn = getVoiceBtn;
    this.inputLayout = inputLayout;
    this.inputPlus = inputPlus;
    this.layoutCollect = layoutCollect;
    this.moreSelectToDelete = moreSelectToDelete;
    this.moreSelectToOther = moreSelectToOther;
    this.moreShareEdtLayout = moreShareEdtLayout;
    this.quoteChat = quoteChat;
    this.quoteLayout = quoteLayout;
    this.send = send;
  }

  /**
   * Returns the same root that bind received, typed as RelativeLayout, so callers need no cast to
   * use or attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, and the root is
   * left detached.
   */
  @NonNull
  public static FragmentChatEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false. With a non-null parent it still uses that parent to
    // create the root's layout params, and the call returns the layout's own root, which is what
    // bind expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_chat_edit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView (not rootView itself) for each required id in the order shown, and
   * stops at the first one that is missing.
   */
  @NonNull
  public static FragmentChatEditBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that gets reported.
    int id;
    // The labeled block has two exits. Success returns from inside it, and any failed lookup
    // breaks out to the throw after it. Because the lookups run in a fixed order, only the first
    // missing view is reported when several are absent.
    missingId: {
      id = R.id.btn_send_voice;
      ImageView btnSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVoice == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cleanQuote;
      ImageView cleanQuote = ViewBindings.findChildViewById(rootView, id);
      if (cleanQuote == null) {
        break missingId;
      }

      id = R.id.editEmojicon;
      EmojiconEditText editEmojicon = ViewBindings.findChildViewById(rootView, id);
      if (editEmojicon == null) {
        break missingId;
      }

      id = R.id.expression;
      ImageView expression = ViewBindings.findChildViewById(rootView, id);
      if (expression == null) {
        break missingId;
      }

      id = R.id.getVoiceBtn;
      TextView getVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (getVoiceBtn == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_plus;
      ImageView inputPlus = ViewBindings.findChildViewById(rootView, id);
      if (inputPlus == null) {
        break missingId;
      }

      id = R.id.layoutCollect;
      RelativeLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.moreSelectToDelete;
      RelativeLayout moreSelectToDelete = ViewBindings.findChildViewById(rootView, id);
      if (moreSelectToDelete == null) {
        break missingId;
      }

      id = R.id.moreSelectToOther;
      RelativeLayout moreSelectToOther = ViewBindings.findChildViewById(rootView, id);
      if (moreSelectToOther == null) {
        break missingId;
      }

      id = R.id.moreShareEdtLayout;
      LinearLayout moreShareEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreShareEdtLayout == null) {
        break missingId;
      }

      id = R.id.quoteChat;
      TextView quoteChat = ViewBindings.findChildViewById(rootView, id);
      if (quoteChat == null) {
        break missingId;
      }

      id = R.id.quoteLayout;
      RelativeLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a RelativeLayout fails with
      // ClassCastException, and only after all fifteen lookups have succeeded.
      return new FragmentChatEditBinding((RelativeLayout) rootView, btnSendVoice, checkBox,
          cleanQuote, editEmojicon, expression, getVoiceBtn, inputLayout, inputPlus, layoutCollect,
          moreSelectToDelete, moreSelectToOther, moreShareEdtLayout, quoteChat, quoteLayout, send);
    }
    // getResourceName turns the last id tried into a package:type/entry string. For example, if
    // checkBox is absent, the loop stops right after setting id to R.id.checkBox, and the message
    // ends in id/checkBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
