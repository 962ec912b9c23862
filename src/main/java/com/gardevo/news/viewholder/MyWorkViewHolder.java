/*
 * Shows a work module as an icon-and-name tile. setImageViewScreen restyles the tile and adds a
 * tap handler that records usage and opens the module's URL. setData sets no click handler, so
 * taps do nothing until setImageViewScreen has been called. The handler reads the item through
 * getItemData at click time, so it follows the item bound most recently.
 */
package com.gardevo.news.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.application.YsyApplication;
import com.gardevo.log.WorkbenchItemClick;
import com.gardevo.news.ImageViewTarget;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.http.work_info.MyItemWorkInfo;

import java.util.HashMap;

public class MyWorkViewHolder extends RecyclerViewHolder<MyItemWorkInfo> {
    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.tv)
    TextView textView;

    Context context;

    public MyWorkViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_my_item);
        this.context = parent.getContext();
    }

    @Override
    public void setData(final MyItemWorkInfo item) {
        // The image goes into an ImageViewTarget wrapping the view rather than directly into the
        // view. The default icon covers both loading and failure.
        Glide.with(context).load(item.getModuleIcon())
                .placeholder(R.drawable.ic_work_default)
                .error(R.drawable.ic_work_default)
                .into(new ImageViewTarget(imageView));
        textView.setText(item.moduleName);
    }

    public void setImageViewScreen() {
        // The cast requires the icon's layout params to be LinearLayout params; any other parent
        // layout throws ClassCastException. Width and height are both set to 46 dp converted by
        // SizeUtils.dip2px, giving a square icon.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = params.height = SizeUtils.dip2px(context, 46);
        imageView.setLayoutParams(params);
        textView.setTextColor(context.getResources().getColor(R.color.gray_6));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计点击事件
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                // The event map carries the module name under app_name. The usage event is sent
                // first, then the operation log entry is written, then the page opens.
                stringStringHashMap.put("app_name", getItemData().moduleName);
                UseDataHelper.getInstance().onEvent("usedFunc", "station", "工作台-点击常用", "station_top", stringStringHashMap);
                // The log entry carries the module's id, name and URL, plus its system code and
                // system name.
                YsyApplication.getApplication().getOprLog().log(new WorkbenchItemClick(getItemData().moduleId,getItemData().moduleName,getItemData().moduleUrl,getItemData().systemCode,getItemData().systemName));
                // The module URL opens only after both records have been made.
                ActivityWebTitle.toWebTitle(context, getItemData().moduleUrl, "", true);
            }
        });
    }
}
