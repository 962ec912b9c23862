/*
 * Binds the activity_search layout to typed fields. inflate builds the view tree from that layout
 * and passes its root to bind, which looks up fourteen required descendant views by id and hands
 * them, with the root, to the private constructor. The lookups run in a fixed order, and the first
 * one that returns null ends the search with a NullPointerException naming that id. So a binding
 * exists only when every field refers to a real view. getRoot returns the root of the same tree
 * the fields were found in.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Every public field is final and set once from the views bind found, so an instance keeps
 * pointing at one tree for its whole life.
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, which returns it already typed as
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView advancedGroup;

    @NonNull
    public final ImageView backDetail;

    @NonNull
    public final TextView chatRoom;

    @NonNull
    public final TextView commonGroup;

    @NonNull
    public final TextView emptyForKey;

    @NonNull
    public final TextView friend;

    @NonNull
    public final ImageView image1;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ImageView resetTxt;

    @NonNull
    public final RecyclerView rvUserList;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final LinearLayout searchEmpty;

    @NonNull
    public final LinearLayout searchSpecialLayout;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Private, so bind is the only way to get an instance; it stores each argument unchanged.
     */
    private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView advancedGroup,
            @NonNull ImageView backDetail, @NonNull TextView chatRoom, @NonNull TextView commonGroup,
            @NonNull TextView emptyForKey, @NonNull TextView friend, @NonNull ImageView image1,
            @NonNull View line, @NonNull ImageView resetTxt, @NonNull RecyclerView rvUserList,
            @NonNull EditText searchEditText, @NonNull LinearLayout searchEmpty,
            @NonNull LinearLayout searchSpecialLayout, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.advancedGroup = advancedGroup;
        this.backDetail = backDetail;
        this.chatRoom = chatRoom;
        this.commonGroup = commonGroup;
        this.emptyForKey = emptyForKey;
        this.friend = friend;
        this.image1 = image1;
        this.line = line;
        this.resetTxt = resetTxt;
        this.rvUserList = rvUserList;
        this.searchEditText = searchEditText;
        this.searchEmpty = searchEmpty;
        this.searchSpecialLayout = searchSpecialLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call below throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params that match
        // the parent's type for the root, while the attachment itself is left to the explicit
        // addView.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound the same way whether or not it was just attached to the parent.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only one from inflate; the root itself
     * must be a RelativeLayout or the cast at the end throws a ClassCastException.
     */
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // Each null check breaks out of this labelled block to the throw below, with id still
        // holding the id of the lookup that failed; the return inside the block runs only when all
        // fourteen lookups succeed.
        missingId: {
            // The lookup order decides which id gets reported: if both advanced_group and
            // title_layout are absent, the message names advanced_group, because the search stops
            // there.
            id = R.id.advanced_group;
            TextView advancedGroup = ViewBindings.findChildViewById(rootView, id);
            if (advancedGroup == null) {
                break missingId;
            }

            id = R.id.back_detail;
            ImageView backDetail = ViewBindings.findChildViewById(rootView, id);
            if (backDetail == null) {
                break missingId;
            }

            id = R.id.chat_room;
            TextView chatRoom = ViewBindings.findChildViewById(rootView, id);
            if (chatRoom == null) {
                break missingId;
            }

            id = R.id.common_group;
            TextView commonGroup = ViewBindings.findChildViewById(rootView, id);
            if (commonGroup == null) {
                break missingId;
            }

            id = R.id.empty_for_key;
            TextView emptyForKey = ViewBindings.findChildViewById(rootView, id);
            if (emptyForKey == null) {
                break missingId;
            }

            id = R.id.friend;
            TextView friend = ViewBindings.findChildViewById(rootView, id);
            if (friend == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.resetTxt;
            ImageView resetTxt = ViewBindings.findChildViewById(rootView, id);
            if (resetTxt == null) {
                break missingId;
            }

            id = R.id.rv_userList;
            RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
            if (rvUserList == null) {
                break missingId;
            }

            id = R.id.search_editText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.search_empty;
            LinearLayout searchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (searchEmpty == null) {
                break missingId;
            }

            id = R.id.search_special_layout;
            LinearLayout searchSpecialLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchSpecialLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The cast happens only after every child has been found, so a wrong root type
            // surfaces as a ClassCastException rather than a missing-view error.
            return new ActivitySearchBinding((RelativeLayout) rootView, advancedGroup, backDetail,
                    chatRoom, commonGroup, emptyForKey, friend, image1, line, resetTxt, rvUserList,
                    searchEditText, searchEmpty, searchSpecialLayout, titleLayout);
        }
        // getResourceName gives the full "package:type/entry" form, for example one ending in
        // ":id/title_layout", which makes the message name the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
