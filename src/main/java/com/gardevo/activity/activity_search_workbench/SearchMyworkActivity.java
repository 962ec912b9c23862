/*
 * Specializes the generic search screen for workbench modules. initView attaches an adapter over
 * the base class's mAdapterList and fetches hot words, which it hands to the base as plain
 * strings. query sends the typed word to the workbench search service, passes the returned list to
 * onDataUpdated, and then pushes mAdapterList into the adapter. Failures go through the base error
 * handler.
 */
package com.gardevo.activity.activity_search_workbench;

import android.content.Context;
import android.content.Intent;

import com.gardevo.activity.search.BaseSearchActivity;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.search_workbench.PackWorkbenchQueryDown;
import com.gardevo.util_ysy.http.search_workbench.Workbench;
import com.gardevo.util_ysy.http.work_info.PackWorkSearchHotDown;
import com.gardevo.util_ysy.http.work_info.SearchHotWord;

import java.util.ArrayList;
import java.util.List;

public class SearchMyworkActivity extends BaseSearchActivity<Workbench> {

    RecyclerViewAdapter<MyWorkSearchViewHolder, Workbench> searchAdapter;
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchMyworkActivity.class));
    }

    @Override
    public void initView() {
        // The adapter is created over the base's mAdapterList, the same list checked after each
        // query.
        searchAdapter = new RecyclerViewAdapter<MyWorkSearchViewHolder, Workbench>(mAdapterList) {
        };
        mSearchResultView.setAdapter(searchAdapter);
        HttpMethods.getInstance().requestWorkStationHotWords(new HttpResult<PackWorkSearchHotDown>() {
            @Override
            public void onSuccess(PackWorkSearchHotDown packWorkSearchHotDown) {
                // Null or empty hot-word responses are ignored, so onReadHots is only called with
                // at least one entry.
                if (packWorkSearchHotDown != null && packWorkSearchHotDown.listData != null &&
                        packWorkSearchHotDown.listData.size() > 0) {
                    List<String> hots = new ArrayList<>();
                    for (SearchHotWord hot : packWorkSearchHotDown.listData) {
                        hots.add(hot.hotkey);
                    }
                    onReadHots(hots);
                }
            }
        });
    }

    @Override
    protected String getSearchHistoryKey() {
        // Fixed history key returned to the base search class for this screen.
        return "work_search";
    }

    @Override
    public synchronized void query(final String word) {
        HttpMethods.getInstance().searchWork(word, new HttpResult<PackWorkbenchQueryDown>() {
            @Override
            public void onSuccess(PackWorkbenchQueryDown packWorkbenchQueryDown) {
                onDataUpdated(packWorkbenchQueryDown.workbenchList);
                // setDatas runs only when mAdapterList holds items after onDataUpdated; with an
                // empty result the adapter is not refreshed here.
                if(mAdapterList!=null && mAdapterList.size()>0){
                    searchAdapter.setDatas(mAdapterList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                error();
            }
        });
    }
}
