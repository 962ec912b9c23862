/*
 * Binds the activity_search_mywork layout to three typed child views under a ConstraintLayout
 * root. inflate builds the tree and hands the root to bind. bind requires all three ids to be
 * present. The first one missing causes a NullPointerException naming it.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivitySearchMyworkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyForKey;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout searchEmpty;

    /**
     * Only bind calls this, after all three lookups have succeeded.
     */
    private ActivitySearchMyworkBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyForKey, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout searchEmpty) {
        this.rootView = rootView;
        this.emptyForKey = emptyForKey;
        this.recyclerView = recyclerView;
        this.searchEmpty = searchEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchMyworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchMyworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a non-null parent gives the root matching layout params; with attachToParent
        // true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_search_mywork, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchMyworkBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // A missing view breaks out to the throw with id holding its id; if empty_for_key and
        // search_empty are both missing, empty_for_key is reported because it is checked first.
        missingId: {
            id = R.id.empty_for_key;
            TextView emptyForKey = ViewBindings.findChildViewById(rootView, id);
            if (emptyForKey == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_empty;
            LinearLayout searchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (searchEmpty == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, the type getRoot declares; other roots throw a
            // ClassCastException.
            return new ActivitySearchMyworkBinding((ConstraintLayout) rootView, emptyForKey,
                    recyclerView, searchEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
