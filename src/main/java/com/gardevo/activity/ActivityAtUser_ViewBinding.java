/*
 * Connects ActivityAtUser's annotated fields and click handler to its layout. The constructor
 * looks up each required view in the given root and stores it in the activity's field. It also
 * gives back and title_right a debouncing listener that calls onViewClicked. unbind clears those
 * fields and listeners, and a second call throws because target is already null.
 */
package com.gardevo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.R;

public class ActivityAtUser_ViewBinding implements Unbinder {
    private ActivityAtUser target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View backView;
    private View titleRightView;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run.
     */
    public ActivityAtUser_ViewBinding(ActivityAtUser target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityAtUser_ViewBinding(final ActivityAtUser target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.memberRecycler = Utils.findRequiredViewAsType(source, R.id.member_recycler, "field 'memberRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityAtUser target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail at the null check.
        this.target = null;

        target.back = null;
        target.title = null;
        target.titleRight = null;
        target.memberRecycler = null;

        backView.setOnClickListener(null);
        backView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
