/*
 * Fills each grid cell with one module's name and icon and makes a tap open the module's URL in a
 * web screen. A tap also records an analytics event and an operation-log entry carrying the module
 * and system identifiers. A count badge is fetched from the module's countUrl on every bind, and
 * the response is matched to the holder through the badge view's tag, so an answer that arrives
 * after the cell was rebound to another module is dropped.
 */
package com.gardevo.activity.activity_main.fra_my_work;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.application.YsyApplication;
import com.gardevo.log.WorkbenchItemClick;
import com.gardevo.news.ImageViewTarget;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.work_info.ItemWorkInfo_New;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterMyWorkSub extends RecyclerView.Adapter {

    private List<ItemWorkInfo_New> dataList;

    public AdapterMyWorkSub(List<ItemWorkInfo_New> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_work_sub, parent, false);
        return new HolderWork(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HolderWork hWork = (HolderWork) holder;
        ItemWorkInfo_New itemWork = dataList.get(position);
        hWork.itemName.setText(itemWork.moduleName);
        // If the icon fails to load, Glide shows ic_work_default instead.
        Glide.with(hWork.itemView.getContext()).load(itemWork.getModuleIcon())
                .error(R.drawable.ic_work_default)
                .into(new ImageViewTarget(hWork.itemImg));

        hWork.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> value = new HashMap<>();
                value.put("app_name", itemWork.moduleName);
                UseDataHelper.getInstance().onEvent("usedFunc", "station", "工作台-点击全部", "station_all", value);
                ActivityWebTitle.toWebTitle(hWork.itemView.getContext(), itemWork.moduleUrl, "", true);
                YsyApplication.getApplication().getOprLog().log(new WorkbenchItemClick(itemWork.moduleId, itemWork.moduleName, itemWork.moduleUrl, itemWork.systemCode, itemWork.systemName));
            }
        });

        // Tags the badge with the item bound now; the response callback compares against it by
        // identity.
        hWork.countView.setTag(itemWork);
        if(!TextUtils.isEmpty(itemWork.countUrl)){
            // Hidden until the response arrives, so a recycled cell never shows the previous
            // module's count in the meantime.
            hWork.countView.setVisibility(View.GONE);
            HttpMethods.getInstance().post(itemWork.countUrl, respose -> {
                // The holder has since been rebound to a different item, so this response is stale
                // and must not touch the badge.
                if (hWork.countView.getTag() != itemWork) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(respose);
                    // optInt returns 0 when "data" is missing or not numeric, which falls through
                    // to the hidden branch.
                    int count = jsonObject.optInt("data");
                    if(count > 0) {
                        // Counts above 99 are capped in the text: 5 shows "5", 150 shows "99+".
                        hWork.countView.setText(count > 99 ? "99+" : String.valueOf(count));
                        hWork.countView.setVisibility(View.VISIBLE);
                    } else {
                        hWork.countView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // If the JSON cannot be parsed, the badge is hidden.
                    hWork.countView.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            });
        } else {
            // Without a countUrl there is nothing to fetch, and the badge must be hidden in case
            // the recycled view showed one before.
            hWork.countView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class HolderWork extends RecyclerView.ViewHolder {
        TextView itemName;
        ImageView itemImg;
        TextView countView;

        public HolderWork(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.itemName);
            itemImg = itemView.findViewById(R.id.itemImg);
            countView = itemView.findViewById(R.id.countView);
        }
    }

}
