/*
 * Holds one position or a failure and turns it into the JSON text the web page receives. Every
 * field defaults to empty text or zero, so a failure still sends a full result object.
 */
package com.gardevo.activity.activity_web.web_inter.ja_result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A position handed to the web page: code 0 with the place, or another code with msg.
 */
public class LocationResult {
    public int code;
    public String msg = "";
    public double lat;
    public double lon;
    public String address = "";
    public String country = "";
    public String province = "";
    public String city = "";
    public String district = "";
    public String street = "";
    public String cityCode = "";
    public String adCode = "";

    /**
     * {"code":0,"msg":"","result":{"lat":..,"lon":..,"address":..,...}}
     */
    public String getResult() {
        JSONObject root = new JSONObject();
        try {
            // The nested object is built and sent even when code is not 0. With Android's
            // org.json, put throws for a NaN or infinite lat or lon, and because root is filled
            // only after result, that case returns "{}".
            JSONObject result = new JSONObject();
            result.put("lat", lat);
            result.put("lon", lon);
            result.put("address", address);
            result.put("country", country);
            result.put("province", province);
            result.put("city", city);
            result.put("district", district);
            result.put("street", street);
            result.put("cityCode", cityCode);
            result.put("adCode", adCode);
            root.put("code", code);
            root.put("msg", msg);
            root.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }
}
