// Stand-in for PoiSearch of the AMap search SDK (com.amap.api.services.poisearch), which no
// registry serves. The real one asks AMap's servers; this one answers from the stand-in's local
// list of places (stubs/pois.json, LocalPois), filtered by the query and the bound.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPois;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearch {

    /** The code of a search that was answered. */
    public static final int CODE_SUCCESS = 1000;

    /** What to look for: a keyword (in the name or the category), a category, a city; "" is any. */
    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.ctgr = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        /** At most this many places per answer. */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return ctgr;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    /** A circle: places within radiusInMeters of center. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, later, as a server would: onPoiSearched(result, 1000). */
    public void searchPOIAsyn() {
        final PoiResult result = search();
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, CODE_SUCCESS));
    }

    private PoiResult search() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem item : LocalPois.all()) {
            boolean keyword = query.getQueryString().isEmpty()
                    || item.getTitle().contains(query.getQueryString())
                    || item.getTypeDes().contains(query.getQueryString());
            boolean category = query.getCategory().isEmpty() || item.getTypeDes().contains(query.getCategory());
            if (!keyword || !category || !LocalPois.inCity(item, query.getCity())) {
                continue;
            }
            if (bound != null) {
                PoiItem seen = item.seenFrom(bound.getCenter());
                if (seen.getDistance() <= bound.getRange()) {
                    found.add(seen);
                }
            } else {
                found.add(item);
            }
        }
        if (bound != null) {
            found.sort(Comparator.comparingInt(PoiItem::getDistance));
        }
        while (found.size() > query.getPageSize()) {
            found.remove(found.size() - 1);
        }
        return new PoiResult(query, found);
    }
}
