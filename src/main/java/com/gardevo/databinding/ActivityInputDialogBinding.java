/*
 * Binds the activity_input_dialog layout, rooted in a FrameLayout, to four typed fields, one of
 * which is an NEditText from the com.gardevo.widget package. The inflate overloads delegate to
 * bind, which finds each view by id and either returns a complete binding or throws for the first
 * view not found.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;
import com.gardevo.widget.NEditText;

public final class ActivityInputDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cancel;

    /**
     * Looked up with the NEditText type, so the view with this id must be an NEditText or a
     * subclass.
     */
    @NonNull
    public final NEditText inputEdt;

    @NonNull
    public final TextView sure;

    @NonNull
    public final TextView title;

    private ActivityInputDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
                                       @NonNull NEditText inputEdt, @NonNull TextView sure, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.inputEdt = inputEdt;
        this.sure = sure;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater never attaches the root. The following addView does so when attachToParent
        // is true, and throws if parent is null.
        View root = inflater.inflate(R.layout.activity_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputDialogBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // If cancel and inputEdt are found but sure is missing, the block exits with id holding
        // R.id.sure and title is never searched.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.inputEdt;
            NEditText inputEdt = ViewBindings.findChildViewById(rootView, id);
            if (inputEdt == null) {
                break missingId;
            }

            id = R.id.sure;
            TextView sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after four successful lookups; a root that is not a FrameLayout throws
            // ClassCastException here.
            return new ActivityInputDialogBinding((FrameLayout) rootView, cancel, inputEdt, sure,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
