/*
 * Binds one server-defined settings row: its name, an icon loaded with Glide, and a spacer shown
 * only above the first row. A tap logs an analytics event and an operation-log entry, then opens
 * the option's link in a web screen. The view fields are filled by SettingsViewHolder_ViewBinding.
 */
package com.gardevo.activity.activity_main.fra_mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.application.YsyApplication;
import com.gardevo.log.MenuItemClick;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.enum_option.EnumOptions;

import java.util.HashMap;

public class SettingsViewHolder extends RecyclerViewHolder<EnumOptions> {

    @BindView(R.id.iconView)
    ImageView iconView;
    @BindView(R.id.nameView)
    TextView nameView;
    @BindView(R.id.topBlankView)
    View topBlankView;

    public SettingsViewHolder(ViewGroup container) {
        // The row view is inflated from setting_item by the base class.
        super(container, R.layout.setting_item);
    }

    @Override
    public void setData(EnumOptions enumOptions) {
        // The listener is set again on every bind, so it refers to the item currently shown and
        // not to one from an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap<>();
                map.put("setting_name", enumOptions.getItemName());
                UseDataHelper.getInstance().onEvent("usedFunc", "mine", "设置-自定义", "mine_other", map);

                YsyApplication.getApplication().getOprLog().log(new MenuItemClick(
                        enumOptions.getItemName(), enumOptions.getItemCode()));

                // The option's link is made a full URL with wrapBaseUrl, and the option's name
                // becomes the page title.
                ActivityWebTitle.toWebTitle(view.getContext(), ConfigPath.wrapBaseUrl(enumOptions.getItemlink()), enumOptions.getItemName());
            }
        });
        topBlankView.setVisibility(enumOptions.isFirst ? View.VISIBLE : View.GONE);
        nameView.setText(enumOptions.getItemName());
        // The same drawable serves as placeholder and error image, so a row with no loadable icon
        // still shows one.
        Glide.with(iconView)
                .load(ConfigPath.wrapBaseUrl(enumOptions.getItemIcom()))
                .error(R.mipmap.my_my_collection)
                .placeholder(R.mipmap.my_my_collection)
                .into(iconView);
    }
}
