// Stand-in for Inputtips of the AMap search SDK (com.amap.api.services.help), which no registry
// serves. The real one asks AMap's servers; this one suggests the places of the stand-in's local
// list (stubs/pois.json, LocalPois) whose name or address holds the typed text.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPois;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    /** The code of a request that was answered. */
    public static final int CODE_SUCCESS = 1000;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, later, as a server would: onGetInputtips(tips, 1000). */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword();
        for (PoiItem item : LocalPois.all()) {
            if (keyword.isEmpty() || !(item.getTitle().contains(keyword) || item.getSnippet().contains(keyword))) {
                continue;
            }
            if (query.getCityLimit() && !LocalPois.inCity(item, query.getCity())) {
                continue;
            }
            tips.add(new Tip(item.getTitle(), item.getProvinceName() + item.getCityName() + item.getAdName(),
                    item.getSnippet(), item.getLatLonPoint()));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, CODE_SUCCESS));
    }
}
