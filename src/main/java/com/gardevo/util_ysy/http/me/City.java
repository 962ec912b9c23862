/*
 * Holds one city record filled by JsonUtil.parseList in PackGetCityDown; it reports areaCityId as
 * its id, which matches the key PackGetDistrictUp sends, and returns isNavigate true, as Province
 * does.
 */
package com.gardevo.util_ysy.http.me;

public class City implements AreaItem {

    public String code;

    public String areaCityId;

    public String name;

    public String pId;

    public String spelling;

    public String singleSpelling;

    public String firstLetter;

    public String telArea;

    public String note;

    public String mapJson;

    public String type;

    public String path;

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
        return true;
    }
}
