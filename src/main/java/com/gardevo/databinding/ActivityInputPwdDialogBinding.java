/*
 * Binds the activity_input_pwd_dialog layout, rooted in a FrameLayout, to four typed fields, one
 * of them an NEditText. Inflating through either inflate overload ends in bind, and bind may also
 * wrap an existing root. A binding object is created only after all four views are found;
 * otherwise bind throws a NullPointerException carrying the missing view's resource name.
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

public final class ActivityInputPwdDialogBinding implements ViewBinding {
    /**
     * Stored as FrameLayout, the type getRoot returns.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final NEditText inputPwdTextField;

    @NonNull
    public final TextView inputPwdTextView;

    @NonNull
    public final TextView sure;

    /**
     * Private, so instances only come from bind.
     */
    private ActivityInputPwdDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
                                          @NonNull NEditText inputPwdTextField, @NonNull TextView inputPwdTextView,
                                          @NonNull TextView sure) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.inputPwdTextField = inputPwdTextField;
        this.inputPwdTextView = inputPwdTextView;
        this.sure = sure;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told false, and attaching is left to addView. addView runs before
        // bind, so a failed bind leaves the root already in parent.
        View root = inflater.inflate(R.layout.activity_input_pwd_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputPwdDialogBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Lookups run cancel, input_pwd_text_field, input_pwd_textView, sure. If cancel exists but
        // input_pwd_text_field does not, id keeps that id and the two later views are skipped.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.input_pwd_text_field;
            // The found view must be an NEditText, or the assignment throws ClassCastException.
            NEditText inputPwdTextField = ViewBindings.findChildViewById(rootView, id);
            if (inputPwdTextField == null) {
                break missingId;
            }

            id = R.id.input_pwd_textView;
            TextView inputPwdTextView = ViewBindings.findChildViewById(rootView, id);
            if (inputPwdTextView == null) {
                break missingId;
            }

            id = R.id.sure;
            TextView sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            return new ActivityInputPwdDialogBinding((FrameLayout) rootView, cancel, inputPwdTextField,
                    inputPwdTextView, sure);
        }
        // Reports only the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
