/*
 * Plays the app's bundled notify sound and drives the device vibrator with single pulses,
 * repeating patterns or cancellation.
 */
package com.gardevo.util_ysy;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

/**
 * 手机消息提示工具
 */

public class ToolRecMsgVoiceVir {


    /**
     * 播放应用内置的通知提示音
     */
    public static void playRing(Context context){
        // Points at the raw resource named notify inside this app's own package.
        Uri notification = Uri.parse(String.format("android.resource://%s/raw/notify", context.getPackageName()));
        Ringtone ringtone = RingtoneManager.getRingtone(context, notification);
        ringtone.play();

    }


    /**
     * 震动
     * @param milliseconds 震动时延
     */
    public static void vibrate(Context context, long milliseconds) {
        // Failures here are caught and printed, unlike in the pattern overload below.
        try {
            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if(vib.hasVibrator()){
                vib.vibrate(milliseconds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void vibrate(Context context, long[] pattern, int isRepeat) {

        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if(vib.hasVibrator()){
            // isRepeat is the pattern index to loop from, or -1 to play once; a repeating pattern
            // runs until virateCancle.
            vib.vibrate(pattern, isRepeat);
        }
    }

    //清除震动
    public static void virateCancle(Context context){
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.cancel();
    }


}
