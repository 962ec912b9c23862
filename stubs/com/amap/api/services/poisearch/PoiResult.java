// Stand-in for PoiResult of the AMap search SDK (com.amap.api.services.poisearch), which no
// registry serves: the answer to a PoiSearch.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {

    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    /** The query that was answered. */
    public PoiSearch.Query getQuery() {
        return query;
    }

    /** The places found, nearest first for a search around a point. */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
