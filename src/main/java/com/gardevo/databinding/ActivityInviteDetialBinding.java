/*
 * Binds the activity_invite_detial layout, rooted in a LinearLayout, to four typed fields,
 * including a RecyclerView and a nested LinearLayout. The inflate overloads hand the new root to
 * bind, which checks each view in turn and builds the binding only once all four are present.
 * Callers therefore get either non-null fields or a NullPointerException naming the first view not
 * found.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityInviteDetialBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout and returned as is by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView rvUserListOrderFriend;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleLayout;

    private ActivityInviteDetialBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
                                        @NonNull RecyclerView rvUserListOrderFriend, @NonNull TextView title,
                                        @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.back = back;
        this.rvUserListOrderFriend = rvUserListOrderFriend;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteDetialBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteDetialBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. addView attaches afterwards, and a true
        // attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_invite_detial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteDetialBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // If back is found but rv_userList_order_friend is not, the block exits with id equal to
        // that id, and title and title_layout go unchecked.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.rv_userList_order_friend;
            RecyclerView rvUserListOrderFriend = ViewBindings.findChildViewById(rootView, id);
            if (rvUserListOrderFriend == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new ActivityInviteDetialBinding((LinearLayout) rootView, back, rvUserListOrderFriend,
                    title, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
