/*
 * Binds the activity_attribute_card_group_edit layout: inflate builds the tree and bind finds
 * thirteen children by id and stores them in final fields, next to the RelativeLayout root kept
 * for getRoot. Four EditText fields and four CheckBox fields give callers direct access to text
 * and check states; the binding itself neither reads nor writes them. A failed lookup stops bind
 * and throws, so a returned binding has every field set.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityAttributeCardGroupEditBinding implements ViewBinding {
  /**
   * No public field exposes the root in this binding; only getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox autoJoin;

  @NonNull
  public final ImageView back;

  /**
   * Field names are the ids in camelCase, for example group_introduce becomes groupIntroduce and
   * group_nike becomes groupNike.
   */
  @NonNull
  public final EditText groupIntroduce;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final EditText groupNike;

  @NonNull
  public final EditText groupNotice;

  @NonNull
  public final CheckBox managerInvite;

  @NonNull
  public final CheckBox memberInvite;

  @NonNull
  public final LinearLayout myLayout;

  @NonNull
  public final CheckBox needAuth;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Called only from bind with the root and thirteen non-null views; several arguments share a
   * type, so swapping two EditTexts in the call would still compile but bind the wrong fields.
   */
  private ActivityAttributeCardGroupEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox autoJoin, @NonNull ImageView back, @NonNull EditText groupIntroduce,
      @NonNull EditText groupName, @NonNull EditText groupNike, @NonNull EditText groupNotice,
      @NonNull CheckBox managerInvite, @NonNull CheckBox memberInvite,
      @NonNull LinearLayout myLayout, @NonNull CheckBox needAuth, @NonNull TextView save,
      @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.autoJoin = autoJoin;
    this.back = back;
    this.groupIntroduce = groupIntroduce;
    this.groupName = groupName;
    this.groupNike = groupNike;
    this.groupNotice = groupNotice;
    this.managerInvite = managerInvite;
    this.memberInvite = memberInvite;
    this.myLayout = myLayout;
    this.needAuth = needAuth;
    this.save = save;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttributeCardGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttributeCardGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams; false stops the inflater from
    // attaching, which is handled just below.
    View root = inflater.inflate(R.layout.activity_attribute_card_group_edit, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays attached to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, but that is checked only by the cast in the final
   * constructor call; a missing child therefore surfaces as NullPointerException before a wrong
   * root type surfaces as ClassCastException.
   */
  @NonNull
  public static ActivityAttributeCardGroupEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Breaking out leaves id on the failed lookup; for example, with group_notice missing, the
    // seven lookups after it never run and the message names group_notice.
    missingId: {
      id = R.id.auto_join;
      CheckBox autoJoin = ViewBindings.findChildViewById(rootView, id);
      if (autoJoin == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.group_introduce;
      EditText groupIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (groupIntroduce == null) {
        break missingId;
      }

      id = R.id.group_name;
      EditText groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_nike;
      EditText groupNike = ViewBindings.findChildViewById(rootView, id);
      if (groupNike == null) {
        break missingId;
      }

      id = R.id.group_notice;
      EditText groupNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.manager_invite;
      CheckBox managerInvite = ViewBindings.findChildViewById(rootView, id);
      if (managerInvite == null) {
        break missingId;
      }

      id = R.id.member_invite;
      CheckBox memberInvite = ViewBindings.findChildViewById(rootView, id);
      if (memberInvite == null) {
        break missingId;
      }

      id = R.id.my_layout;
      LinearLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.need_auth;
      CheckBox needAuth = ViewBindings.findChildViewById(rootView, id);
      if (needAuth == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; this is the one cast of the
      // root in this method.
      return new ActivityAttributeCardGroupEditBinding((RelativeLayout) rootView, autoJoin, back,
          groupIntroduce, groupName, groupNike, groupNotice, managerInvite, memberInvite, myLayout,
          needAuth, save, title, titleLayout);
    }
    // id is assigned before every break, so it always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
