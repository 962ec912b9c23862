/*
 * Fills an empty-state placeholder: the wrapped layout supplies imgEmpty and textEmpty, and show
 * makes the layout visible with an icon chosen by type and the given text.
 */
package com.gardevo.application.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevo.R;

public class EmptyView {
    LinearLayout emptyLayout;
    ImageView imgEmpty;
    TextView textEmpty;

    public EmptyView(LinearLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
        imgEmpty = emptyLayout.findViewById(R.id.imgEmpty);
        textEmpty = emptyLayout.findViewById(R.id.textEmpty);
    }

    /**
     * Type 1 uses the network-error icon, types 2 and 3 their own icons, and any other value,
     * including 0, the list icon; the text is the same in every branch.
     */
    public void show(int type, String emptyCom) {
        emptyLayout.setVisibility(View.VISIBLE);
        if (type == 1) {
            imgEmpty.setImageResource(R.mipmap.empty_net_err);
            textEmpty.setText(emptyCom);
        } else if (type == 2) {
            imgEmpty.setImageResource(R.mipmap.icom_temp_empty_data);
            textEmpty.setText(emptyCom);
        } else if (type == 3) {
            imgEmpty.setImageResource(R.mipmap.icon_temp_user_group);
            textEmpty.setText(emptyCom);
        } else {
            imgEmpty.setImageResource(R.mipmap.icon_temp_list);
            textEmpty.setText(emptyCom);
        }
    }
}
