/*
 * Wraps the AMap location client in one shared instance. It can get a single fix, run continuous
 * tracking, or let a WebView use the client for page location requests. initMap must run first.
 * getLocation installs the shared mLocationListener, which stores each fix in locationlasttLng and
 * forwards coordinates and an address to Maplistener. postionIng instead installs its own
 * listener, which packs each fix into a LocationResult for an InterLocation. Both replace the
 * client's one listener, so the last call decides where fixes go, and both update hasPromiss.
 */
package com.gardevo.util_ysy;

import android.app.Application;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.activity.activity_web.web_inter.InterLocation;
import com.gardevo.activity.activity_web.web_inter.ja_result.LocationResult;
import com.gardevo.util_ysy.ysy_inter.InterMapLocation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ToolMapGaoDe {

    /**
     * Last successful fix seen by mLocationListener, and null until the first one; fixes delivered
     * to the postionIng listener do not update it.
     */
    public LatLng locationlasttLng;

    /**
     * Receives results from the shared listener, set directly or through setListener; when it is
     * null, fixes are only logged and stored.
     */
    public InterMapLocation Maplistener;

    private volatile static ToolMapGaoDe instance;

    private ToolMapGaoDe(){}

    /**
     * Starts true, turns false only when a listener sees error code 12, and turns true again on
     * the next successful fix from either listener.
     */
    private boolean hasPromiss = true;


    public boolean hasPromiss(){
        return hasPromiss;
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the synchronized second check stops two threads from each creating one.
     */
    public static ToolMapGaoDe getInstance(){
        if (instance == null){
            synchronized (ToolMapGaoDe.class){
                if (instance == null){
                    instance = new ToolMapGaoDe();
                }
            }
        }

        return instance;
    }

    public void setListener(InterMapLocation listener) {
        this.Maplistener = listener;
    }


    /**
     * 定位客户端
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * 定位回调的事件
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if(location.getErrorCode() == 0){
                    location.getLocationType();
                    location.getLatitude();
                    location.getLongitude();
                    location.getAccuracy();
                    location.getAddress();
                    location.getCountry();
                    location.getProvince();
                    location.getCity();
                    location.getCityCode();
                    location.getDistrict();
                    location.getStreet();
                    location.getStreetNum();
                    location.getAdCode();
                    location.getAoiName();
                    location.getBuildingId();
                    location.getFloor();
                    location.getGpsAccuracyStatus();
                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(location.getTime());
                    df.format(date);


                    // The parts are joined with no separator, so city, district, street and number
                    // run together as the one string passed to clickPos.
                    String address = "";
                    address += location.getCity();
                    address += location.getDistrict();
                    address += location.getStreet();
                    address += location.getStreetNum();

                    LogUtil.i("znh_Amap", "location获取纬度:" + location.getLatitude() + ", " + "获取经度:" + location.getLongitude());
                    // Stored before the callback, so Maplistener can already read locationlasttLng
                    // inside clickPos.
                    locationlasttLng = new LatLng(location.getLatitude(), location.getLongitude());
                    if (Maplistener != null){
                        Maplistener.clickPos(location.getLatitude(), location.getLongitude(), address);
                    }
                    hasPromiss = true;
                } else {
                    //定位失败
                    if (location.getErrorCode() == 12){
                        // Only this code clears hasPromiss; other error codes leave it as it was.
                        hasPromiss = false;
                    }

                    LogUtil.i("znh_AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());

                    if (Maplistener != null){
                        // The callback gets the code and the SDK's error text as one string: the
                        // code, then ", errInfo:", then the message.
                        Maplistener.err(location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                }
            } else {
                // A null location is only logged; Maplistener gets neither clickPos nor err.
                LogUtil.i("znh_Amap", "-------定位失败----");
            }
        }
    };

    /**
     * 初始化
     */
    public void initMap(Application app){
        // Must run before the other methods: getLocation and postionIng do nothing while
        // mLocationClient is null, and setWebViewLocation and onDestory use it without a check.
        mLocationClient = new AMapLocationClient(app.getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
    }

    /**
     * 持续定位
     */
    public void postionIng(boolean isStart, InterLocation listener){
        if (mLocationClient != null){
            if (isStart){
                // false selects continuous updates every 1000 ms rather than a single fix.
                mLocationClient.setLocationOption(getDefaultOption(false));
                // A new listener that captures this call's InterLocation replaces the current one;
                // a later getLocation puts mLocationListener back.
                mLocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        if (location != null){
                            LocationResult lr = new LocationResult();


                            //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                            if(location.getErrorCode() == 0){

                                hasPromiss = true;


                                if (listener != null){
                                    lr.code = 0;
                                    lr.msg = "";
                                    lr.lat = location.getLatitude();
                                    lr.lon = location.getLongitude();
                                    // address joins city, district, street and number with no
                                    // separator, while the same parts are also set in their own
                                    // fields.
                                    lr.address = location.getCity();
                                    lr.address += location.getDistrict();
                                    lr.address += location.getStreet();
                                    lr.address += location.getStreetNum();
                                    lr.country = location.getCountry();
                                    lr.province = location.getProvince();
                                    lr.city = location.getCity();
                                    lr.district = location.getDistrict();
                                    lr.street = location.getStreet();
                                    lr.cityCode = location.getCityCode();
                                    lr.adCode = location.getAdCode();

                                    listener.location(lr);
                                }
                            } else {
                                //定位失败
                                if (location.getErrorCode() == 12){
                                    hasPromiss = false;
                                }
                                // Failures use code 100 and carry the SDK error code only inside
                                // msg; lat, lon and the address fields are not set here.
                                lr.code = 100;
                                lr.msg = "定位失败\n错误码：" + location.getErrorCode();

                                if (listener != null){
                                    listener.location(lr);
                                }
                            }
                        }
                    }
                });
                mLocationClient.startLocation();
            } else {
                // Stopping leaves the postionIng listener installed, so the client keeps reporting
                // to it until getLocation or postionIng replaces it.
                mLocationClient.stopLocation();
            }
        }
    }

    /**
     * Builds high-accuracy options with address lookup and a 30 s network timeout. isOnceLocation
     * true asks for one fix, waiting for a fresh Wi-Fi scan; false gives periodic fixes 1000 ms
     * apart.
     */
    private AMapLocationClientOption getDefaultOption(boolean isOnceLocation){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(1000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//获取位置信息要把该参数置为true
        if (isOnceLocation) {
            mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
            mOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        } else {
            mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
            mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        }
        // setLocationProtocol is static, so it sets the protocol for every option object, not only
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        return mOption;
    }


    public void getLocation(){
        if (mLocationClient != null){
            mLocationClient.setLocationOption(getDefaultOption(true));
            mLocationClient.setLocationListener(mLocationListener);
            // Stopping first ends any continuous session that postionIng began, so the restart
            // runs with the single-fix option just set.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }


    }




    /**
     * Hands the WebView to the client's assistant location and sets up the page so JavaScript
     * runs, dialogs resolve without any UI, and geolocation prompts are answered at once.
     */
    public void setWebViewLocation(WebView mLagout_web){
        mLocationClient.startAssistantLocation(mLagout_web);

        mLagout_web.getSettings().setJavaScriptEnabled(true);
        mLagout_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        mLagout_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts are confirmed at once and never shown.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Every confirm() is cancelled without showing anything, so page scripts always
                // see false.
                result.cancel();
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

                // Grants geolocation to any requesting origin for this request only; the false
                // retain flag means the grant is not remembered.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * Stops only the assistant location from setWebViewLocation; it neither calls stopLocation nor
     * releases mLocationClient.
     */
    public void onDestory(){
        mLocationClient.stopAssistantLocation();
    }
}
