/*
 * Binds the activity_my_detail layout, whose RelativeLayout root holds twenty-one required
 * children: ten LinearLayout rows, ten TextViews and one GridView. inflate creates the tree and
 * forwards it to bind. bind looks up all twenty-one ids in one pass and only then calls the
 * private constructor. There is no partial result: either every public field is a live view, or an
 * exception names the first id that was not found. Instances hold view references only and keep no
 * other state.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityMyDetailBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout, returned by getRoot; it is the only field that is not
   * public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final GridView cardBgGrid;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final LinearLayout companyLayoutOrg;

  @NonNull
  public final TextView companySubText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final TextView nike;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final TextView postText;

  @NonNull
  public final TextView sex;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final LinearLayout signatureLayout;

  @NonNull
  public final TextView signatureTxt;

  /**
   * Twenty-two parameters in the same order as the fields, and bind is the only caller. Swapping
   * two arguments of the same type, such as addText and birthday, would still compile but would
   * bind the wrong views.
   */
  private ActivityMyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull TextView addText, @NonNull TextView birthday,
      @NonNull LinearLayout birthdayLayout, @NonNull GridView cardBgGrid,
      @NonNull LinearLayout companyLayout, @NonNull LinearLayout companyLayoutOrg,
      @NonNull TextView companySubText, @NonNull TextView companyText, @NonNull TextView email,
      @NonNull LinearLayout emailLayout, @NonNull LinearLayout nickLayout, @NonNull TextView nike,
      @NonNull TextView phone, @NonNull LinearLayout phoneLayout,
      @NonNull LinearLayout postLayout, @NonNull TextView postText, @NonNull TextView sex,
      @NonNull LinearLayout sexLayout, @NonNull LinearLayout signatureLayout,
      @NonNull TextView signatureTxt) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addText = addText;
    this.birthday = birthday;
    this.birthdayLayout = birthdayLayout;
    this.cardBgGrid = cardBgGrid;
    this.companyLayout = companyLayout;
    this.companyLayoutOrg = companyLayoutOrg;
    this.companySubText = companySubText;
    this.companyText = companyText;
    this.email = email;
    this.emailLayout = emailLayout;
    this.nickLayout = nickLayout;
    this.nike = nike;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.postLayout = postLayout;
    this.postText = postText;
    this.sex = sex;
    this.sexLayout = sexLayout;
    this.signatureLayout = signatureLayout;
    this.signatureTxt = signatureTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed more narrowly than the View the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityMyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the inflater. Attaching is done by
    // addView, which requires a non-null parent whenever attachToParent is true. addView runs
    // before bind, so the root stays attached even if bind fails.
    View root = inflater.inflate(R.layout.activity_my_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the twenty-one lookups runs in field order, and each must succeed before the next
    // starts. ViewBindings.findChildViewById searches the views below rootView, not rootView
    // itself.
    missingId: {
      // A missing add_layout stops the search here, before add_text or any later id is tried, and
      // add_layout is the id reported.
      id = R.id.add_layout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.add_text;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      // The result is cast to GridView on assignment. A view of another class under this id throws
      // a ClassCastException here instead of being reported as missing.
      id = R.id.card_bg_grid;
      GridView cardBgGrid = ViewBindings.findChildViewById(rootView, id);
      if (cardBgGrid == null) {
        break missingId;
      }

      id = R.id.company_layout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.company_layout_org;
      LinearLayout companyLayoutOrg = ViewBindings.findChildViewById(rootView, id);
      if (companyLayoutOrg == null) {
        break missingId;
      }

      id = R.id.company_sub_text;
      TextView companySubText = ViewBindings.findChildViewById(rootView, id);
      if (companySubText == null) {
        break missingId;
      }

      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      LinearLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.nike;
      TextView nike = ViewBindings.findChildViewById(rootView, id);
      if (nike == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.post_layout;
      LinearLayout postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.post_text;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.signature_layout;
      LinearLayout signatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }

      // signature_txt is the last check; reaching the return below means all twenty-one views were
      // found.
      id = R.id.signature_txt;
      TextView signatureTxt = ViewBindings.findChildViewById(rootView, id);
      if (signatureTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and the argument order must
      // match the constructor's parameter list exactly.
      return new ActivityMyDetailBinding((RelativeLayout) rootView, addLayout, addText, birthday,
          birthdayLayout, cardBgGrid, companyLayout, companyLayoutOrg, companySubText, companyText,
          email, emailLayout, nickLayout, nike, phone, phoneLayout, postLayout, postText, sex,
          sexLayout, signatureLayout, signatureTxt);
    }
    // getResourceName turns id back into the package:type/entry form. For example, a missing
    // signature_txt is reported as "com.gardevo:id/signature_txt".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure. The NullPointerException propagates out of bind and,
    // through it, out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
