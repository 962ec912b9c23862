/*
 * Area picker for districts: reads a city id from its launch intent, requests that city's
 * districts from the server and passes the list to the inherited onDataPrepare. A static instance
 * field refers to the screen between onCreate and onDestroy.
 */
package com.gardevo.activity.activity_user_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gardevo.R;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.me.PackGetDistrictDown;

import java.util.List;

public class DistrictSelectActivity extends AreaSelectActivity {
    public static DistrictSelectActivity instance;


    /**
     * The extra key "areaCityId" must match the key read in requestData; the new-task flag allows
     * a non-activity context.
     */
    public static void start(Context context, String title, String areaCityId) {
        Intent intent = new Intent(context, DistrictSelectActivity.class);
        intent.putExtra("areaCityId", areaCityId);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void requestData() {
        String areaCityId = getIntent().getStringExtra("areaCityId");
        // Only success is handled here; on failure onDataPrepare is never called.
        HttpMethods.getInstance().requestDistrict(areaCityId, new HttpResult<PackGetDistrictDown>() {
            @Override
            public void onSuccess(PackGetDistrictDown packGetDistrictDown) {
                List entityDistrictList = packGetDistrictDown.getList();
                onDataPrepare(entityDistrictList);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.select_area);
        // Set here and nulled in onDestroy; any other class reading it must check for null.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

}
