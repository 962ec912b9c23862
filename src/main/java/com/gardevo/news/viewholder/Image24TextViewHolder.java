/*
 * Fills a row with an ImageText item's title and icon. It matches Image28TextViewHolder except for
 * the layout it inflates.
 */
package com.gardevo.news.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.news.entity.ImageText;

public class Image24TextViewHolder extends RecyclerViewHolder<ImageText> {
    @BindView(R.id.tv)
    TextView textView;
    @BindView(R.id.iv)
    ImageView imageView;

    public Image24TextViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_image24_text_item);
    }

    @Override
    public void setData(ImageText text) {
        textView.setText(text.getTitle());
        // getIcon is used as a drawable resource id, not as a path or URL to be loaded.
        imageView.setImageResource(text.getIcon());
    }

}
