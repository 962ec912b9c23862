/*
 * Province step built on AreaSelectActivity: requestData fetches the province list over HTTP and
 * hands it to onDataPrepare. onCreate sets the title and an "all country" right-hand text with no
 * click listener. While the screen is alive it can be reached through the static instance field.
 */
package com.gardevo.activity.activity_user_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.me.PackGetProvinceDown;

import java.util.List;

public class ProvinceSelectActivity extends AreaSelectActivity {
    /**
     * Set in onCreate and cleared in onDestroy; a second instance overwrites it, and the first
     * instance's onDestroy then clears it.
     */
    public static ProvinceSelectActivity instance;
    public static void start(Context context,String address){
        Intent intent=new Intent(context, ProvinceSelectActivity.class);
        intent.putExtra("title", address);
        context.startActivity(intent);
    }

    @Override
    public void requestData() {
        HttpMethods.getInstance().requestProvince(new HttpResult<PackGetProvinceDown>() {
            @Override
            public void onSuccess(PackGetProvinceDown result) {
                // The raw List is passed on unchecked; only the success callback is overridden
                // here.
                List list = result.getList();
                onDataPrepare(list);
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleText(R.string.select_area);
        TextView right = setRightText(getString(R.string.all_country), null);
        right.setTextColor(getResources().getColor(R.color.friend_tab_color_s));
        right.setBackground(null);
        instance=this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance=null;
    }
}
