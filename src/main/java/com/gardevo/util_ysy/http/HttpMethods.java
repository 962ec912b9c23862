/*
 * Puts each server call the app makes behind one method on a shared instance that is created
 * lazily. Most methods build a request pack (an ...Up object), sometimes from the caller's
 * arguments, then call its start with a new matching response pack (...Down) and the caller's
 * callback, so each method's callback type follows the response pack it picks. getRegisterCode
 * throws the reply away, and checkToken takes a listener instead of an HttpResult. post skips the
 * packs: it runs a blocking OkHttp form POST on an RxJava io thread and hands the body text back
 * on the Android main thread.
 */
package com.gardevo.util_ysy.http;

import com.gardevo.activity.activity_register.PackRegisterCategoryDown;
import com.gardevo.activity.activity_register.PackRegisterCategoryUp;
import com.gardevo.activity.activity_register.PackRegisterDown;
import com.gardevo.activity.activity_register.PackRegisterUp;
import com.gardevo.activity.activity_register.PackUnRegisterDown;
import com.gardevo.activity.activity_register.PackUnRegisterUp;
import com.gardevo.log.PackLogDown;
import com.gardevo.log.PackLogUp;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.change_pwd.PackChangePwdDown;
import com.gardevo.util_ysy.http.change_pwd.PackChangePwdUp;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoDown;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoUp;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenDown;
import com.gardevo.util_ysy.http.check_token.PackCheckTokenUp;
import com.gardevo.util_ysy.http.enum_option.PackEnumOptionDown;
import com.gardevo.util_ysy.http.enum_option.PackEnumOptionUp;
import com.gardevo.util_ysy.http.forgot_pwd.PackChangePhoneDown;
import com.gardevo.util_ysy.http.forgot_pwd.PackChangePhoneUp;
import com.gardevo.util_ysy.http.forgot_pwd.PackForgotPwdDown;
import com.gardevo.util_ysy.http.forgot_pwd.PackForgotPwdUp;
import com.gardevo.util_ysy.http.forgot_pwd.PackValidPwdDown;
import com.gardevo.util_ysy.http.forgot_pwd.PackValidPwdUp;
import com.gardevo.util_ysy.http.get_notification.ItemNotiTypeNew;
import com.gardevo.util_ysy.http.get_notification.PackDeleteAllNotiTypeUp;
import com.gardevo.util_ysy.http.get_notification.PackDeleteNotiDown;
import com.gardevo.util_ysy.http.get_notification.PackDeleteNotiTypeUp;
import com.gardevo.util_ysy.http.get_notification.PackGetNotiCountDown;
import com.gardevo.util_ysy.http.get_notification.PackGetNotiCountUp;
import com.gardevo.util_ysy.http.get_notification.PackGetNotiTypeDownNew;
import com.gardevo.util_ysy.http.get_notification.PackGetNotiTypeUpNew;
import com.gardevo.util_ysy.http.get_notification.PackReadAllNotiTypeUp;
import com.gardevo.util_ysy.http.get_notification.PackReadNotiDown;
import com.gardevo.util_ysy.http.get_notification.PackReadNotiTypeUp;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.loading_pic.PackGetLoadingPicDown;
import com.gardevo.util_ysy.http.loading_pic.PackGetLoadingPicUp;
import com.gardevo.util_ysy.http.login.PackLoginDown;
import com.gardevo.util_ysy.http.login.PackLoginSmsUp;
import com.gardevo.util_ysy.http.login.PackPostJpushRegisterCodeUp;
import com.gardevo.util_ysy.http.login_bg.PackGetLoginBgDown;
import com.gardevo.util_ysy.http.login_bg.PackGetLoginBgUp;
import com.gardevo.util_ysy.http.login_bg.PackGetLoginConfigDown;
import com.gardevo.util_ysy.http.login_bg.PackGetLoginConfigUp;
import com.gardevo.util_ysy.http.me.PackGetCityDown;
import com.gardevo.util_ysy.http.me.PackGetCityUp;
import com.gardevo.util_ysy.http.me.PackGetDistrictDown;
import com.gardevo.util_ysy.http.me.PackGetDistrictUp;
import com.gardevo.util_ysy.http.me.PackGetProvinceDown;
import com.gardevo.util_ysy.http.me.PackGetProvinceUp;
import com.gardevo.util_ysy.http.org_update.PackOrgUpdateDown;
import com.gardevo.util_ysy.http.org_update.PackOrgUpdateUp;
import com.gardevo.util_ysy.http.search_org_list.PackSearchOrgListDown;
import com.gardevo.util_ysy.http.search_org_list.PackSearchOrgListUp;
import com.gardevo.util_ysy.http.search_workbench.PackWorkbenchQueryDown;
import com.gardevo.util_ysy.http.search_workbench.PackWorkbenchQueryUp;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyCodeDown;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyCodeUp;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneDown;
import com.gardevo.util_ysy.http.verify_phone.PackVerifyPhoneUp;
import com.gardevo.util_ysy.http.work_info.MyItemWorkInfo;
import com.gardevo.util_ysy.http.work_info.PackMyWorkStationDown;
import com.gardevo.util_ysy.http.work_info.PackMyWorkStationUp;
import com.gardevo.util_ysy.http.work_info.PackSaveMyWorkStationDown;
import com.gardevo.util_ysy.http.work_info.PackSaveMyWorkStationUp;
import com.gardevo.util_ysy.http.work_info.PackWorkBannerDown;
import com.gardevo.util_ysy.http.work_info.PackWorkBannerUp;
import com.gardevo.util_ysy.http.work_info.PackWorkInfoDown_New;
import com.gardevo.util_ysy.http.work_info.PackWorkInfoUp_New;
import com.gardevo.util_ysy.http.work_info.PackWorkSearchHotDown;
import com.gardevo.util_ysy.http.work_info.PackWorkSearchHotUp;

