/*
 * Binds the activity_search_chat_msg layout to ten typed child views under a LinearLayout root.
 * inflate builds the tree from the layout and passes its root to bind. bind checks the required
 * ids one after another and, if all are present, passes the views to the private constructor. The
 * first missing id aborts the search with a NullPointerException that names it. The fields are
 * final, so a binding stays tied to the tree it was made from.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.FutureFrameLayout;

public final class ActivitySearchChatMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backDetail;

    /**
     * Typed as plain View, so code using it sees only View methods.
     */
    @NonNull
    public final View line;

    /**
     * Typed as the app's own FutureFrameLayout, so the layout must declare load_layout as that
     * class or a subclass of it for the assignment in bind to hold.
     */
    @NonNull
    public final FutureFrameLayout loadLayout;

    @NonNull
    public final ImageView resetTxt;

    @NonNull
    public final RecyclerView searchContent;

    @NonNull
    public final LinearLayout searchDoucment;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final LinearLayout searchOtherLayout;

    @NonNull
    public final LinearLayout searhcImg;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Only bind calls this, and only after all ten lookups have returned non-null views, which
     * keeps the NonNull annotations true.
     */
    private ActivitySearchChatMsgBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backDetail, @NonNull View line,
            @NonNull FutureFrameLayout loadLayout, @NonNull ImageView resetTxt,
            @NonNull RecyclerView searchContent, @NonNull LinearLayout searchDoucment,
            @NonNull EditText searchEditText, @NonNull LinearLayout searchOtherLayout,
            @NonNull LinearLayout searhcImg, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.backDetail = backDetail;
        this.line = line;
        this.loadLayout = loadLayout;
        this.resetTxt = resetTxt;
        this.searchContent = searchContent;
        this.searchDoucment = searchDoucment;
        this.searchEditText = searchEditText;
        this.searchOtherLayout = searchOtherLayout;
        this.searhcImg = searhcImg;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params; the caller decides
        // where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchChatMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_search_chat_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchChatMsgBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // A failed lookup jumps straight past the return to the throw, carrying the failing id in
        // id; later lookups are then skipped.
        missingId: {
            // Lookups run in declaration order, so with both back_detail and title_layout absent
            // the error names back_detail.
            id = R.id.back_detail;
            ImageView backDetail = ViewBindings.findChildViewById(rootView, id);
            if (backDetail == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.load_layout;
            // findChildViewById returns the view as the type of the variable it is assigned to, so
            // a view of another type under load_layout fails with a ClassCastException here rather
            // than a null.
            FutureFrameLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadLayout == null) {
                break missingId;
            }

            id = R.id.resetTxt;
            ImageView resetTxt = ViewBindings.findChildViewById(rootView, id);
            if (resetTxt == null) {
                break missingId;
            }

            id = R.id.search_content;
            RecyclerView searchContent = ViewBindings.findChildViewById(rootView, id);
            if (searchContent == null) {
                break missingId;
            }

            id = R.id.search_doucment;
            LinearLayout searchDoucment = ViewBindings.findChildViewById(rootView, id);
            if (searchDoucment == null) {
                break missingId;
            }

            id = R.id.search_editText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.search_other_layout;
            LinearLayout searchOtherLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchOtherLayout == null) {
                break missingId;
            }

            id = R.id.searhc_img;
            LinearLayout searhcImg = ViewBindings.findChildViewById(rootView, id);
            if (searhcImg == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, matching the type getRoot returns; any other root
            // throws a ClassCastException.
            return new ActivitySearchChatMsgBinding((LinearLayout) rootView, backDetail, line,
                    loadLayout, resetTxt, searchContent, searchDoucment, searchEditText,
                    searchOtherLayout, searhcImg, titleLayout);
        }
        // The resource name carries the package, type and entry name, so the message pins down
        // exactly which id was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
