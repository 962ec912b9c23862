/*
 * Row holder for a WorkState; it puts the state's icon into a TextView as text, using the
 * item_work_state_emoji layout.
 */
package com.gardevo.activity.activity_user_detail;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.news.RecyclerViewHolder;

public class FaceViewHolder extends RecyclerViewHolder<WorkState> {
    @BindView(R.id.imageView)
    TextView imageView;

    public FaceViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_work_state_emoji);
    }

    @Override
    public void setData(WorkState workState) {
        imageView.setText(workState.getIcon());
    }
}
