// Part of the stand-in for the AMap search services (com.amap.api.services), which no registry
// serves: the places that the stand-in "server" knows, read once from stubs/pois.json.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The file named by the system property "standin.pois", else a class-path resource "pois.json",
 * else stubs/pois.json in the working folder or a parent of it. Each entry: id, title, type,
 * address, lat, lng, province, city, district, cityCode, adCode.
 */
public class LocalPois {

    private static List<PoiItem> all;

    public static synchronized List<PoiItem> all() {
        if (all == null) {
            try (InputStream in = open()) {
                all = Collections.unmodifiableList(parse(read(in)));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read the POI list stubs/pois.json", e);
            }
        }
        return all;
    }

    /** Whether the place lies in city (a name such as "福州" or "福州市", a city code or an adcode); "" is anywhere. */
    public static boolean inCity(PoiItem item, String city) {
        return city == null || city.isEmpty()
                || item.getCityName().startsWith(city)
                || city.equals(item.getCityCode())
                || city.equals(item.getAdCode());
    }

    private static InputStream open() throws IOException {
        String prop = System.getProperty("standin.pois");
        if (prop != null) {
            return new FileInputStream(prop);
        }
        InputStream resource = LocalPois.class.getClassLoader().getResourceAsStream("pois.json");
        if (resource != null) {
            return resource;
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/pois.json");
            if (f.isFile()) {
                return new FileInputStream(f);
            }
        }
        throw new IOException("stubs/pois.json not found from " + System.getProperty("user.dir"));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static List<PoiItem> parse(String text) throws JSONException {
        JSONArray array = new JSONArray(text);
        List<PoiItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            list.add(new PoiItem(o.getString("id"), o.getString("title"), o.getString("type"),
                    o.getString("address"), new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")),
                    o.getString("province"), o.getString("city"), o.getString("district"),
                    o.getString("cityCode"), o.getString("adCode")));
        }
        return list;
    }
}
