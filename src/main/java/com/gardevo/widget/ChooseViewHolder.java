/*
 * Row holder for the choose dialog. It shows a pair's first string as the checkbox label, and the
 * second string is not displayed.
 */
package com.gardevo.widget;

import android.util.Pair;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.news.RecyclerViewHolder;

public class ChooseViewHolder extends RecyclerViewHolder<Pair<String, String>> {
    @BindView(R.id.check)
    CheckBox mCheck;

    public ChooseViewHolder(ViewGroup group) {
        super(group, R.layout.item_choose);
    }

    @Override
    public void setData(Pair<String, String> data) {
        mCheck.setText(data.first);
    }
}
