/*
 * Wires the views of the AttributeCardFriendActivity layout into the activity's fields, and sends
 * clicks on six of them to its single onViewClicked method. The constructor finds each view by id
 * under a source view and casts it to the field's type. For each clickable view it also keeps the
 * View in a private field so unbind can later detach the listener. unbind reverses all of this and
 * may run only once per binding.
 */
package com.gardevo.activity.activity_user_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;

public class AttributeCardFriendActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private AttributeCardFriendActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other five *Clickable fields follow the
   * same pattern.
   */
  private View backClickable;

  private View avatarClickable;

  private View chatClickable;

  private View addDeleteClickable;

  private View setRemarkNameClickable;

  private View toZCodeClickable;

  public AttributeCardFriendActivity_ViewBinding(AttributeCardFriendActivity target) {
    // Searches from the window's decor view, so every required id must already be in the
    // activity's content; this means it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AttributeCardFriendActivity_ViewBinding(final AttributeCardFriendActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and puts this description, naming the field and
    // the method, into the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickable = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; all six
    // listeners pass the clicked view to the same handler, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.remarkUser = Utils.findRequiredViewAsType(source, R.id.remarkUser, "field 'remarkUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat, "field 'chat' and method 'onViewClicked'");
    target.chat = Utils.castView(view, R.id.chat, "field 'chat'", TextView.class);
    chatClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootOrgName = Utils.findRequiredViewAsType(source, R.id.rootOrgName, "field 'rootOrgName'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.friend_set = Utils.findRequiredViewAsType(source, R.id.friend_set, "field 'friend_set'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_delete, "field 'addDelete' and method 'onViewClicked'");
    target.addDelete = Utils.castView(view, R.id.add_delete, "field 'addDelete'", TextView.class);
    addDeleteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // root_layout is stored as a plain View, with no cast.
    target.root_layout = Utils.findRequiredView(source, R.id.root_layout, "field 'root_layout'");
    target.call_phone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'call_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setRemarkName, "field 'setRemarkName' and method 'onViewClicked'");
    target.setRemarkName = Utils.castView(view, R.id.setRemarkName, "field 'setRemarkName'", RelativeLayout.class);
    setRemarkNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toZCode, "field 'toZCode' and method 'onViewClicked'");
    target.toZCode = Utils.castView(view, R.id.toZCode, "field 'toZCode'", ImageView.class);
    toZCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userOrgPhoto = Utils.findRequiredViewAsType(source, R.id.userOrgPhoto, "field 'userOrgPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttributeCardFriendActivity target = this.target;
    // Guards against a double unbind; the target reference is cleared before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding view references after unbind.
    target.back = null;
    target.avatar = null;
    target.name = null;
    target.account = null;
    target.phoneNum = null;
    target.email = null;
    target.remarkUser = null;
    target.chat = null;
    target.rootOrgName = null;
    target.city = null;
    target.friend_set = null;
    target.addDelete = null;
    target.root_layout = null;
    target.call_phone = null;
    target.setRemarkName = null;
    target.toZCode = null;
    target.userOrgPhoto = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity,
    // so views that outlive it do not keep it reachable.
    backClickable.setOnClickListener(null);
    backClickable = null;
    avatarClickable.setOnClickListener(null);
    avatarClickable = null;
    chatClickable.setOnClickListener(null);
    chatClickable = null;
    addDeleteClickable.setOnClickListener(null);
    addDeleteClickable = null;
    setRemarkNameClickable.setOnClickListener(null);
    setRemarkNameClickable = null;
    toZCodeClickable.setOnClickListener(null);
    toZCodeClickable = null;
  }
}
