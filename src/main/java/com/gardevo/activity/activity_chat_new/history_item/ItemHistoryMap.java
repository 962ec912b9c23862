/*
 * Renders a location message. The content JSON holds a nested "content" object with longitude,
 * latitude, address and name. These become two text lines and a map picture whose path ToolMap
 * builds from the coordinates and name. Tapping either the picture or the whole row opens
 * ActivityGaoDePosition at that place, unless showSelectMore is set. The values are copied into
 * final locals so both click listeners can capture them.
 */
package com.gardevo.activity.activity_chat_new.history_item;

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

public class ItemHistoryMap extends ItemHistory{

    private ImageView gaoDeMapImage;
    private TextView mapText,mapAddress;

    public ItemHistoryMap(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_map, null);
    }

    @Override
    public void initView() {
        super. initView();
        mapText=(TextView) itemView.findViewById(R.id.mapText);
        mapAddress=(TextView) itemView.findViewById(R.id.mapAddress);
        gaoDeMapImage=(ImageView) itemView.findViewById(R.id.gaoDeMapImage);

    }

    @Override
    public void setData(final int messageStyle, PIMMsgInfo info) {
        super. setData(messageStyle,info);

        String content=info.msg.getContent();
        try{
            JSONObject obj=new JSONObject(content);
            // A missing "content" throws; the catch clears the row so it shows nothing from an
            // earlier message.
            JSONObject contentObj=obj.getJSONObject("content");
            // optDouble returns NaN for a missing or non-numeric key, so a partial object still
            // reaches the map path and the listeners, carrying NaN coordinates.
            final double lon=contentObj.optDouble("longitude");
            final double lat=contentObj.optDouble("latitude");
            final String add=contentObj.optString("address");
            final String title=contentObj.optString("name");
            // Logs latitude first and then longitude, the same order the LatLng constructor takes
            // below.
            LogUtil.i("znh_location",lat+"    "+lon);
            mapText.setText(""+title);
            mapAddress.setText(""+add);
            String path= ToolMap.getMapImgPath(new LatLng(lat,lon),title);

            Glide.with(itemView.getContext()).load(path).
                    placeholder(R.mipmap.icon_map_def).
                    error(R.mipmap.icon_map_def).
                    into(gaoDeMapImage);

            // Both listeners are replaced on every bind, so a tap always uses the coordinates of
            // the message currently shown.
            gaoDeMapImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(showSelectMore)return;
                    ActivityGaoDePosition.toGaoDeMep(itemView.getContext(),title,add,lat,lon);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(showSelectMore)return;
                    ActivityGaoDePosition.toGaoDeMep(itemView.getContext(),title,add,lat,lon);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            mapText.setText("");
            mapAddress.setText("");
            gaoDeMapImage.setImageResource(R.mipmap.icon_map_def);
            // Dropping both listeners stops the cleared row from opening the location of a message
            // it showed earlier.
            gaoDeMapImage.setOnClickListener(null);
            itemView.setOnClickListener(null);
        }
    }
}
