// Stand-in for PoiItem of the AMap search SDK (com.amap.api.services.core), which no registry
// serves: one place of a POI search answer (from the stand-in's list, stubs/pois.json).
package com.amap.api.services.core;

public class PoiItem {

    private final String poiId;
    private final String title;
    private final String typeDes;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final String cityCode;
    private final String adCode;
    private String direction = "";
    private int distance = -1;

    public PoiItem(String poiId, String title, String typeDes, String snippet, LatLonPoint latLonPoint,
                   String provinceName, String cityName, String adName, String cityCode, String adCode) {
        this.poiId = poiId;
        this.title = title;
        this.typeDes = typeDes;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    /** A copy that also says where it lies from a search centre: direction and metres. */
    public PoiItem seenFrom(LatLonPoint center) {
        PoiItem copy = new PoiItem(poiId, title, typeDes, snippet, latLonPoint, provinceName, cityName,
                adName, cityCode, adCode);
        copy.distance = (int) Math.round(center.distanceTo(latLonPoint));
        double dy = latLonPoint.getLatitude() - center.getLatitude();
        double dx = (latLonPoint.getLongitude() - center.getLongitude())
                * Math.cos(Math.toRadians(center.getLatitude()));
        double bearing = (Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360;
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        copy.direction = names[(int) Math.round(bearing / 45) % 8];
        return copy;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    /** Category path, e.g. "生活服务;邮局;邮政速递". */
    public String getTypeDes() {
        return typeDes;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /** Direction from the search centre ("东北" ...), "" for a search without one. */
    public String getDirection() {
        return direction;
    }

    /** Metres from the search centre, -1 for a search without one. */
    public int getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return title;
    }
}
