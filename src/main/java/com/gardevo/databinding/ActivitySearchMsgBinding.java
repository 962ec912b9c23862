/*
 * Binds the activity_search_msg layout to seven typed child views under a RelativeLayout root.
 * inflate builds the tree and hands its root to bind. bind looks up each required id in turn and
 * passes the found views to the private constructor. A missing view stops the search with a
 * NullPointerException naming the first absent id.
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

public final class ActivitySearchMsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backDetail;

    @NonNull
    public final TextView isEmpty;

    /**
     * Only View methods are available on this field, since it is typed as plain View.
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
    public final LinearLayout titleLayout;

    /**
     * Reached only from bind, after every lookup has returned a view, so none of the stored fields
     * is null.
     */
    private ActivitySearchMsgBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backDetail, @NonNull TextView isEmpty, @NonNull View line,
            @NonNull ImageView resetTxt, @NonNull RecyclerView rvUserList,
            @NonNull EditText searchEditText, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.backDetail = backDetail;
        this.isEmpty = isEmpty;
        this.line = line;
        this.resetTxt = resetTxt;
        this.rvUserList = rvUserList;
        this.searchEditText = searchEditText;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; attachToParent true with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_search_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchMsgBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // Breaking out of this block skips the return and reaches the throw with id set to the
        // lookup that failed.
        missingId: {
            // The order decides the reported id: with both back_detail and isEmpty absent, the
            // message names back_detail.
            id = R.id.back_detail;
            ImageView backDetail = ViewBindings.findChildViewById(rootView, id);
            if (backDetail == null) {
                break missingId;
            }

            id = R.id.isEmpty;
            TextView isEmpty = ViewBindings.findChildViewById(rootView, id);
            if (isEmpty == null) {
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

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; another root type throws a ClassCastException.
            return new ActivitySearchMsgBinding((RelativeLayout) rootView, backDetail, isEmpty, line,
                    resetTxt, rvUserList, searchEditText, titleLayout);
        }
        // The message uses the full resource name of the failing id rather than its bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
