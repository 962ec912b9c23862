/*
 * Binds the activity_search_chat_file layout, whose only required child is one RecyclerView.
 * inflate builds the tree and passes its root to bind. bind returns a binding when that child is
 * found and otherwise throws a NullPointerException naming its id.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivitySearchChatFileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView searchContent;

    private ActivitySearchChatFileBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView searchContent) {
        this.rootView = rootView;
        this.searchContent = searchContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchChatFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchChatFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes the addView below throw; the parent is
        // otherwise used only to shape the root's layout params.
        View root = inflater.inflate(R.layout.activity_search_chat_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchChatFileBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // With a single lookup, breaking out of this block always means search_content was
        // missing.
        missingId: {
            id = R.id.search_content;
            RecyclerView searchContent = ViewBindings.findChildViewById(rootView, id);
            if (searchContent == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws a ClassCastException here.
            return new ActivitySearchChatFileBinding((RelativeLayout) rootView, searchContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
