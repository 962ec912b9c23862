/*
 * Turns the activity_my_detail_edit layout into an object with one final, typed field for each of
 * its seventeen required child views, so callers use fields instead of id lookups. Both inflate
 * overloads end in bind. bind checks every id under the root in a fixed order and calls the
 * private constructor only when all were found, so an instance never holds a null view. getRoot
 * returns the RelativeLayout root for the caller to place in its window or view tree.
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

public final class ActivityMyDetailEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The birthday is split over three separate EditText fields for day, month and year; this class
   * does no parsing or joining of them.
   */
  @NonNull
  public final EditText birthdayDay;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final EditText birthdayMonth;

  @NonNull
  public final EditText birthdayYear;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final EditText nike;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView save;

  /**
   * sexFemale and sexMale are two independent CheckBox views; nothing here links them, so choosing
   * one over the other is left to the code using this binding.
   */
  @NonNull
  public final CheckBox sexFemale;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final CheckBox sexMale;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it found;
   * every argument is stored as is, with no checking.
   */
  private ActivityMyDetailEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull EditText birthdayDay, @NonNull LinearLayout birthdayLayout,
      @NonNull EditText birthdayMonth, @NonNull EditText birthdayYear, @NonNull EditText email,
      @NonNull LinearLayout emailLayout, @NonNull LinearLayout nickLayout, @NonNull EditText nike,
      @NonNull EditText phone, @NonNull LinearLayout phoneLayout, @NonNull TextView save,
      @NonNull CheckBox sexFemale, @NonNull LinearLayout sexLayout, @NonNull CheckBox sexMale,
      @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.birthdayDay = birthdayDay;
    this.birthdayLayout = birthdayLayout;
    this.birthdayMonth = birthdayMonth;
    this.birthdayYear = birthdayYear;
    this.email = email;
    this.emailLayout = emailLayout;
    this.nickLayout = nickLayout;
    this.nike = nike;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.save = save;
    this.sexFemale = sexFemale;
    this.sexLayout = sexLayout;
    this.sexMale = sexMale;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on each call; the covariant RelativeLayout type spares callers a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMyDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below with false here, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_my_detail_edit, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDetailEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each lookup that returns null breaks out with id still holding the missing
    // view's id, skipping the constructor and reaching the exception below.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; e.g. with both birthday_month and email absent, the message names
      // birthday_month.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthday_day;
      EditText birthdayDay = ViewBindings.findChildViewById(rootView, id);
      if (birthdayDay == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_month;
      EditText birthdayMonth = ViewBindings.findChildViewById(rootView, id);
      if (birthdayMonth == null) {
        break missingId;
      }

      id = R.id.birthday_year;
      EditText birthdayYear = ViewBindings.findChildViewById(rootView, id);
      if (birthdayYear == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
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
      EditText nike = ViewBindings.findChildViewById(rootView, id);
      if (nike == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sex_female;
      CheckBox sexFemale = ViewBindings.findChildViewById(rootView, id);
      if (sexFemale == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sex_male;
      CheckBox sexMale = ViewBindings.findChildViewById(rootView, id);
      if (sexMale == null) {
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

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the view given to bind is not a RelativeLayout.
      return new ActivityMyDetailEditBinding((RelativeLayout) rootView, back, birthdayDay,
          birthdayLayout, birthdayMonth, birthdayYear, email, emailLayout, nickLayout, nike, phone,
          phoneLayout, save, sexFemale, sexLayout, sexMale, title, titleLayout);
    }
    // getResourceName turns the numeric id into its full resource name, e.g. a string ending in
    // :id/phone for R.id.phone, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
