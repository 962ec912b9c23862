/*
 * Binds the activity_group_member layout, rooted in a RelativeLayout, to six typed fields, among
 * them a RecyclerView and a GridView. The inflate overloads inflate the layout and delegate to
 * bind, which can also be used on an existing root. bind either returns a fully populated object
 * or throws, naming the first view it could not find.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityGroupMemberBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView memberRecycler;

    @NonNull
    public final GridView selectUser;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleRight;

    private ActivityGroupMemberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
                                       @NonNull RecyclerView memberRecycler, @NonNull GridView selectUser,
                                       @NonNull TextView title, @NonNull RelativeLayout titleLayout,
                                       @NonNull TextView titleRight) {
        this.rootView = rootView;
        this.back = back;
        this.memberRecycler = memberRecycler;
        this.selectUser = selectUser;
        this.title = title;
        this.titleLayout = titleLayout;
        this.titleRight = titleRight;
    }

    /**
     * Returns the root passed to bind, typed as RelativeLayout instead of the View that
     * ViewBinding declares, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater whatever attachToParent is. The explicit addView then
        // does the attaching, and it needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_group_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Lookups run in a fixed order, back first and title_right last, and the first null exits
        // this block. With back and member_recycler present but selectUser absent, id is
        // R.id.selectUser when the block is left.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.member_recycler;
            RecyclerView memberRecycler = ViewBindings.findChildViewById(rootView, id);
            if (memberRecycler == null) {
                break missingId;
            }

            id = R.id.selectUser;
            GridView selectUser = ViewBindings.findChildViewById(rootView, id);
            if (selectUser == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_right;
            TextView titleRight = ViewBindings.findChildViewById(rootView, id);
            if (titleRight == null) {
                break missingId;
            }

            return new ActivityGroupMemberBinding((RelativeLayout) rootView, back, memberRecycler,
                    selectUser, title, titleLayout, titleRight);
        }
        // Only the first missing view is reported; any later ones stay unchecked until that one is
        // present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
