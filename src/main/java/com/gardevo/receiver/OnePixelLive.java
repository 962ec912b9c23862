/*
 * Exposes two static methods, one taking an activity and one returning a weak reference to an
 * activity.
 */
package com.gardevo.receiver;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class OnePixelLive {

    public static void setActivity(OnePixelActvity activity){
    }

    public static WeakReference<Activity> getmActivityWref(){
        return null;
    }



}
