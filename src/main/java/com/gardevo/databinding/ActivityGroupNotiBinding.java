/*
 * Binds the activity_group_noti layout, rooted in a LinearLayout, to six typed view fields.
 * Inflation through either inflate overload ends in bind, and bind can equally wrap a root
 * inflated by other code. The constructor runs only after every view was found, so a successful
 * bind sets all fields; otherwise bind throws a NullPointerException naming the first absent view.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

/**
 * The view references are public and final, so they are fixed for the lifetime of the binding,
 * while the views themselves stay mutable.
 */
public final class ActivityGroupNotiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputGroupNoti;

    @NonNull
    public final LinearLayout layoutSendUser;

    @NonNull
    public final TextView onlyGroupCreater;

    @NonNull
    public final TextView sendTime;

    @NonNull
    public final ImageView sendUserIcon;

    @NonNull
    public final TextView userName;

    /**
     * Private, and reached only from bind after all six lookups succeed.
     */
    private ActivityGroupNotiBinding(@NonNull LinearLayout rootView, @NonNull EditText inputGroupNoti,
                                     @NonNull LinearLayout layoutSendUser, @NonNull TextView onlyGroupCreater,
                                     @NonNull TextView sendTime, @NonNull ImageView sendUserIcon,
                                     @NonNull TextView userName) {
        this.rootView = rootView;
        this.inputGroupNoti = inputGroupNoti;
        this.layoutSendUser = layoutSendUser;
        this.onlyGroupCreater = onlyGroupCreater;
        this.sendTime = sendTime;
        this.sendUserIcon = sendUserIcon;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupNotiBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached and no
        // parent layout parameters are created.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupNotiBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only affects layout parameters, and a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_group_noti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupNotiBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks out with id still set to the id it searched for. For example,
        // if inputGroupNoti, layoutSendUser and onlyGroupCreater are found but sendTime is not,
        // sendUserIcon and userName are never looked up and the error names sendTime.
        missingId: {
            id = R.id.inputGroupNoti;
            EditText inputGroupNoti = ViewBindings.findChildViewById(rootView, id);
            if (inputGroupNoti == null) {
                break missingId;
            }

            id = R.id.layoutSendUser;
            LinearLayout layoutSendUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutSendUser == null) {
                break missingId;
            }

            id = R.id.onlyGroupCreater;
            TextView onlyGroupCreater = ViewBindings.findChildViewById(rootView, id);
            if (onlyGroupCreater == null) {
                break missingId;
            }

            id = R.id.sendTime;
            TextView sendTime = ViewBindings.findChildViewById(rootView, id);
            if (sendTime == null) {
                break missingId;
            }

            id = R.id.sendUserIcon;
            ImageView sendUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (sendUserIcon == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a root of another type throws
            // ClassCastException even when all views exist.
            return new ActivityGroupNotiBinding((LinearLayout) rootView, inputGroupNoti, layoutSendUser,
                    onlyGroupCreater, sendTime, sendUserIcon, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
