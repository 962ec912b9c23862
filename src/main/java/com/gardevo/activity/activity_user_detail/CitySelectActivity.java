/*
 * Area picker for cities: reads a parent id from its launch intent, asks the server for the cities
 * under that id and passes the returned list to the inherited onDataPrepare for display. A static
 * instance field points at the screen from onCreate until onDestroy.
 */
package com.gardevo.activity.activity_user_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gardevo.R;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.me.PackGetCityDown;

import java.util.List;

public class CitySelectActivity extends AreaSelectActivity {
    public static CitySelectActivity instance;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context; the title and the parent
     * id travel as intent extras.
     */
    public static void start(Context context, String title, String pid) {
        Intent intent = new Intent(context, CitySelectActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void requestData() {
        String pid = getIntent().getStringExtra("pid");
        // Only a success callback is supplied, so a failed request leaves the list unfilled.
        HttpMethods.getInstance().requestCity(pid, new HttpResult<PackGetCityDown>() {
            @Override
            public void onSuccess(PackGetCityDown packGetCityDown) {
                List listCitys = packGetCityDown.getList();
                onDataPrepare(listCitys);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.select_area);
        // Cleared in onDestroy, so callers reading instance must check for null.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
