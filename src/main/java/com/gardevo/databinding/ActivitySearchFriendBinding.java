/*
 * Binds the activity_search_friend layout to ten typed child views under a LinearLayout root,
 * among them a button, an edit field, two ListViews, a RadioGroup and two RadioButtons. inflate
 * builds the tree and passes the root to bind. bind looks up every required id in order and builds
 * the binding only if each one is found. The first missing view ends the search with a
 * NullPointerException that names its id.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

/**
 * Instances come only from bind, so every public field refers to a view that was present under the
 * root when the binding was made.
 */
public final class ActivitySearchFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final EditText editText;

    /**
     * listSearchItem and listView are separate ListView fields bound to the different ids
     * listSearchItem and listView.
     */
    @NonNull
    public final ListView listSearchItem;

    @NonNull
    public final ListView listView;

    @NonNull
    public final RelativeLayout myCode;

    @NonNull
    public final ImageView reset;

    @NonNull
    public final TextView searchEmpty;

    @NonNull
    public final RadioButton searchFreind;

    @NonNull
    public final RadioButton searchTeam;

    @NonNull
    public final RadioGroup searchType;

    /**
     * Private constructor that stores its arguments unchanged; bind calls it only after all ten
     * lookups succeed.
     */
    private ActivitySearchFriendBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
            @NonNull EditText editText, @NonNull ListView listSearchItem,
            @NonNull ListView listView, @NonNull RelativeLayout myCode, @NonNull ImageView reset,
            @NonNull TextView searchEmpty, @NonNull RadioButton searchFreind,
            @NonNull RadioButton searchTeam, @NonNull RadioGroup searchType) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.editText = editText;
        this.listSearchItem = listSearchItem;
        this.listView = listView;
        this.myCode = myCode;
        this.reset = reset;
        this.searchEmpty = searchEmpty;
        this.searchFreind = searchFreind;
        this.searchTeam = searchTeam;
        this.searchType = searchType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes the root's layout params; attaching is done separately below,
        // and it throws a NullPointerException when attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchFriendBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // Any null result breaks to the throw after this block with id unchanged, so the message
        // names the first id that could not be found in the order below.
        missingId: {
            // btn_search is checked first, so if it is missing, the error names it even when other
            // views are missing too.
            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.listSearchItem;
            ListView listSearchItem = ViewBindings.findChildViewById(rootView, id);
            if (listSearchItem == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.myCode;
            RelativeLayout myCode = ViewBindings.findChildViewById(rootView, id);
            if (myCode == null) {
                break missingId;
            }

            id = R.id.reset;
            ImageView reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.searchEmpty;
            TextView searchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (searchEmpty == null) {
                break missingId;
            }

            id = R.id.searchFreind;
            RadioButton searchFreind = ViewBindings.findChildViewById(rootView, id);
            if (searchFreind == null) {
                break missingId;
            }

            id = R.id.searchTeam;
            RadioButton searchTeam = ViewBindings.findChildViewById(rootView, id);
            if (searchTeam == null) {
                break missingId;
            }

            // searchType is found by its own id like the other views; bind does not check how the
            // RadioButtons relate to this group.
            id = R.id.searchType;
            RadioGroup searchType = ViewBindings.findChildViewById(rootView, id);
            if (searchType == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise the cast throws a ClassCastException
            // after all lookups have passed.
            return new ActivitySearchFriendBinding((LinearLayout) rootView, btnSearch, editText,
                    listSearchItem, listView, myCode, reset, searchEmpty, searchFreind, searchTeam,
                    searchType);
        }
        // getResourceName turns the failing id into its "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
