/*
 * Holds one district record from PackGetDistrictDown; like City, getId returns areaCityId, but
 * isNavigate returns false, which sets it apart from Province and City.
 */
package com.gardevo.util_ysy.http.me;

public class District implements AreaItem {

    public String areaCityId;

    public String name;

    public String cityId;

    public String spelling;

    public String singleSpelling;

    public String code;

    public String firstLetter;

    public String path;

    public String remark;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        return areaCityId;
    }

    @Override
    public boolean isNavigate() {
        return false;
    }
}
