/*
 * Binds the activity_image_view layout, rooted in a RelativeLayout, to five typed fields,
 * including a ViewPager and a nested LinearLayout. inflate passes the new root to bind. bind
 * checks each view in a fixed order and builds the binding only after the last one is found, so no
 * field is ever null on a returned object.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardevo.R;

public final class ActivityImageViewBinding implements ViewBinding {
    /**
     * The same view given to bind, stored as RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnDownFile;

    @NonNull
    public final LinearLayout btnLayout;

    @NonNull
    public final ViewPager imagePager;

    @NonNull
    public final ImageView toGrideImage;

    @NonNull
    public final ImageView toImageMoveToDo;

    private ActivityImageViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDownFile,
                                     @NonNull LinearLayout btnLayout, @NonNull ViewPager imagePager,
                                     @NonNull ImageView toGrideImage, @NonNull ImageView toImageMoveToDo) {
        this.rootView = rootView;
        this.btnDownFile = btnDownFile;
        this.btnLayout = btnLayout;
        this.imagePager = imagePager;
        this.toGrideImage = toGrideImage;
        this.toImageMoveToDo = toImageMoveToDo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached, so layout parameters from a
        // container are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here. Attaching, when asked for, happens through addView, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageViewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // With btnDownFile and btnLayout present but imagePager missing, the block exits with id
        // equal to R.id.imagePager, and toGrideImage and toImageMoveToDo are never looked up.
        missingId: {
            id = R.id.btnDownFile;
            ImageView btnDownFile = ViewBindings.findChildViewById(rootView, id);
            if (btnDownFile == null) {
                break missingId;
            }

            id = R.id.btnLayout;
            LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.imagePager;
            ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
            if (imagePager == null) {
                break missingId;
            }

            id = R.id.toGrideImage;
            ImageView toGrideImage = ViewBindings.findChildViewById(rootView, id);
            if (toGrideImage == null) {
                break missingId;
            }

            id = R.id.toImageMoveToDo;
            ImageView toImageMoveToDo = ViewBindings.findChildViewById(rootView, id);
            if (toImageMoveToDo == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException even
            // after every lookup succeeded.
            return new ActivityImageViewBinding((RelativeLayout) rootView, btnDownFile, btnLayout,
                    imagePager, toGrideImage, toImageMoveToDo);
        }
        // Only the first absent view is named, however many are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
