package com.gardevo.util_ysy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether the app is in the background: no activity of it is started. Registered once by
 * the application; until then, and before the first activity starts, the app counts as in the
 * background.
 */
public class SimpleActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private static final SimpleActivityLifecycle instance = new SimpleActivityLifecycle();

    public static SimpleActivityLifecycle getInstance() {
        return instance;
    }

    public volatile boolean isBackground = true;
    private int startedCount;

    private SimpleActivityLifecycle() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        isBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        isBackground = startedCount == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
