// Stand-in for AMapLocationClient of the AMap location SDK (com.amap.api.location), which no
// registry serves: reports the position set on LocationDevice, on the main thread, once or every
// interval as its option says.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class AMapLocationClient {

    /** The name under which startAssistantLocation gives a WebView's pages the position. */
    static final String JS_NAME = "AMapAssistantLocation";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private WebView assistedWebView;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocationListener target = listener;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (target != null) {
                target.onLocationChanged(currentFix());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Replaces the listener that gets the fixes. */
    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** The first fix comes at once (posted to the main thread), then every interval unless once. */
    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    /**
     * Lets the pages of webView read the position: window.AMapAssistantLocation.getLocation()
     * returns {"code", "info", "lat", "lng", "address"} as JSON text.
     */
    public void startAssistantLocation(WebView webView) {
        assistedWebView = webView;
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getLocation() {
                AMapLocation fix = currentFix();
                try {
                    return new JSONObject()
                            .put("code", fix.getErrorCode())
                            .put("info", fix.getErrorInfo())
                            .put("lat", fix.getLatitude())
                            .put("lng", fix.getLongitude())
                            .put("address", fix.getAddress())
                            .toString();
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }, JS_NAME);
    }

    public void stopAssistantLocation() {
        if (assistedWebView != null) {
            assistedWebView.removeJavascriptInterface(JS_NAME);
            assistedWebView = null;
        }
    }

    private boolean hasPermission() {
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private AMapLocation currentFix() {
        if (!hasPermission()) {
            AMapLocation denied = new AMapLocation("gps");
            denied.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
            denied.errorInfo = "no location permission";
            denied.setTime(System.currentTimeMillis());
            return denied;
        }
        AMapLocation fix = LocationDevice.getLocation();
        return option.isNeedAddress() ? fix : fix.withoutAddress();
    }
}
