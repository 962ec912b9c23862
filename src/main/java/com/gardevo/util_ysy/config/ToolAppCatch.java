/*
 * Replaces the process-wide uncaught-exception handler. tryCatchApp installs an instance that
 * keeps the handler that was in place before it. On a crash it shows a toast from a new Looper
 * thread, waits two seconds, schedules ActivityLoading through AlarmManager for one second later,
 * and then ends the process. The earlier handler only gets the exception when the throwable is
 * null and such a handler exists. With a null throwable and no earlier handler, the restart path
 * still runs.
 */
package com.gardevo.util_ysy.config;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.activity.activity_loading.ActivityLoading;
import com.gardevo.application.YsyApplication;

/**
 * 捕捉异常的类
 */

public class ToolAppCatch implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CatchExcep";
    YsyApplication application;
    private Thread.UncaughtExceptionHandler mDefaultHandler;


    public ToolAppCatch(YsyApplication application){
        this.application = application;
        // tryCatchApp builds this object before calling setDefaultUncaughtExceptionHandler, so the
        // handler captured here is the earlier one and not this instance.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }



    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if(!handleException(e)&& mDefaultHandler!=null){
            mDefaultHandler.uncaughtException(thread, e);
        }else {
            try {
                Thread.sleep(2000); //2s后再完全退出,这样Toast就会显示2s了
            } catch (InterruptedException le) {
                LogUtil.e(TAG,"error : ", le);
            }
            Intent intent = new Intent(application.getApplicationContext(), ActivityLoading.class);
            PendingIntent restartIntent = PendingIntent.getActivity(
                    application.getApplicationContext(), 0, intent,
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            //退出程序
            AlarmManager mgr = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
            // The alarm is set before System.exit so that it outlives the process. RTC uses
            // wall-clock time and does not wake a sleeping device.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
                    restartIntent);// 1秒钟后重启应用

            System.exit(0);
        }
    }

    //异常处理函数
    private boolean handleException(Throwable e){
        if(e == null){
            return false;
        }

        // A Toast needs a Looper on the thread that shows it, and the crashing thread may not have
        // one. Looper.loop keeps this thread running so the toast can be drawn while the other
        // thread sleeps.
        new Thread(){
            @Override
            public void run(){
                Looper.prepare();
                Toast.makeText(application.getApplicationContext(),"很抱歉,程序出现异常,即将退出.",Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();
        return true;
    }



    /**
     * 系统程序未捕获时的中间逻辑
     * @param application
     */
    public static void tryCatchApp(YsyApplication application){
        Thread.setDefaultUncaughtExceptionHandler(new ToolAppCatch(application));
    }

}
