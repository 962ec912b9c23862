/*
 * Shows a map screen in one of two modes, chosen by the "title" extra. When the extra equals the
 * pleasechoselocation string, the user picks a place. Otherwise the screen shows a fixed point
 * passed as extras by toGaoDeMep. In picker mode, a map tap or the cached last fix moves a single
 * marker and starts a nearby POI search; the results refill searchList, which both the list
 * adapter and the confirm action read through itenClick. In view mode the target and the user's
 * current position get separate markers, and a bottom popup hands the target to the Amap or Baidu
 * app.
 */
package com.gardevo.activity.activity_map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.add_chose.ToolChose;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.ToolMapGaoDe;
import com.gardevo.util_ysy.config.MyLocationInfo;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ActivityGaoDePosition extends ActivitySubBase {
    /**
     * Read only by bd_encrypt; it is a static field, so the same value serves every instance and
     * the static helper.
     */
    private static double x_PI = 52.35987755982988;

    /**
     * Compared with the "title" extra in onCreate; an exact match switches the screen into picker
     * mode.
     */
    public String choseTitle;

    //地图相关
    private MapView mMapView = null;
    private AMap aMap;
    /**
     * In picker mode this is the pick marker that follows map taps. In view mode it marks the
     * target passed in the extras. changeOrg falls back to its position when latLngPosition is
     * null.
     */
    private Marker marker;
    /**
     * Marks the device's current fix. It is created once by setNowLocation and only moved on later
     * calls.
     */
    private Marker nowMarker;
    /**
     * Stays null until the first tap on button creates it through showLoacation.
     */
    private MyLocationStyle myLocationStyle;
    /**
     * Shared list. The adapter renders it, the POI callback clears and refills it, and list clicks
     * index into it directly.
     */
    private List<MyLocationInfo> searchList = new ArrayList<>();
    private AdatperMapList adapter;
    private ListView listView;


    private LinearLayout searchView;

    private Button button;
    private ImageView rightimg;
    private DialogStyleMy toGaode;

    /**
     * Backing list for the navigation popup menu; changeOrg clears and refills it on every open.
     */
    private List<ItemOrgRoot> dataList = new ArrayList<>();

    //查看位置
    private ImageView myPostionInMap;//定位
    private TextView myLocation; //地址
    private View locaiton_layout;

    //定位相关
    private LatLng latLngPosition;

    /**
     * Current choice for the confirm button. It is set to the first POI result after each search
     * and replaced by list taps. While null, confirming only shows a toast.
     */
    private MyLocationInfo itenClick;

    private AdatperChangeMap adatperChangeOrg;//更换地图的源

    private ListView listViewPop;

    private PopupWindow popupWindow;

    /**
     * Destination label from the "add" extra. It is used as the place name in both navigation
     * intents.
     */
    private String addTo;//目标地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_camerali);

        // Only issues the permission request; onCreate carries on building the map without waiting
        // for the user's answer.
        LocationPos();//定位是否有权限，没有则请求
        choseTitle = getString(R.string.pleasechoselocation);

        rightimg = findViewById(R.id.rightimg);
        //定位
        myPostionInMap = findViewById(R.id.myPostionInMap);
        locaiton_layout = findViewById(R.id.locaiton_layout);
        myLocation = findViewById(R.id.myLocation);
        //选择定位
        searchView = findViewById(R.id.searchView);
        listView = findViewById(R.id.listView);
        button = findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolMapGaoDe.getInstance().getLocation();
                // showLoacation creates myLocationStyle, so this check keeps the anchor call below
                // from dereferencing null on the first tap.
                if (myLocationStyle == null) {
                    showLoacation();
                }
                myLocationStyle.anchor(26.056875f,119.33718f);
            }
        });
        //地图加载
        mMapView = findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap is used below.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        UiSettings mUiSettings = mMapView.getMap().getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);// 设置是否显示地图上的缩放控制。

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        String toolTitle = getIntent().getStringExtra("title");//标题title，用于判断是选择定位还是查看定位
        setTitleText(toolTitle);
        // TextUtils.isEmpty guards the null case, so a missing title falls into view mode.
        if(!TextUtils.isEmpty(toolTitle) && toolTitle.equals(choseTitle)) {//选择定位
            searchView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            adapter = new AdatperMapList(searchList);
            listView.setAdapter(adapter);

            // Replaces the title just set from the extra; the POI callback later overwrites it
            // again with the first result's name.
            setTitleText(getString(R.string.locationinfo));
            setRightText(getString(R.string.sure), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // itenClick is either the auto-selected first result or the last tapped row.
                    if (itenClick != null) {
                        ToolChose.getInstance().setClickPoi(itenClick);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(getString(R.string.pleaseChoseLocation));
                    }
                }
            });

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View viewitem, int position, long l) {
                    // Indexing searchList works because the adapter was built on this same list,
                    // so row positions match list indexes.
                    itenClick = searchList.get(position);
                    adapter.itemClick(position);
                }
            });
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // The marker is created once and then only moved, so repeated taps never stack
                    // markers.
                    if (marker == null) {
                        //定义Maker坐标点
                        marker = aMap.addMarker(new MarkerOptions()
                                .position(latLng)
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_blue)));
                        marker.setVisible(true);
                    } else {
                        marker.setPosition(latLng);
                        marker.setVisible(true);
                    }
                    // newLatLng keeps the current zoom level, unlike the initial camera move,
                    // which forces zoom 16.
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    double locationLoPoint = latLng.longitude;
                    double locationLaPoint = latLng.latitude;
                    // Tapping the map re-runs the nearby search, which replaces the list and the
                    // preselected item.
                    searchPostion(locationLaPoint, locationLoPoint);
                }
            });

            LatLng locationlasttLng = ToolMapGaoDe.getInstance().locationlasttLng;
            if(locationlasttLng == null){
                // With no cached fix, the initial marker and search are skipped. The rightimg and
                // myPostionInMap click handlers below are still attached.
            } else {

            // In picker mode marker is still null here, so this branch normally creates it; the
            // else branch is kept for reuse.
            if (marker == null) {
                //定义Maker坐标点
                marker = aMap.addMarker(new MarkerOptions()
                        .position(locationlasttLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_blue)));
            }else {
                marker.setPosition(locationlasttLng);
            }
            marker.setVisible(true);
            // Centers on the cached fix at zoom 16 before the first search is shown.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationlasttLng,16));

            double loPoint = locationlasttLng.longitude;
            double laPoint = locationlasttLng.latitude;
            searchPostion(laPoint, loPoint);

            // Asks for a fresh fix after the cached one has been used, so later reads of
            // locationlasttLng can be newer.
            ToolMapGaoDe.getInstance().getLocation();
            }
        }else {//获取定位
            // Missing extras default to 0, so a view-mode launch without coordinates centers on
            // (0, 0).
            double latitude = getIntent().getDoubleExtra("ua",0);
            double longitude = getIntent().getDoubleExtra("lo",0);
            addTo = getIntent().getStringExtra("add");

            // Example: "ua"=26.05 and "lo"=119.33 give LatLng(26.05, 119.33); the extras keep the
            // latitude-first order.
            latLngPosition = new LatLng(latitude,longitude);
            LogUtil.i("znh_location",latitude + "   " + longitude);
            TextView myLocation_ramark = findViewById(R.id.myLocation_ramark);

            myLocation_ramark.setText(addTo);
            marker = aMap.addMarker(new MarkerOptions()
                    .position(latLngPosition)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_blue)));
            marker.setVisible(true);

            moveToLocation();

            // In view mode the incoming title is shown as the place text, while the bar title is
            // replaced below.
            myLocation.setText(toolTitle);
            setTitleText(getString(R.string.getlocation));
            locaiton_layout.setVisibility(View.VISIBLE);
            // Adds the current-position marker beside the target so both are visible in view mode.
            setNowLocation();
        }

        rightimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeOrg();
            }
        });

        myPostionInMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LatLng locationlasttLng = ToolMapGaoDe.getInstance().locationlasttLng;
                // Without a cached fix, it asks for one and tells the user to wait instead of
                // moving the camera.
                if(locationlasttLng == null){
                    ToolMapGaoDe.getInstance().getLocation();
                    showToast(getString(R.string.locationing));
                    return;
                }

                aMap.moveCamera(CameraUpdateFactory.newLatLng(locationlasttLng));
                setNowLocation();
            }
        });

    }

    //移动到指定位置
    private void moveToLocation(){
        // Uses latLngPosition, so it only makes sense after view mode has set it.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngPosition,16));
    }


    //设置自己现在的位置
    private void setNowLocation(){
        // Reads the shared cached fix. When it is absent, a location request replaces the marker
        // update, and a later call is needed to draw it.
        LatLng locationlasttLng = ToolMapGaoDe.getInstance().locationlasttLng;
        if(locationlasttLng == null){
            ToolMapGaoDe.getInstance().getLocation();
            return;
        }

        //定义Maker坐标点
        if (nowMarker == null) {
            nowMarker = aMap.addMarker(new MarkerOptions()
                    .position(locationlasttLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_currentposition)));
        } else {
            nowMarker.setPosition(locationlasttLng);
        }
    }


    public void searchPostion(double lat, double lo) {
        // Empty keyword and city with the "生活服务" type restrict the search to that category around
        // the bound set below.
        PoiSearch.Query query = new PoiSearch.Query("", "生活服务", "");
        //keyWord表示搜索字符串，
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Search circle centered on the given point with radius 500; the latitude goes first,
        // matching LatLonPoint's order.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lo), 500));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Each successful result replaces the whole list, so an older in-flight search can overwrite
                // a newer one. Only call this in picker mode, where the adapter exists.
                if (rCode != 1000 || poiResult == null) {
                    return;
                }
                searchList.clear();
                PoiSearch.Query query = poiResult.getQuery();
                ArrayList<PoiItem> poiItem = poiResult.getPois();
                // Each PoiItem becomes a MyLocationInfo holding the POI title as name, its
                // coordinates, and a space-joined description of province, city, district,
                // direction and snippet.
                for (PoiItem item : poiItem) {
                    String title = item.getTitle();
                    String itemDes = item.getProvinceName()+" "+item.getCityName()+" "+item.getAdName()+" "+ item.getDirection()+" "+item.getSnippet();
                    LatLonPoint latLng = item.getLatLonPoint();
                    MyLocationInfo info = new MyLocationInfo();
                    info.setDescription(itemDes);
                    info.setLatitude(latLng.getLatitude());
                    info.setLongitude(latLng.getLongitude());
                    info.name = title;
                    searchList.add(info);
                }

                // Preselecting the first result lets the confirm button work without a tap, and
                // its name becomes the screen title. An empty result leaves the previous itenClick
                // in place.
                if(searchList.size() > 0) {
                    itenClick = searchList.get(0);
                    setTitleText(itenClick.name);
                }
                // The list was mutated in place, so notifying the adapter is enough to redraw it.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Runs asynchronously; the listener above fills the list later on the callback thread.
        poiSearch.searchPOIAsyn();

    }

    public void LocationPos(){
        //先判断有没有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Requests both permissions together when either one is missing, using request
                // code 1000.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},1000);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each activity lifecycle callback here forwards to the MapView, which the Amap SDK
        // requires for rendering and resource release.
        mMapView.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    /**
     * Starts the screen in view mode unless title equals the picker string. The extra keys "ua",
     * "lo" and "add" must match the ones onCreate reads.
     */
    public static void toGaoDeMep(Context context,String title, String address, double latitude, double longitude) {
        Intent intent = new Intent(context, ActivityGaoDePosition.class);
        intent.putExtra("title", title);
        intent.putExtra("add", address);
        intent.putExtra("lo", longitude);
        intent.putExtra("ua", latitude);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        /**保存地图当前的状态**/
        mMapView.onSaveInstanceState(outState);
    }

    public void showLoacation() {
        //地图自己信息显示
        myLocationStyle = new MyLocationStyle();
        // The style must be attached before enabling the location layer so the blue-dot display
        // uses it.
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.showMyLocation(true);
    }


    private void checkGaodeMap(double latitude, double longitude, String addto) {
        //检测不存在高德就去下载
        Boolean result = isInstallApk(this, "com.autonavi.minimap");
        if (result == true) {
            try {
                // Builds an androidamap navi URI with the encoded place name and the raw latitude
                // and longitude, passed through without conversion.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "" + "&poiname=" + Uri.encode(addto) + "&lat=" + "" + latitude + "&lon=" + "" + longitude + "&dev=" + 0);
                startActivity(intent);
            } catch (URISyntaxException e) {
                Logger.e("intent", e.getMessage());
            }
        } else {
            Toast.makeText(this, getString(R.string.emptyinsertgaode), Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it1 = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it1);
        }
    }

    /**
     * 转换百度地图经纬度
     *
     * @param amapLocLatlon
     */
    public static LatLng bd_encrypt(LatLng amapLocLatlon) {
        double x = amapLocLatlon.longitude;
        double y = amapLocLatlon.latitude;
        // Works in polar form, with x as longitude and y as latitude. It perturbs the radius and
        // angle slightly, then shifts the result by 0.0065 in longitude and 0.006 in latitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // Both outputs are rounded to six decimals through dataDigit.
        return new LatLng(dataDigit(6, bd_lat), dataDigit(6, bd_lon));
    }

    static double dataDigit(int units, double orginal) {
        BigDecimal b1 = new BigDecimal(orginal);
        // Always rounds to six decimal places half up, regardless of units. Example: 119.33718549
        // becomes 119.337185.
        return b1.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * qq地图转百度地图
     *
     * @param lat
     * @param lon
     */
    private LatLng qqMapTransBMap(double lat, double lon) {
        double m_PI = 52.35987755982988;
        // x takes the first argument; checkBaiduMap passes longitude first, so x holds longitude
        // as in bd_encrypt.
        double x = lat;
        double y = lon;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * m_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * m_PI);

        // Same transform as bd_encrypt but without rounding, using a local copy of the constant.
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);

    }

    private void checkBaiduMap(double latitude, double longitude, String addto){
        // The arguments are swapped on purpose so the helper's x and y receive longitude and
        // latitude.
        LatLng latLng = qqMapTransBMap(longitude, latitude);
        double laitudeBaidu = latLng.latitude;
        double longituBaidu = latLng.longitude;
        //检测不存在百度就去下载
        Boolean result = isInstallApk(this, "com.baidu.BaiduMap");
        if (result == true) {
            try {
                // A driving-directions intent URI with scheme bdapp, pinned to the Baidu Map
                // package, carrying the converted coordinates and the encoded place name.
                Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:"+laitudeBaidu +","+longituBaidu+"|name:"+Uri.encode(addto)+ "&mode=driving&region=&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent);
            } catch (URISyntaxException e) {
                Logger.i("intent", e.getMessage());
            }
        } else {
            Toast.makeText(this, getString(R.string.emptyinsertbaidu), Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent it1 = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it1);
        }
    }


    /**
     * 检查包是否存在
     */
    public static boolean isInstallApk(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package for an exact name match; it returns false on no match and
        // true at the first hit.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(packageName))
                return true;
        }
        return false;
    }


    /**
     * Rebuilds the three-entry menu on every open. Clicks are matched by display text, so the
     * Amap, Baidu and cancel labels must stay distinct. Navigation reads latLngPosition, which
     * only view mode sets, and otherwise the pick marker.
     */
    private void changeOrg() {
        // The popup is anchored to the root view and shown at the bottom with full-screen size.
        View view = findViewById(R.id.rootView);

        dataList.clear();
        ItemOrgRoot changeGade = new ItemOrgRoot();
        changeGade.orgName = getString(R.string.locationGade);
        dataList.add(changeGade);

        ItemOrgRoot changeBaidu = new ItemOrgRoot();
        changeBaidu.orgName = getString(R.string.locationBaidu);
        dataList.add(changeBaidu);

        ItemOrgRoot cancle = new ItemOrgRoot();
        cancle.orgName = getString(R.string.cancel);
        dataList.add(cancle);

        // A new PopupWindow is built on each call, so the click listeners below always refer to
        // the current one.
        popupWindow = new PopupWindow(this);

        popupWindow.setClippingEnabled(false);
        final View inflate = LayoutInflater.from(this).inflate(R.layout.pop_change_org, null);
        LinearLayout popRootLayout = inflate.findViewById(R.id.popRootLayout);
        // Tapping the translucent background outside the list dismisses the popup.
        popRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        listViewPop = inflate.findViewById(R.id.listView);
        adatperChangeOrg = new AdatperChangeMap(dataList);
        listViewPop.setAdapter(adatperChangeOrg);
        popupWindow.setContentView(inflate);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bleak_33)));
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // The item listener is attached after showing; clicks only arrive once the user taps, so
        // this order works.
        popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);

        listViewPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The popup closes first for every choice, including cancel.
                popupWindow.dismiss();
                if(!dataList.get(position).orgName.equals(getString(R.string.cancel))) {
                    LatLng target = latLngPosition != null ? latLngPosition : (marker != null ? marker.getPosition() : null);
                    // With no view-mode target and no pick marker yet, the choice is dropped
                    // silently.
                    if (target == null) {
                        return;
                    }
                    if (dataList.get(position).orgName.equals(getString(R.string.locationGade))) {
                        checkGaodeMap(target.latitude,target.longitude,addTo);
                    } else if(dataList.get(position).orgName.equals(getString(R.string.locationBaidu))){
                        checkBaiduMap(target.latitude,target.longitude,addTo);
                    }
                }
            }
        });
    }


}
