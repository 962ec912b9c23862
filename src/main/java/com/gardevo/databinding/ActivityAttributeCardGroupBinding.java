/*
 * Gives typed access to the views of the activity_attribute_card_group layout, so callers can
 * reach them without looking each one up by id. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds twenty-seven children by id, in a fixed order, and hands them
 * with the root to the private constructor. bind throws at the first id it cannot find, so a
 * returned instance has every field set. The fields are final, so each one keeps the view it was
 * given at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.CircleImageView;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing this concrete class.
 */
public final class ActivityAttributeCardGroupBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; bind passes in the same object that it stores
   * in rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addTeamUser;

  @NonNull
  public final ImageView cardImgMore;

  @NonNull
  public final ImageView cardMore;

  @NonNull
  public final CheckBox checkVoice;

  @NonNull
  public final RelativeLayout cleanHistoryTalk;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView groupInfomation;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupNoti;

  @NonNull
  public final TextView iInTeamName;

  @NonNull
  public final RelativeLayout iInTeamNameLayout;

  @NonNull
  public final ImageView iconCard;

  @NonNull
  public final RelativeLayout latGroupNoti;

  @NonNull
  public final LinearLayout layoutGroupComNoti;

  @NonNull
  public final LinearLayout layoutSearchFile;

  @NonNull
  public final LinearLayout layoutSearchImg;

  @NonNull
  public final RelativeLayout outTeam;

  @NonNull
  public final RelativeLayout report;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout searchChatHistory;

  @NonNull
  public final RelativeLayout setBackGround;

  @NonNull
  public final CheckBox setTeamTop;

  @NonNull
  public final TextView teamName;

  /**
   * Found under id teamUserList; nothing in this binding sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView teamUserList;

  @NonNull
  public final RelativeLayout teamZcode;

  @NonNull
  public final TextView textOutTeam;

  @NonNull
  public final LinearLayout toSearchLink;

  /**
   * Declared as CircleImageView, so the view with id userIconLeft must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView userIconLeft;

  /**
   * Private, so instances come only through bind, which has already null-checked every argument;
   * the constructor itself only stores references.
   */
  private ActivityAttributeCardGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addTeamUser, @NonNull ImageView cardImgMore,
      @NonNull ImageView cardMore, @NonNull CheckBox checkVoice,
      @NonNull RelativeLayout cleanHistoryTalk, @NonNull ImageView expand,
      @NonNull TextView groupInfomation, @NonNull TextView groupName,
      @NonNull TextView groupNoti, @NonNull TextView iInTeamName,
      @NonNull RelativeLayout iInTeamNameLayout, @NonNull ImageView iconCard,
      @NonNull RelativeLayout latGroupNoti, @NonNull LinearLayout layoutGroupComNoti,
      @NonNull LinearLayout layoutSearchFile, @NonNull LinearLayout layoutSearchImg,
      @NonNull RelativeLayout outTeam, @NonNull RelativeLayout report,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout searchChatHistory,
      @NonNull RelativeLayout setBackGround, @NonNull CheckBox setTeamTop,
      @NonNull TextView teamName, @NonNull RecyclerView teamUserList,
      @NonNull RelativeLayout teamZcode, @NonNull TextView textOutTeam,
      @NonNull LinearLayout toSearchLink, @NonNull CircleImageView userIconLeft) {
    this.rootView = rootView;
    this.addTeamUser = addTeamUser;
    this.cardImgMore = cardImgMore;
    this.cardMore = cardMore;
    this.checkVoice = checkVoice;
    this.cleanHistoryTalk = cleanHistoryTalk;
    this.expand = expand;
    this.groupInfomation = groupInfomation;
    this.groupName = groupName;
    this.groupNoti = groupNoti;
    this.iInTeamName = iInTeamName;
    this.iInTeamNameLayout = iInTeamNameLayout;
    this.iconCard = iconCard;
    this.latGroupNoti = latGroupNoti;
    this.layoutGroupComNoti = layoutGroupComNoti;
    this.layoutSearchFile = layoutSearchFile;
    this.layoutSearchImg = layoutSearchImg;
    this.outTeam = outTeam;
    this.report = report;
    this.rootLayout = rootLayout;
    this.searchChatHistory = searchChatHistory;
    this.setBackGround = setBackGround;
    this.setTeamTop = setTeamTop;
    this.teamName = teamName;
    this.teamUserList = teamUserList;
    this.teamZcode = teamZcode;
    this.textOutTeam = textOutTeam;
    this.toSearchLink = toSearchLink;
    this.userIconLeft = userIconLeft;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, a covariant override, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttributeCardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container,
    // and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttributeCardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true: the parent is still given so the root
    // gets LayoutParams built from it, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_attribute_card_group, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere; findChildViewById searches the root's descendants,
   * not the root itself, and each typed assignment fails with ClassCastException if the view found
   * has another class.
   */
  @NonNull
  public static ActivityAttributeCardGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, which
    // skips the constructor call; the block can only end through break or return.
    missingId: {
      // Lookups run in this fixed order, so if both card_more and teamName were absent, only
      // card_more would be reported, because the break happens at the first null.
      id = R.id.addTeamUser;
      ImageView addTeamUser = ViewBindings.findChildViewById(rootView, id);
      if (addTeamUser == null) {
        break missingId;
      }

      id = R.id.card_img_more;
      ImageView cardImgMore = ViewBindings.findChildViewById(rootView, id);
      if (cardImgMore == null) {
        break missingId;
      }

      id = R.id.card_more;
      ImageView cardMore = ViewBindings.findChildViewById(rootView, id);
      if (cardMore == null) {
        break missingId;
      }

      id = R.id.checkVoice;
      CheckBox checkVoice = ViewBindings.findChildViewById(rootView, id);
      if (checkVoice == null) {
        break missingId;
      }

      id = R.id.cleanHistoryTalk;
      RelativeLayout cleanHistoryTalk = ViewBindings.findChildViewById(rootView, id);
      if (cleanHistoryTalk == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.groupInfomation;
      TextView groupInfomation = ViewBindings.findChildViewById(rootView, id);
      if (groupInfomation == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupNoti;
      TextView groupNoti = ViewBindings.findChildViewById(rootView, id);
      if (groupNoti == null) {
        break missingId;
      }

      id = R.id.iInTeamName;
      TextView iInTeamName = ViewBindings.findChildViewById(rootView, id);
      if (iInTeamName == null) {
        break missingId;
      }

      id = R.id.iInTeamNameLayout;
      RelativeLayout iInTeamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (iInTeamNameLayout == null) {
        break missingId;
      }

      id = R.id.icon_card;
      ImageView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.latGroupNoti;
      RelativeLayout latGroupNoti = ViewBindings.findChildViewById(rootView, id);
      if (latGroupNoti == null) {
        break missingId;
      }

      id = R.id.layout_group_com_noti;
      LinearLayout layoutGroupComNoti = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupComNoti == null) {
        break missingId;
      }

      id = R.id.layout_search_file;
      LinearLayout layoutSearchFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchFile == null) {
        break missingId;
      }

      id = R.id.layout_search_img;
      LinearLayout layoutSearchImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchImg == null) {
        break missingId;
      }

      id = R.id.outTeam;
      RelativeLayout outTeam = ViewBindings.findChildViewById(rootView, id);
      if (outTeam == null) {
        break missingId;
      }

      id = R.id.report;
      RelativeLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining eight lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.search_chat_history;
      RelativeLayout searchChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchChatHistory == null) {
        break missingId;
      }

      id = R.id.setBackGround;
      RelativeLayout setBackGround = ViewBindings.findChildViewById(rootView, id);
      if (setBackGround == null) {
        break missingId;
      }

      id = R.id.setTeamTop;
      CheckBox setTeamTop = ViewBindings.findChildViewById(rootView, id);
      if (setTeamTop == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.teamUserList;
      RecyclerView teamUserList = ViewBindings.findChildViewById(rootView, id);
      if (teamUserList == null) {
        break missingId;
      }

      id = R.id.team_zcode;
      RelativeLayout teamZcode = ViewBindings.findChildViewById(rootView, id);
      if (teamZcode == null) {
        break missingId;
      }

      id = R.id.textOutTeam;
      TextView textOutTeam = ViewBindings.findChildViewById(rootView, id);
      if (textOutTeam == null) {
        break missingId;
      }

      id = R.id.to_search_link;
      LinearLayout toSearchLink = ViewBindings.findChildViewById(rootView, id);
      if (toSearchLink == null) {
        break missingId;
      }

      id = R.id.userIconLeft;
      CircleImageView userIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (userIconLeft == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the root is cast again for the
      // private rootView, so rootView and rootLayout end up the same object.
      return new ActivityAttributeCardGroupBinding((RelativeLayout) rootView, addTeamUser,
          cardImgMore, cardMore, checkVoice, cleanHistoryTalk, expand, groupInfomation, groupName,
          groupNoti, iInTeamName, iInTeamNameLayout, iconCard, latGroupNoti, layoutGroupComNoti,
          layoutSearchFile, layoutSearchImg, outTeam, report, rootLayout, searchChatHistory,
          setBackGround, setTeamTop, teamName, teamUserList, teamZcode, textOutTeam, toSearchLink,
          userIconLeft);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message names the view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, and not returning null, keeps the @NonNull return contract, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
