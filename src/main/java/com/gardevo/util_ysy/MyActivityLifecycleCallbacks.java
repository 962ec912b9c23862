/*
 * Tracks the app's activities through Android lifecycle callbacks to offer activity lookup and
 * bulk finishing, and to detect when the whole app moves between foreground and background.
 * activityList holds every created, not yet destroyed activity with the newest at index 0, while
 * resumeActivity holds those resumed and not yet stopped; an empty resumeActivity means the app is
 * in the background. When lock protection is configured, going to the background starts a timer
 * that arms showLockActivity after the stored lock time. Coming back to the foreground with the
 * flag armed opens ChangeSafeLockActivity, and otherwise any pending timer is cancelled.
 */
package com.gardevo.util_ysy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import com.gardevo.activity.set_pack.ChangeSafeLockActivity;
import com.gardevo.util_ysy.config.ConfigAppInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * activity生命周期监听器
 *
 */
public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    //存放activity的列表
    private List<Activity> activityList = new Vector<Activity>();

    /**
     * Activities between onResume and onStop; a foreground or background switch is detected when
     * this list goes from empty to non-empty or back.
     */
    private List<Activity> resumeActivity = new Vector<>();

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs
     * this object.
     */
    Handler handler = new Handler();
    private Runnable lockCountDownRunnable;
    /**
     * Set when the lock timer fires or lockActivity() is called, and consumed on the next return
     * to the foreground.
     */
    private boolean showLockActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Inserting at the front keeps the newest activity at index 0, which current() and
        // restartSingleInstanceActivity rely on.
        activityList.add(0, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Must be read before this activity is added: an empty list here means no activity was
        // visible, so this resume brings the app back from the background.
        boolean backgroundToForeground = resumeActivity.isEmpty();

        // 如果为前台切后台，此Activity都不会再回调Resume，而回调Stop
        // 所以可以保证下面操作都是在切前台时进行
        if(!resumeActivity.contains(activity)) {
            resumeActivity.add(activity);

            if(backgroundToForeground) {
                onAppForeground(activity);
            }
            // 重启单例的Activity
            restartSingleInstanceActivity(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stop is used rather than pause because when moving between two of the app's activities
        // the new one resumes before the old one stops, so the list never empties on such a
        // switch.
        resumeActivity.remove(activity);

        // 前台切后台
        if (resumeActivity.isEmpty()) {
            onAppBackground(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 判断是否有该Activity
     */
    public boolean contains(Class<? extends Activity> clazz) {
        if (activityList.isEmpty()) {
            return false;
        }
        int size = activityList.size();
        for (int i = 0; i < size; i++) {
            // isAssignableFrom also matches subclasses of clazz, unlike exist(), which needs the
            // exact class.
            if (clazz.isAssignableFrom(activityList.get(i).getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前activity
     */
    public Activity current() {
        return activityList.size() > 0 ? activityList.get(0) : null;
    }

    /**
     * 获取指定activity
     *
     * @return 栈中第一个被找到的该类型的activity
     */
    public Activity current(Class<? extends Activity> clazz) {
        if (activityList != null && activityList.size() > 0) {
            for (Activity activity : activityList) {
                if (clazz.isAssignableFrom(activity.getClass())) {
                    return activity;
                }
            }
        }
        return null;
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    public int count(){
        return activityList.size();
    }

    public boolean isFront() {
        // True while at least one activity is resumed and not yet stopped.
        if (resumeActivity == null || resumeActivity.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * 跳转至指定intent，销毁所以activity
     */
    public void skipToTarget(Class<?> clazz) {
        if (activityList != null && activityList.size() > 0) {
            // The target is started from the newest activity, and then every listed activity is
            // finished, including that one.
            current().startActivity(new Intent(current(), clazz));
            for (Activity activity : activityList) {
                activity.finish();
            }
        }
    }

    public void finishTarget(Class<?> cls) {
        if(activityList != null && !activityList.isEmpty()){
            for (Activity activity : activityList) {
                // Exact class match, and only the first hit is finished, which is the most
                // recently created activity of that class.
                if(activity.getClass() == cls){
                    activity.finish();
                    return;
                }
            }
        }
    }

    /**
     * 重启单例的Activity
     */
    private void restartSingleInstanceActivity(Activity activity) {
        Intent intent = activity.getIntent();
        // Activities opened with the isClickByFloat extra set to true skip the restart.
        if(intent.getBooleanExtra("isClickByFloat",false)) return;
        // Runs only when this is the sole visible activity and at least two activities exist.
        if(resumeActivity.size() == 1) {
            if(activityList.size() > 1) {
                // 此时这个activity位于最上层
                final Activity rootActivity = activityList.get(0);
                // 通过taskId是否一致来判断
                if(!rootActivity.isFinishing() && rootActivity != activity && rootActivity.getTaskId() != activity.getTaskId()) {
                    // When the newest activity is alive, is not the resumed one and lives in a
                    // different task, an intent for its class is started from the resumed
                    // activity.
                    Intent i = new Intent(activity, rootActivity.getClass());
                    activity.startActivity(i);
                }
            }
        }
    }


    public void finishAll() {
        if(activityList == null || activityList.isEmpty()) return;
        for(Activity activity:activityList){
            if(activity != null){
                activity.finish();
            }
        }

    }

    /**
     * finish所有的Activity除了target
     */
    public void finishAllExcept(Class target){
        if(activityList == null || activityList.isEmpty()) return;
        for(Activity activity:activityList){
            // A null target finishes every listed activity; otherwise only those whose exact class
            // differs from target are finished.
            if(activity != null && (target == null ||(target != null && activity.getClass() != target))){
                activity.finish();
            }
        }
    }

    public boolean exist(Class<? extends Activity> clazz) {
        if(activityList == null || activityList.isEmpty()) return false;
        for(Activity activity:activityList){
            if(activity != null && activity.getClass() == clazz){
                return true;
            }
        }
        return false;

    }



    /**
     * 后台切前台
     */
    private void onAppForeground(Activity activity) {
        if(showLockActivity){
            // The flag is cleared before the lock screen opens, so it is shown once per return.
            showLockActivity = false;
            ChangeSafeLockActivity.start(activity,3);
        }else{
           if(handler!=null && lockCountDownRunnable !=null){
               // Returning before the delay runs out cancels the timer, so a short trip to the
               // background needs no unlock.
               handler.removeCallbacks(lockCountDownRunnable);
               showLockActivity = false;
           }
            lockCountDownRunnable = null;

        }
    }

    /**
     * 前台切后台
     */
    private void onAppBackground(Activity activity) {
        if(ConfigAppInfo.isSetupLockProtected()){
            // Stored in seconds with 0 as the default; for example, 30 gives a 30000 ms delay,
            // while 0 arms the flag on the handler's next pass.
            int lockTime = PreferencesUtil.getIntAttr("pin_lock_time", 0);
            lockCountDownRunnable = new Runnable() {
                @Override
                public void run() {
                    showLockActivity = true;
                }
            };
            handler.postDelayed(lockCountDownRunnable,lockTime*1000);
        }
    }

    public void lockActivity(){
        // Arms the flag directly, so the next return to the foreground shows the lock screen
        // whatever the timer state.
        showLockActivity = true;
    }

    public void updateFontScale(float fontScale) {
        for(Activity activity:activityList){
            if(activity != null){
                Resources resources = activity.getResources();
                if(resources != null){
                    Configuration configuration = resources.getConfiguration();
                    configuration.fontScale = fontScale;
                    resources.updateConfiguration(configuration,resources.getDisplayMetrics());
                    // Each activity is recreated so its views pick up the new font scale.
                    activity.recreate();
                }
            }
        }
        // The preference is written only when the value differs from the stored one.
        if(fontScale != PreferencesUtil.getFloatAttr("FontScale")){
            PreferencesUtil.setFloatAttr("FontScale",fontScale);
        }
    }
}
