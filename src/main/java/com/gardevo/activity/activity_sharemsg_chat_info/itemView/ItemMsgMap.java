/*
 * Shows a location message as a place name, an address and a static map image, read from a nested
 * "content" object in the message's JSON. ToolMap.getMapImgPath gives the image address from the
 * coordinates and the name. Clicks on the map image or on the row open ActivityGaoDePosition with
 * the same place, and a parse failure resets all of these to defaults.
 */
package com.gardevo.activity.activity_sharemsg_chat_info.itemView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolMap;
import com.gardevo.activity.activity_map.ActivityGaoDePosition;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMsgMap extends ItemRoot{
    /**
     * Package-private view fields, looked up in addContentView and filled in setData.
     */
    TextView mapText,mapAddress;
    ImageView gaoDeMapImage;
    public ItemMsgMap(View itemView) {
        super(itemView);
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_share_item_map,null);
        mapText = view.findViewById(R.id.mapText);
        mapAddress = view.findViewById(R.id.mapAddress);
        gaoDeMapImage = view.findViewById(R.id.gaoDeMapImage);

        return view;
    }
    @Override
    public void setData(final MsgInfo msg,int LoadType) {
        String content = msg.getContent();
        try {
            JSONObject jsonObject = new JSONObject(content);
            // Malformed JSON, including a missing nested "content" object, is caught here.
            JSONObject contentObj = jsonObject.getJSONObject("content");

            // optDouble gives NaN, not 0, when a coordinate is missing or not a number.
            final double lon = contentObj.optDouble("longitude");
            final double lat = contentObj.optDouble("latitude");
            final String addre = contentObj.optString("address");
            final String placeName = contentObj.optString("name");

            mapText.setText(""+placeName);
            mapAddress.setText(""+addre);

            // LatLng takes latitude first, so lat is passed before lon.
            String mapImgPath = ToolMap.getMapImgPath(new LatLng(lat, lon), placeName);
            Glide.with(itemView.getContext())
                    .load(mapImgPath)
                    .placeholder(R.mipmap.icon_map_def)
                    .error(R.mipmap.icon_map_def)
                    .into(gaoDeMapImage);


            // Both listeners carry the same captured values, so tapping the image or the rest of
            // the row leads to the same screen.
            gaoDeMapImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityGaoDePosition.toGaoDeMep(itemView.getContext(),placeName,addre,lat,lon);
                }
            });

            msgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityGaoDePosition.toGaoDeMep(itemView.getContext(),placeName,addre,lat,lon);
                }
            });
        }catch (JSONException e) {
            // Resetting the texts, the image and both listeners keeps a reused holder from showing
            // or opening the previous message's place.
            e.printStackTrace();
            mapText.setText("");
            mapAddress.setText("");
            gaoDeMapImage.setImageResource(R.mipmap.icon_map_def);
            gaoDeMapImage.setOnClickListener(null);
            msgContent.setOnClickListener(null);
        }
    }
}
