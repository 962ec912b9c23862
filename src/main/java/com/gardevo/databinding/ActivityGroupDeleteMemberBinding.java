/*
 * Binds the activity_group_delete_member layout, whose root is a LinearLayout, to eight typed view
 * fields. Both inflate overloads inflate the layout and pass the root to bind, and bind can also
 * be called on a root inflated elsewhere. bind looks every view up once and builds the object only
 * when all of them are found, so the public fields are final and never null after construction.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class ActivityGroupDeleteMemberBinding implements ViewBinding {
    /**
     * The object that was passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox allSelected;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView clearSearchText;

    @NonNull
    public final TextView confirmDelete;

    @NonNull
    public final RecyclerView memberRecycler;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleLayout;

    private ActivityGroupDeleteMemberBinding(@NonNull LinearLayout rootView,
                                             @NonNull CheckBox allSelected, @NonNull ImageView back,
                                             @NonNull ImageView clearSearchText, @NonNull TextView confirmDelete,
                                             @NonNull RecyclerView memberRecycler, @NonNull EditText searchText,
                                             @NonNull TextView title, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.allSelected = allSelected;
        this.back = back;
        this.clearSearchText = clearSearchText;
        this.confirmDelete = confirmDelete;
        this.memberRecycler = memberRecycler;
        this.searchText = searchText;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupDeleteMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout parameters for the root and attaches
        // it nowhere, so the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupDeleteMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters.
        // Attaching happens through addView below, which throws a NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_group_delete_member, parent, false);
        // The root is added before bind runs, so if a view is missing the exception comes after
        // the root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupDeleteMemberBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Leaving this block at the first failed lookup keeps that lookup's id in id. For example,
        // if all_selected and back are found but clear_search_text is not, the five later lookups
        // never run and the message names clear_search_text.
        missingId: {
            id = R.id.all_selected;
            CheckBox allSelected = ViewBindings.findChildViewById(rootView, id);
            if (allSelected == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.clear_search_text;
            ImageView clearSearchText = ViewBindings.findChildViewById(rootView, id);
            if (clearSearchText == null) {
                break missingId;
            }

            id = R.id.confirm_delete;
            TextView confirmDelete = ViewBindings.findChildViewById(rootView, id);
            if (confirmDelete == null) {
                break missingId;
            }

            id = R.id.member_recycler;
            RecyclerView memberRecycler = ViewBindings.findChildViewById(rootView, id);
            if (memberRecycler == null) {
                break missingId;
            }

            id = R.id.search_text;
            EditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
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

            // Reached only when all eight lookups were non-null; a root that is not a LinearLayout
            // fails here with a ClassCastException.
            return new ActivityGroupDeleteMemberBinding((LinearLayout) rootView, allSelected, back,
                    clearSearchText, confirmDelete, memberRecycler, searchText, title, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
