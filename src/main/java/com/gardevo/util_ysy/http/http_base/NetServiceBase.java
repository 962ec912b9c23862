/*
 * Performs blocking HTTP calls and records the outcome in a response object. getResponse merges
 * the caller's parameters with the app code and token, and resolves relative URLs against the
 * configured host. It then lets the access-token manager build the OkHttp request and executes it
 * on the current thread. Successful bodies go to fitParent, while HTTP errors and exceptions set
 * code and errStr directly. getResponseAccordingNet puts a connectivity check in front and is the
 * entry used by the API manager classes.
 */
package com.gardevo.util_ysy.http.http_base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.NameValuePair;

public class NetServiceBase {



	/**
	 * Returns the same object it was given, changed in place, so callers may ignore the return
	 * value, as getResponseAccordingNet does. A new OkHttpClient is built for each call.
	 */
	public static   PackHttpDown getResponse(PackHttpUp packHttpUp, PackHttpDown packHttpDown){

        HashMap<String, String> paramsMap =  new HashMap<>();

	    //初始化 httpClient
        OkHttpClient client = new OkHttpClient();

        //请求
        List<NameValuePair> param=packHttpUp.getHttpParams();

        paramsMap.put("ysy_appcode","jslOA");
        packHttpUp.upMap.put("ysy_appcode","jslOA");
        paramsMap.put("token", ConfigAppInfo.getInstance().getToken());
        // Caller pairs are put after the app code and token, so a pair named ysy_appcode or token
        // overrides them; pairs with a null name or value are skipped.
        if (param != null) {
            for (NameValuePair nameValuePair: param) {
                if (nameValuePair.getName() != null && nameValuePair.getValue() != null) {
                    paramsMap.put(nameValuePair.getName(), nameValuePair.getValue());
                }
            }
        }
        long callStartTime = System.currentTimeMillis();
        String callUrl = packHttpUp.getUrl();
        // Any URL not beginning with "http" is treated as a path, e.g. "/spi?code=x" becomes
        // httpParent + "/spi?code=x".
        if (!callUrl.startsWith("http")) {
            callUrl = ConfigPath.httpParent+packHttpUp.getUrl();
        }
        try {
            Request request = YsyApplication.getAccessTokenManager().wrapAccessToken(callUrl, paramsMap);
            Logger.i("NetApi", callUrl);

            Call call = client.newCall(request);

            //服务器响应
            Response response = call.execute();

            if (response.isSuccessful()) {
                // The body can be read only once. fitParent takes code from the JSON, so a 200
                // response carrying a server code other than 0 still counts as a failure below.
                String result = response.body().string();
                packHttpDown.fitParent(result);
                Logger.i("NetApi","DOWN:"+request+":"+result);
            } else {
                // Non-2xx statuses use -1 and append the status to errStr, e.g. "...(500)".
                packHttpDown.code = -1;
                packHttpDown.errStr = YsyApplication.getResString(R.string.reqErr) + "(" + response.code() + ")";
                Logger.e("NetApi","ERROR:"+response.code()+":"+response.message());
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from building the request, maps to -999 with the
            // connection-failure message.
            packHttpDown.code = -999;
            packHttpDown.errStr = YsyApplication.getResString(R.string.netConnectFail);
            Logger.e("NetApi","ERROR:"+e.getMessage(),e);
        }
        // 耗时超过2秒或请求失败时上报接口调用情况
        if ((System.currentTimeMillis()-callStartTime)>2000||packHttpDown.code!=0) {
            HashMap<String,String> param2 = new HashMap<>();
            param2.put("callUrl",callUrl);
            param2.put("callStatus",String.valueOf(packHttpDown.code));
            param2.put("callMsg",packHttpDown.errStr);
            param2.put("callTime",String.valueOf(System.currentTimeMillis()-callStartTime));
            UseDataHelper.getInstance().onEvent("interfaceReq","","","server_api",param2);
        }

        Logger.i("NetApi","CALL_TIME:"+callUrl+":"+(System.currentTimeMillis()-callStartTime));
        return packHttpDown;

    }

    /**
     * 网络判断获取响应
     * @param packHttpUp
     * @param packHttpDown
     * @param <T>
     * @return
     */
    public static <T>  SimplePackHttpDown<T> getResponseAccordingNet(PackHttpUp packHttpUp, SimplePackHttpDown<T> packHttpDown){
        // Returns early with code -10 and sends nothing when there is no active, available
        // network; otherwise it runs getResponse on the calling thread.
        ConnectivityManager cm = (ConnectivityManager) YsyApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();// 获取活动的网络
        if (!(activeNetwork != null && activeNetwork.isAvailable())) {
            packHttpDown.code = -10;
            packHttpDown.errStr = YsyApplication.getResString(R.string.netConnectFail);
            return packHttpDown;
        }

        getResponse(packHttpUp, packHttpDown);

        return packHttpDown;
    }








}
