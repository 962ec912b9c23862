/*
 * Binds the activity_help_feekback layout, whose root is a RelativeLayout, to a Button and a
 * WebView. Both inflate overloads go through bind, which throws a NullPointerException naming
 * whichever of the two views is missing first.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityHelpFeekbackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnFeedback;

    @NonNull
    public final WebView webVeiw;

    /**
     * Only bind calls this, after both views were found.
     */
    private ActivityHelpFeekbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFeedback,
                                        @NonNull WebView webVeiw) {
        this.rootView = rootView;
        this.btnFeedback = btnFeedback;
        this.webVeiw = webVeiw;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpFeekbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpFeekbackBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. addView below does it when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_help_feekback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpFeekbackBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // If btnFeedback is missing, the block is left before webVeiw is searched, so only
        // btnFeedback is reported even when both are absent.
        missingId: {
            id = R.id.btnFeedback;
            Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.webVeiw;
            WebView webVeiw = ViewBindings.findChildViewById(rootView, id);
            if (webVeiw == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityHelpFeekbackBinding((RelativeLayout) rootView, btnFeedback, webVeiw);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
