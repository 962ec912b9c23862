/*
 * Fetches an access token from the spiToken endpoint using an MD5-signed form. It caches the token
 * and its fetch time in preferences and treats the token as stale after 60 minutes.
 * startTokenRefreshTask refreshes on a 30-minute timer that starts at once, and it also retries
 * when the network comes back while the token is stale. wrapAccessToken is the entry point for
 * signed API calls: it takes the cached or newly fetched token, signs the caller's parameters and
 * builds the POST through requestApi. getToken is synchronized, so the timer, the reconnect retry
 * and callers of one instance do not fetch at the same time.
 */
package com.gardevo.util_ysy.http.http_base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.gardevo.activity.ApiToken;
import com.gardevo.util_ysy.ItemMainType.DigestUtils;
import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AccessTokenManager {
    private static final String TAG = "AccessTokenManager";
    private static final String KEY_ACCESS_TOKEN = "AccessToken";
    private static final String KEY_REFRESH_TIME = "RefreshTime";
    /**
     * The refresh period is half of EXPIRED_TIME, so the timer replaces a token well before it
     * counts as stale.
     */
    private static final int INTERVAL_TIME = 30;//minutes
    /**
     * Age at which isTokenRefreshNeeded reports the cached token as stale.
     */
    private static final int EXPIRED_TIME = 60;//minutes

    private Context context;
    /**
     * appId goes into both the signature and the sent form. appSecret goes only into signature
     * inputs and is never put into a sent form.
     */
    private String appId = "YOUR_APP_ID";
    private String appSecret = "YOUR_APP_SECRET";

    /**
     * disposable is the one-off retry started on reconnect, and intervalDisposable is the periodic
     * refresh chain.
     */
    private Disposable disposable;
    private Disposable intervalDisposable;

    public AccessTokenManager(Context context) {
        this.context = context;
    }

    /**
     * Stopping first means a second call does not leave two timers or a double receiver
     * registration. The interval emits at once and then every 30 minutes, and switchMap disposes a
     * still-running refresh when the next tick arrives.
     */
    public void startTokenRefreshTask() {
        stopTokenRefreshTask();
        intervalDisposable = Observable
                .interval(0, INTERVAL_TIME, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .switchMap(integer -> refreshTokenObservable())
                .subscribe(
                        s -> Logger.i(TAG,"startTokenRefreshTaskSuccess"),
                        throwable -> Logger.i(TAG,"startTokenRefreshTaskFail:"+throwable.getMessage()),
                        () -> Logger.i(TAG,"startTokenRefreshTaskComplete")
                );
        context.registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Works even when nothing was started: null or already disposed handles are skipped, and the
     * exception Android throws for an unregistered receiver is swallowed.
     */
    public void stopTokenRefreshTask() {
        Logger.i(TAG,"stopTokenRefreshTask");
        if(intervalDisposable!=null&&!intervalDisposable.isDisposed()){
            intervalDisposable.dispose();
        }
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
        try {
            context.unregisterReceiver(networkChangeReceiver);
        }catch (Exception e){}
    }


    /**
     * With checkExpired true, a cached token less than 60 minutes old is returned without a
     * request. With false, or when the token is stale, a new token is fetched synchronously on the
     * calling thread. An unsuccessful HTTP status returns "" and leaves the stored token and time
     * untouched, so the next check still sees a stale token. An IOException from the call
     * propagates to the caller.
     */
    public synchronized String getToken(boolean checkExpired) throws IOException {
        if(!isTokenRefreshNeeded()&&checkExpired){
            return PreferencesUtil.getStringAttr(KEY_ACCESS_TOKEN);
        }
        String resultTemp="";
        OkHttpClient client = new OkHttpClient();
        // The same timestamp goes into both the signature and the form, so the server can rebuild
        // the signed string.
        long base_time = new Date().getTime();
        // The signature input is the sorted "appId=A&appSecret=S&timestamp=T". Only its MD5 is
        // sent, never appSecret itself.
        HashMap<String, String> signParams = new HashMap<String, String>();
        signParams.put("appId", appId);
        signParams.put("appSecret", appSecret);
        signParams.put("timestamp", String.valueOf(base_time));
        // includeNull false changes nothing here, because all three values are non-null.
        String sign = mapSortToUrlParam(signParams,false);
        Logger.i(TAG,"mapSortToUrlParam");
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("appId", appId);
        paramMap.put("timestamp", String.valueOf(base_time));
        paramMap.put("sign",DigestUtils.getMD5(sign));
        Logger.i(TAG,"getMD5:"+DigestUtils.getMD5(sign));
        Request request = requestApi(String.format("%s/spiToken", ConfigPath.httpParent), paramMap, "");
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            String result =response.body().string();
            ApiToken apiToken = JsonUtil.parse(result, ApiToken.class);
            resultTemp=apiToken.getData();
        }
        // Closes the response whether or not the status was successful, which releases the
        // connection.
        response.close();
        Logger.i(TAG,"refreshToken");
        // Only a non-empty token updates storage, and the refresh time is stamped in the same
        // step.
        if(!TextUtils.isEmpty(resultTemp)){
            Logger.i(TAG,"saveToken");
            PreferencesUtil.setStringAttr(KEY_ACCESS_TOKEN,resultTemp);
            PreferencesUtil.setLongAttr(KEY_REFRESH_TIME,System.currentTimeMillis());
        }
        return resultTemp;
    }
    /**
     * Builds a form-encoded POST, and a null map gives an empty form. The access_token header is
     * added only when non-empty, while the token, clientType and os headers go on every request.
     */
    public Request requestApi(String url, HashMap<String, String> data, String mAccessToken) {
        FormBody.Builder builder = new FormBody.Builder();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody body = builder.build();
        Logger.i("NetApi","BODY: "+url);
        Request.Builder rb = new Request.Builder().url(url);
        if (!TextUtils.isEmpty(mAccessToken)) {
            rb = rb.addHeader("access_token", mAccessToken);
            Logger.i("NetApi","HEAD access_token: "+url);
        }

        Request request = rb.addHeader("token", ConfigAppInfo.getInstance().getToken())
                .addHeader("clientType","2")
                .addHeader("os", Build.BRAND)
                .post(body)
                .build();
        Logger.i("NetApi","HEAD os: "+Build.BRAND);
        Logger.i("NetApi","HEAD token: "+url);
        return request;
    }

    /*sort & join : mapSortToUrlParam(HashMap<String, String>)*/
    public static String mapSortToUrlParam(Map<String, String> tempMap,Boolean includeNull) {
        // Keys are sorted with String.compareTo, so uppercase letters sort before lowercase. For
        // example, {b=2, a=1, c=null} gives "a=1&b=2", or "a=1&b=2&c=null" when includeNull is
        // true. A null includeNull throws when it is unboxed.
        List<String> keys = new ArrayList<String>(tempMap.keySet());
        Collections.sort(keys, (o1, o2) -> o1.compareTo(o2));
        Iterator<String> it = keys.iterator();
        StringBuffer combineParam = new StringBuffer();
        while (it.hasNext()) {
            String key = it.next();
            Object value = tempMap.get(key);
            if (includeNull || value != null) {
                if (combineParam.length() > 0) {
                    combineParam.append("&");
                }
                combineParam.append(key).append("=").append(value);
            }
        }
        return combineParam.toString();
    }
    /**
     * 获取accesstoken并附带到请求中
     */
    public Request wrapAccessToken(String url, HashMap<String, String> paramsMap) throws IOException {
        // Blocks while getToken may fetch a token. The signature covers the caller's pairs plus
        // appSecret and timestamp; for example, {page=1} signs "appSecret=S&page=1&timestamp=T".
        Logger.d(TAG,"wrapAccessToken:"+ url);
        String access_token = getToken(true);
        Logger.d(TAG,"wrapAccessGetToken:"+ url);
        long base_time = new Date().getTime();
        String mapSort = "";

        HashMap<String, String> SignMap = new HashMap<String, String>();
        SignMap.putAll(paramsMap);
        SignMap.put("appSecret", appSecret);
        SignMap.put("timestamp",String.valueOf(base_time));
        mapSort = AccessTokenManager.mapSortToUrlParam(SignMap,false);
        HashMap<String, String> paramMap_ = new HashMap<String, String>();
        // Writes timestamp and sign into the caller's own map, which is then sent without
        // appSecret. After the call, the map passed in holds these two extra keys.
        paramsMap.put("timestamp", String.valueOf(base_time));
        paramsMap.put("sign",DigestUtils.getMD5(mapSort));
        return requestApi(url, paramsMap, access_token);
    }

    /**
     * A non-positive stored time, or an age of 60 minutes or more, counts as stale. For example, a
     * token stored 59 minutes ago is kept, and one stored 60 minutes ago is fetched again.
     */
    private boolean isTokenRefreshNeeded() {
        long refreshTime = PreferencesUtil.getLongAttr(KEY_REFRESH_TIME);
        return (refreshTime<=0||System.currentTimeMillis()-refreshTime>=TimeUnit.MINUTES.toMillis(EXPIRED_TIME));
    }

    /**
     * Disposes any retry still in progress before starting a new one, so reconnect events keep at
     * most one tracked retry.
     */
    private void retryIfTokenRefreshFailed(){
        Logger.i(TAG,"retryIfTokenRefreshFailed");
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
        disposable = refreshTokenObservable().subscribe(
                s -> Logger.i(TAG,"refreshTokenObservableSuccess"),
                throwable -> Logger.i(TAG,"refreshTokenObservableFail"),
                () -> Logger.i(TAG,"refreshTokenObservableComplete")
        );
    }

    /**
     * Disposes both chains but, unlike stopTokenRefreshTask, leaves the network receiver
     * registered.
     */
    public void release() {
        Logger.i(TAG,"release");
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
        if(intervalDisposable!=null&&!intervalDisposable.isDisposed()){
            intervalDisposable.dispose();
        }
    }

    /**
     * Receives connectivity changes and starts a refresh only when a network is connected and the
     * cached token is stale.
     */
    private final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.i(TAG,"networkChangeReceiver:"+isTokenRefreshNeeded());
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
           if(connectivityManager!=null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null&&networkInfo.isConnected()){
                    Logger.i(TAG,"networkChangeReceiverConnected");
                    if(isTokenRefreshNeeded()) {
                        retryIfTokenRefreshFailed();
                    }
                }
            }
        }
    };
    /**
     * Each subscription makes up to three getToken(false) attempts. A non-empty token is emitted
     * once and ends the loop, while an empty result or an exception waits 10 seconds before the
     * loop goes on. The stream then completes, with no item if every attempt failed.
     */
    private Observable<String> refreshTokenObservable(){
        return Observable.<String>create(e->{
            Logger.i(TAG,"startRefreshTokenTask");
            String response = "";
            int retryCount = 3;
            for(int i =0;i<retryCount;i++){
                // Checked before each attempt, so a disposal from switchMap or from
                // retryIfTokenRefreshFailed stops further attempts.
                if(e.isDisposed()){
                    break;
                }
                Logger.i(TAG,"retryRefreshTokenTask="+i);
                try {
                    response = getToken(false);
                }catch (Exception ex){
                    Logger.i(TAG,ex.getMessage(),ex);
                }
                if(!TextUtils.isEmpty(response)){
                    e.onNext(response);
                    break;
                }
                try {
                    Thread.sleep(1000*10);
                }catch (Exception exception){

                }
            }

            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

}
