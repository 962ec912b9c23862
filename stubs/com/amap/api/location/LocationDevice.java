// Part of the stand-in for the AMap location SDK (com.amap.api.location), which no registry
// serves: the device's position. AMapLocationClient and the map's my-location dot report what is
// set here; runs and tests set it.
package com.amap.api.location;

/**
 * For runs and tests:
 * <pre>
 *   LocationDevice.setLocation(26.0569, 119.3372, "福建省", "福州市", "鼓楼区", "五四路", "89号", "0591", "350102");
 *   LocationDevice.setLocation(31.23, 121.47);        // a position without address parts
 *   LocationDevice.setError(4, "network error");      // fixes fail until a position is set again
 *   LocationDevice.reset();                           // back to the default
 * </pre>
 * The default is the point that the app itself names (ActivityGaoDePosition: 26.056875,
 * 119.33718, Gulou district of Fuzhou), where the POI search stand-in (stubs/pois.json) has
 * places. Without the location permission a client reports error 12 whatever is set here.
 */
public class LocationDevice {

    private static AMapLocation fix = defaultFix();

    private static AMapLocation defaultFix() {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(26.056875);
        location.setLongitude(119.33718);
        location.setAccuracy(10);
        location.country = "中国";
        location.province = "福建省";
        location.city = "福州市";
        location.cityCode = "0591";
        location.district = "鼓楼区";
        location.adCode = "350102";
        location.street = "五四路";
        location.streetNum = "89号";
        return location;
    }

    public static synchronized void setLocation(double latitude, double longitude) {
        setLocation(latitude, longitude, "", "", "", "", "", "", "");
    }

    public static synchronized void setLocation(double latitude, double longitude, String province, String city,
                                                String district, String street, String streetNum,
                                                String cityCode, String adCode) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.country = province.isEmpty() ? "" : "中国";
        location.province = province;
        location.city = city;
        location.district = district;
        location.street = street;
        location.streetNum = streetNum;
        location.cityCode = cityCode;
        location.adCode = adCode;
        fix = location;
    }

    /** Fixes fail with this code and text (the position is kept) until a position is set. */
    public static synchronized void setError(int errorCode, String errorInfo) {
        AMapLocation location = new AMapLocation(fix);
        location.errorCode = errorCode;
        location.errorInfo = errorInfo;
        fix = location;
    }

    public static synchronized void reset() {
        fix = defaultFix();
    }

    /** The current fix (or failure), stamped now. */
    public static synchronized AMapLocation getLocation() {
        AMapLocation location = new AMapLocation(fix);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
