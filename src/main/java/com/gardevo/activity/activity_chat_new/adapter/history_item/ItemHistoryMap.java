/*
 * Shows a shared location card. The message content is JSON whose nested "content" object holds
 * longitude, latitude, address and name. Name and address fill the two text views, and ToolMap
 * builds a static map image path from the coordinates, which Glide loads. Tapping the image or the
 * row opens the location screen unless multi-select mode is on. Any parse or lookup failure resets
 * the texts, the image and both click handlers.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolMap;
import com.gardevo.activity.activity_map.ActivityGaoDePosition;

import org.json.JSONObject;

public class ItemHistoryMap extends ItemHistory {

    private TextView mapText;
    private TextView mapAddress;
    private ImageView gaoDeMapImage;

    public ItemHistoryMap(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_map, null);
    }

    @Override
    public void initView() {
        super.initView();
        mapText = itemView.findViewById(R.id.mapText);
        mapAddress = itemView.findViewById(R.id.mapAddress);
        gaoDeMapImage = itemView.findViewById(R.id.gaoDeMapImage);
    }

    @Override
    public void setData(int position, PIMMsgInfo info) {
        super.setData(position, info);

        String content = info.msg.getContent();
        try {
            JSONObject object = new JSONObject(content);
            // optJSONObject returns null when the key is absent. The next line then throws into
            // the catch, which clears the text, image and click handlers of the row.
            JSONObject contentObject = object.optJSONObject("content");

            // optDouble returns NaN for a missing key, so the coordinates can be NaN without
            // throwing.
            double longitude = contentObject.optDouble("longitude");
            double latitude = contentObject.optDouble("latitude");
            String add = contentObject.optString("address");
            String name = contentObject.optString("name");

            LogUtil.i("znh_location", latitude+"    " + longitude);
            mapText.setText(name + "");
            mapAddress.setText(add + "");
            String mapImgPath = ToolMap.getMapImgPath(new LatLng(latitude, longitude), name);
            Glide.with(itemView.getContext()).load(mapImgPath).placeholder(R.mipmap.icon_map_def)
                    .error(R.mipmap.icon_map_def).into(gaoDeMapImage);

            // The image and the whole row open the same location screen, and both do nothing in
            // multi-select mode.
            gaoDeMapImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(showSelectMore){
                        return;
                    }
                    ActivityGaoDePosition.toGaoDeMep(itemView.getContext(), name, add, latitude, longitude);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(showSelectMore){
                        return;
                    }
                    ActivityGaoDePosition.toGaoDeMep(itemView.getContext(), name, add, latitude, longitude);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            mapText.setText("");
            mapAddress.setText("");
            Glide.with(itemView.getContext()).load(R.mipmap.icon_map_def).into(gaoDeMapImage);
            gaoDeMapImage.setOnClickListener(null);
            itemView.setOnClickListener(null);
        }
    }
}
