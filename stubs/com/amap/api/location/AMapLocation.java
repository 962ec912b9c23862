// Stand-in for AMapLocation of the AMap location SDK (com.amap.api.location), which no registry
// serves: one fix (or failure) as AMapLocationListener gets it, made by LocationDevice.
package com.amap.api.location;

import android.location.Location;

/**
 * Position, accuracy and time come from android.location.Location; the address parts are empty
 * when the client's option asked for no address.
 */
public class AMapLocation extends Location {

    /** Error code of a fix without the location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    int errorCode;
    String errorInfo = "success";
    int locationType = 1;
    String country = "";
    String province = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String street = "";
    String streetNum = "";
    String adCode = "";
    String aoiName = "";
    String buildingId = "";
    String floor = "";
    int gpsAccuracyStatus = 1;

    public AMapLocation(String provider) {
        super(provider);
    }

    AMapLocation(AMapLocation other) {
        super(other);
        errorCode = other.errorCode;
        errorInfo = other.errorInfo;
        locationType = other.locationType;
        country = other.country;
        province = other.province;
        city = other.city;
        cityCode = other.cityCode;
        district = other.district;
        street = other.street;
        streetNum = other.streetNum;
        adCode = other.adCode;
        aoiName = other.aoiName;
        buildingId = other.buildingId;
        floor = other.floor;
        gpsAccuracyStatus = other.gpsAccuracyStatus;
    }

    /** 0 for a fix; otherwise why there is none (12: no location permission). */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1: from satellites. */
    public int getLocationType() {
        return locationType;
    }

    /** Province, city, district, street and number in one line. */
    public String getAddress() {
        return province + city + district + street + streetNum;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloor() {
        return floor;
    }

    /** 1: good satellite signal. */
    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    /** The same fix without its address parts. */
    AMapLocation withoutAddress() {
        AMapLocation copy = new AMapLocation(this);
        copy.country = "";
        copy.province = "";
        copy.city = "";
        copy.cityCode = "";
        copy.district = "";
        copy.street = "";
        copy.streetNum = "";
        copy.adCode = "";
        copy.aoiName = "";
        return copy;
    }
}
