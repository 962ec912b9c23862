/*
 * Binds one agreement note item into a list row: the row shows the item's name, and a tap opens
 * its link in the in-app web page.
 */
package com.gardevo.activity.set_pack;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.util_ysy.http.login_bg.AgreementNoteItem;

public class AboutItemViewHolder extends RecyclerViewHolder<AgreementNoteItem>
{
    @BindView(R.id.nameView)
    TextView nameView;
    public AboutItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.about_item_viewholder);
    }

    @Override
    public void setData(AgreementNoteItem data)
    {
        nameView.setText(data.name);

        // The listener is replaced on every setData, so a recycled row always opens the link of
        // the item it now shows.
        nameView.setOnClickListener(view -> ActivityWebTitle.toWeb(itemView.getContext(),
                data.link));
    }
}
