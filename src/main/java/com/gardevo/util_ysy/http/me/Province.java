/*
 * Holds one province record from PackGetProvinceDown; getId returns pId, the same key
 * PackGetCityUp sends to load cities, and isNavigate returns true, as City does and District does
 * not.
 */
package com.gardevo.util_ysy.http.me;

public class Province implements AreaItem {

    public String pId;

    public String name;

    public String countryId;

    public String code;

    public String position;

    public String spelling;

    public String singleSpelling;

    public String firstLetter;

    public String telArea;

    public String note;

    public String type;

    public String path;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        return pId;
    }

    @Override
    public boolean isNavigate() {
        return true;
    }
}
