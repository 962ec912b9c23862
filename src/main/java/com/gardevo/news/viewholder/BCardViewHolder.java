/*
 * Binds one card style in a list of card backgrounds. The row paints the style's background and
 * treats the last position as the editable custom card. It also shows a check mark on the position
 * saved as the chosen card in the app config.
 */
package com.gardevo.news.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.news.entity.CardStyle;
import com.gardevo.util_ysy.config.ConfigAppInfo;

public class BCardViewHolder extends RecyclerViewHolder<CardStyle> {
    @BindView(R.id.card_bg)
    ImageView mBg;
    @BindView(R.id.card_light)
    ImageView mLight;
    @BindView(R.id.selected)
    ImageView mSelected;
    @BindView(R.id.edit)
    ImageView mEdit;
    @BindView(R.id.custom)
    TextView mTvCus;
    public BCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_bussiness_card_item);
    }

    @Override
    public void setData(CardStyle cardStyle) {
        mBg.setBackgroundResource(cardStyle.getBackground());
        // mPosition and mCount are not declared here, so they come from the base holder. With 5
        // cards, only position 4 shows the edit icon and custom label and hides the light overlay.
        if(mPosition == mCount - 1){
            mEdit.setVisibility(View.VISIBLE);
            mTvCus.setVisibility(View.VISIBLE);
            mLight.setVisibility(View.GONE);
        }else {
            mEdit.setVisibility(View.GONE);
            mTvCus.setVisibility(View.GONE);
            mLight.setVisibility(View.VISIBLE);
        }
        // The check compares the row's position, not the style, with the saved index. Reordering
        // the styles therefore moves the check to whatever now sits at that index.
        int cardStyle1 = ConfigAppInfo.getInstance().getCardPos();
        mSelected.setVisibility(mPosition == cardStyle1 ? View.VISIBLE : View.GONE);
    }
}
