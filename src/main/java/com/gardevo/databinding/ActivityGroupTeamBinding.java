/*
 * Binds the activity_group_team layout, rooted in a LinearLayout, to three typed fields, one a
 * SwipeRefreshLayout and one a RecyclerView. inflate feeds the new root to bind, which returns a
 * binding only when all three views are found and otherwise throws.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class ActivityGroupTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout groupTeam;

    @NonNull
    public final SwipeRefreshLayout reflushView;

    @NonNull
    public final RecyclerView rvUserList;

    /**
     * Private; bind calls it only after all three lookups succeeded.
     */
    private ActivityGroupTeamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupTeam,
                                     @NonNull SwipeRefreshLayout reflushView, @NonNull RecyclerView rvUserList) {
        this.rootView = rootView;
        this.groupTeam = groupTeam;
        this.reflushView = reflushView;
        this.rvUserList = rvUserList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupTeamBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The root is attached by addView
        // afterwards, so with attachToParent true it is already in parent if bind then throws.
        View root = inflater.inflate(R.layout.activity_group_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupTeamBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Lookups go groupTeam, reflushView, rv_userList, and the first null leaves the block. If
        // groupTeam is found and reflushView is not, id names reflushView and rv_userList is never
        // searched.
        missingId: {
            id = R.id.groupTeam;
            LinearLayout groupTeam = ViewBindings.findChildViewById(rootView, id);
            if (groupTeam == null) {
                break missingId;
            }

            id = R.id.reflushView;
            SwipeRefreshLayout reflushView = ViewBindings.findChildViewById(rootView, id);
            if (reflushView == null) {
                break missingId;
            }

            id = R.id.rv_userList;
            RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
            if (rvUserList == null) {
                break missingId;
            }

            return new ActivityGroupTeamBinding((LinearLayout) rootView, groupTeam, reflushView,
                    rvUserList);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