import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpMethods {
    /**
     * Holds the shared instance; stays null until the first getInstance call.
     */
    private static HttpMethods instance = null;

    /**
     * Creates the instance on the first call and returns that same one afterwards; the second null
     * check inside the class lock stops a thread that waited on the lock from building another
     * one.
     */
    public static HttpMethods getInstance() {
        if (instance == null) {
            synchronized (HttpMethods.class) {
                if (instance == null) {
                    instance = new HttpMethods();
                }
            }
        }
        return instance;
    }


    /**
     * Takes a raw HttpResult, so nothing checks at compile time that the callback expects the
     * PackSearchOrgListDown response type; the other raw-typed methods below have the same gap.
     */
    public void requestOrganizeList(HttpResult httpResult) {
        PackSearchOrgListUp up = new PackSearchOrgListUp();
        up.start(new PackSearchOrgListDown(), httpResult);
    }

    /**
     * 发短信
     *
     * @param httpResult
     * @param pack
     */
    public void sendVerifyCode(HttpResult<PackVerifyPhoneDown> httpResult, PackVerifyPhoneUp pack) {
        // The caller builds and fills the request pack; this only pairs it with a new
        // PackVerifyPhoneDown and the callback.
        pack.start(new PackVerifyPhoneDown(), httpResult);
    }


    /**
     * 验证短信
     *
     * @param httpResult
     * @param pack
     */
    public void verifyCode(HttpResult<PackVerifyCodeDown> httpResult, PackVerifyCodeUp pack) {
        pack.start(new PackVerifyCodeDown(), httpResult);
    }

    /**
     * 忘记密码
     *
     * @param httpResult
     * @param pack
     */
    public void forgotPwd(HttpResult<PackForgotPwdDown> httpResult, PackForgotPwdUp pack) {
        pack.start(new PackForgotPwdDown(), httpResult);
    }

    /**
     * 修改密码
     *
     * @param httpResult
     * @param pack
     */
    public void changePwd(HttpResult<PackChangePwdDown> httpResult, PackChangePwdUp pack) {
        pack.start(new PackChangePwdDown(), httpResult);
    }

    /**
     * 获取选项
     *
     * @param httpResult
     */
    public void getEnumOptions(HttpResult<PackEnumOptionDown> httpResult) {
        // Takes no arguments: PackEnumOptionUp is sent exactly as its constructor leaves it.
        PackEnumOptionUp pack = new PackEnumOptionUp();
        pack.start(new PackEnumOptionDown(), httpResult);
    }

    /**
     * 获取欢迎页
     *
     * @param httpResult
     */
    public void requestSplashImage(HttpResult httpResult) {
        // Despite the method name, this sends PackGetLoginBgUp and fills a PackGetLoginBgDown.
        PackGetLoginBgUp pack = new PackGetLoginBgUp();
        pack.start(new PackGetLoginBgDown(), httpResult);
    }

    /**
     * 欢迎页配置
     *
     * @param httpResult
     */
    public void requestLonginConfig(HttpResult httpResult) {
        // Sends PackGetLoginConfigUp; the reply is parsed into PackGetLoginConfigDown.
        PackGetLoginConfigUp pack = new PackGetLoginConfigUp();
        pack.start(new PackGetLoginConfigDown(), httpResult);
    }

    /**
     * 获取注册类别
     *
     * @param httpResult
     */
    public void requestRegisterCategory(HttpResult httpResult) {
        PackRegisterCategoryUp pack = new PackRegisterCategoryUp();
        pack.start(new PackRegisterCategoryDown(), httpResult);
    }


    /**
     * 注册
     *
     * @param packRegisterUp
     * @param httpResult
     */
    public void register(PackRegisterUp packRegisterUp, HttpResult<PackRegisterDown> httpResult) {
        // The argument order here is pack first and callback second, the reverse of
        // sendVerifyCode, verifyCode, forgotPwd and changePwd, which also take a pack built by the
        // caller.
        packRegisterUp.start(new PackRegisterDown(), httpResult);
    }

    public void requestWorkStation(HttpResult httpResult) {
        PackWorkInfoUp_New infoUp = new PackWorkInfoUp_New();
        infoUp.start(new PackWorkInfoDown_New(), httpResult);
    }

    /**
     * 获取工作站头部广告
     *
     * @param httpResult
     */
    public void requestWorkBanner(HttpResult httpResult) {
        PackWorkBannerUp pack = new PackWorkBannerUp();
        pack.start(new PackWorkBannerDown(), httpResult);
    }

    /**
     * 获取我的工作站
     *
     * @param httpResult
     */
    public void requestMyWorkStation(HttpResult httpResult) {
        PackMyWorkStationUp work = new PackMyWorkStationUp();
        work.start(new PackMyWorkStationDown(), httpResult);
    }

    /**
     * 保存常用工作站
     *
     * @param list
     * @param httpResult
     */
    public void saveMyWorkStation(List<MyItemWorkInfo> list, HttpResult httpResult) {
        // The list goes straight to the PackSaveMyWorkStationUp constructor; nothing here checks
        // it for null or for being empty.
        PackSaveMyWorkStationUp up = new PackSaveMyWorkStationUp(list);
        up.start(new PackSaveMyWorkStationDown(), httpResult);
    }

    public void updateOrgName(String id, String name, HttpResult httpResult) {
        // id and name go into PackOrgUpdateUp unchecked.
        PackOrgUpdateUp up = new PackOrgUpdateUp(id, name);
        up.start(new PackOrgUpdateDown(), httpResult);
    }


    /**
     * 获取省份
     *
     * @param httpResult
     */
    public void requestProvince(HttpResult httpResult) {
        // Starts the region chain: this lists provinces, requestCity lists the cities under a
        // province id, and requestDistrict lists the districts under a city id.
        PackGetProvinceUp up = new PackGetProvinceUp();
        up.start(new PackGetProvinceDown(), httpResult);
    }

    /**
     * 获取省份下的城市
     *
     * @param provinceId
     * @param httpResult
     */
    public void requestCity(String provinceId, HttpResult httpResult) {
        // provinceId is passed through as given; null or empty ids are not rejected here.
        PackGetCityUp up = new PackGetCityUp(provinceId);
        up.start(new PackGetCityDown(), httpResult);
    }

    /**
     * 获取城市下的区
     *
     * @param cityId
     * @param httpResult
     */
    public void requestDistrict(String cityId, HttpResult httpResult) {
        // cityId is passed through as given, just as requestCity does with its province id.
        PackGetDistrictUp up = new PackGetDistrictUp(cityId);
        up.start(new PackGetDistrictDown(), httpResult);
    }

    /**
     * 验证码登录
     *
     * @param phone
     * @param code
     * @param jpushId
     * @param httpResult
     */
    public void loginWithSms(String phone, String code, String jpushId, HttpResult<PackLoginDown> httpResult) {
        // phone, code and jpushId go into PackLoginSmsUp without validation, so a null or empty
        // value reaches the request pack unchanged.
        PackLoginSmsUp up = new PackLoginSmsUp(phone, code, jpushId);
        up.start(new PackLoginDown(), httpResult);
    }

    /**
     * 工作台搜索
     *
     * @param key
     * @param httpResult
     */
    public void searchWork(String key, HttpResult<PackWorkbenchQueryDown> httpResult) {
        // key is passed through unchanged, with no trimming or empty check.
        PackWorkbenchQueryUp up = new PackWorkbenchQueryUp(key);
        up.start(new PackWorkbenchQueryDown(), httpResult);
    }

    /**
     * 上报推送注册码，不处理返回结果
     *
     * @param phone
     * @param jpushId
     */
    public void getRegisterCode(String phone, String jpushId) {
        PackPostJpushRegisterCodeUp pack = new PackPostJpushRegisterCodeUp(phone, jpushId);
        // The anonymous PackHttpDown ignores the reply text and the callback is null, so the
        // caller learns of neither success nor failure.
        pack.start(new PackHttpDown() {
            @Override public void fitData(String text) {
            }
        }, null);
    }

    /**
     * 获取消息
     *
     * @param id_org
     * @param id_user
     * @param key
     * @param type
     * @param lastId
     * @param httpResult
     */
    public void requestNotification(int id_org, String id_user, String key, String type, String lastId, HttpResult<PackGetNotiTypeDownNew> httpResult) {
        // All five filters go into PackGetNotiTypeUpNew as given; id_org is an int here while
        // id_user is a String.
        PackGetNotiTypeUpNew up = new PackGetNotiTypeUpNew(id_org, id_user, key, type, lastId);
        up.start(new PackGetNotiTypeDownNew(), httpResult);
    }

    /**
     * 标记消息为已读
     *
     * @param readList
     * @param httpResult
     */
    public void readNotification(List<ItemNotiTypeNew> readList, HttpResult<PackReadNotiDown> httpResult) {
        // Overloaded with readNotification(ItemNotiTypeNew, ...): both build PackReadNotiTypeUp,
        // this one from the whole list and the other from a single item, and both fill a
        // PackReadNotiDown.
        PackReadNotiTypeUp up = new PackReadNotiTypeUp(readList);
        up.start(new PackReadNotiDown(), httpResult);
    }

    /**
     * 全部标记为已读
     *
     * @param id_user
     * @param httpResult
     */
    public void readAllNotification(String id_user, HttpResult<PackReadNotiDown> httpResult) {
        // Shares PackReadNotiDown with both readNotification overloads, so one callback type
        // serves all three read calls.
        PackReadAllNotiTypeUp up = new PackReadAllNotiTypeUp(id_user);
        up.start(new PackReadNotiDown(), httpResult);
    }

    /**
     * 已读一条消息
     *
     * @param item
     * @param httpResult
     */
    public void readNotification(ItemNotiTypeNew item, HttpResult<PackReadNotiDown> httpResult) {
        PackReadNotiTypeUp up = new PackReadNotiTypeUp(item);
        up.start(new PackReadNotiDown(), httpResult);
    }

    /**
     * 获取网络工作状态
     *
     * @param httpResult
     */
    public void queryWorkState(HttpResult<PackQueryWorkStateDown> httpResult) {
        // The user id comes from ConfigAppInfo when this is called, not from the caller;
        // getUserInfo() must not return null here, or this throws NullPointerException before any
        // request is built.
        PackQueryWorkStateUp up = new PackQueryWorkStateUp(ConfigAppInfo.getInstance().getUserInfo().userId);
        up.start(new PackQueryWorkStateDown(), httpResult);

    }

    /**
     * 提交工作状态
     *
     * @param id
     * @param workStatusId
     * @param profileStatusId
     * @param workRemark
     * @param httpResult
     */
    public void updateWorkState(String id, String workStatusId, String profileStatusId, String workRemark, HttpResult<PackUpdateWorkStateDown> httpResult) {
        PackUpdateWorkStateUp up = new PackUpdateWorkStateUp(id, workStatusId, profileStatusId, workRemark);
        up.start(new PackUpdateWorkStateDown(), httpResult);
    }

    /**
     * 删除通知
     *
     * @param readList
     * @param httpResult
     */
    public void deleteNotification(List<ItemNotiTypeNew> readList, HttpResult<PackDeleteNotiDown> httpResult) {
        // Follows readNotification(List, ...), but fills a PackDeleteNotiDown instead.
        PackDeleteNotiTypeUp up = new PackDeleteNotiTypeUp(readList);
        up.start(new PackDeleteNotiDown(), httpResult);
    }

    /**
     * 清空通知
     *
     * @param id_user
     * @param httpResult
     */
    public void deleteAllNotification(String id_user, HttpResult<PackDeleteNotiDown> httpResult) {
        // Follows readAllNotification, sharing PackDeleteNotiDown with deleteNotification so one
        // callback type serves both delete calls.
        PackDeleteAllNotiTypeUp up = new PackDeleteAllNotiTypeUp(id_user);
        up.start(new PackDeleteNotiDown(), httpResult);
    }

    /**
     * 获取一类消息条数
     *
     * @param id_user
     * @param httpResult
     */
    public void getNotificationCount(String id_user, HttpResult<PackGetNotiCountDown> httpResult) {
        PackGetNotiCountUp up = new PackGetNotiCountUp(id_user);
        up.start(new PackGetNotiCountDown(), httpResult);
    }

    public void unregisterAccount(String phone, String code, String id_user, HttpResult<PackUnRegisterDown> httpResult) {
        PackUnRegisterUp up = new PackUnRegisterUp(phone, code, id_user);
        up.start(new PackUnRegisterDown(), httpResult);
    }
    /**
     * 校验token
     *
     * @param httpListener
     */
    public void checkToken(HttpRunable.HttpListener httpListener) {
        // Takes HttpRunable.HttpListener rather than HttpResult, so it calls the listener form of
        // start; the reply still goes into a new PackCheckTokenDown.
        PackCheckTokenUp up = new PackCheckTokenUp();
        up.start(new PackCheckTokenDown(), httpListener);
    }

    /**
     * 修改用户信息
     *
     * @param userName
     * @param httpResult
     */
    public void updateUserName(String userName, HttpResult<PackChangeUserInfoDown> httpResult) {
        PackChangeUserInfoUp up = new PackChangeUserInfoUp(userName);
        up.start(new PackChangeUserInfoDown(), httpResult);
    }

    /**
     * 验证原始密码
     *
     * @param pwd
     * @param httpResult
     */
    public void validPsd(String pwd, HttpResult<PackValidPwdDown> httpResult) {
        PackValidPwdUp up = new PackValidPwdUp(pwd);
        up.start(new PackValidPwdDown(), httpResult);
    }

    /**
     * 修改手机号
     *
     * @param code
     * @param phone
     * @param id_org
     * @param id_user
     * @param httpResult
     */
    public void changePhone(String code, String phone, String id_org, String id_user, HttpResult<PackChangePhoneDown> httpResult) {
        // The argument order is code, phone, id_org, id_user; id_org is a String here but an int
        // in requestNotification.
        PackChangePhoneUp up = new PackChangePhoneUp(code, phone, id_org, id_user);
        up.start(new PackChangePhoneDown(), httpResult);
    }


    public void requestWorkStationHotWords(HttpResult<PackWorkSearchHotDown> httpResult) {
        PackWorkSearchHotUp up = new PackWorkSearchHotUp();
        up.start(new PackWorkSearchHotDown(), httpResult);
    }

    public void requestAd(HttpResult<PackGetLoadingPicDown> httpResult) {
        PackGetLoadingPicUp up = new PackGetLoadingPicUp();
        up.start(new PackGetLoadingPicDown(), httpResult);
    }

    public void postLog(String log, HttpResult<PackLogDown> httpResult) {
        // The full log text goes to the local logger before it is sent.
        Logger.d("YSY_LOG", "postLog=" + log);
        PackLogUp up = new PackLogUp(log);
        up.start(new PackLogDown(), httpResult);
    }


    public void post(final String url, final StringResponse callable) {
        // doPost blocks on the network, so the work is subscribed on Schedulers.io(), and results
        // switch to the Android main thread before callable sees them.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Emits a single value, doPost's result, which is "" on any HTTP failure rather
                // than an error.
                subscriber.onNext(doPost(url));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors end the stream; callable still receives an empty string, as for a
                    // failed request.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (callable != null) {
                            callable.response("");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // callable is optional; when it is null the response is dropped.
                        if (callable != null) {
                            callable.response(s);
                        }
                    }
                });

    }

    /**
     * Sends a blocking POST with an empty form body and the stored token header, and returns the
     * body text on a successful reply or "" otherwise. A new OkHttpClient is made on each call, so
     * no connection pool is shared between calls.
     */
    private String doPost(String url) {
        OkHttpClient okHttpClient = new OkHttpClient();
        //创建一个FormBody.Builder
        FormBody body = new FormBody.Builder().build();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(url)
                .addHeader("token", ConfigAppInfo.getInstance().getToken())
                .post(body)
                .build();
        // Building the request happens before this try, so a failure there (for example a null
        // token, which OkHttp's addHeader rejects) is not caught by this method.
        try {
            //创建Call对象，将Request添加到此对象上
            Call call = okHttpClient.newCall(request);
            Response response = call.execute();
            if (response.isSuccessful()) {
                // ResponseBody.string() reads the body and closes it, so this path needs no
                // separate close.
                return response.body().string();
            }
            // Replies that are not successful are closed here to release the connection, then fall
            // through to "".
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the status is not successful or when any exception is thrown, including
        // network failures from execute().
        return "";

    }

    /**
     * Receives the body text, or "" on any failure, so an empty body and a failed request look the
     * same; when called through post it runs on the Android main thread.
     */
    public interface StringResponse {
        void response(String s);
    }
}
