/*
 * Drives native voice-message recording and playback and turns their progress into callbacks.
 * Record starts a native recording and polls it on the caller's Handler for volume and for its
 * end. Play starts native playback and schedules one end notice after the message length. Both
 * share mCB, so a later call replaces the earlier callback, and mErrCode keeps the last start
 * result.
 */
package com.elvovex.sdk;

import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VoiceMessage {
    static {
        System.loadLibrary("pjvm");
    }

    public native static int begin_record(String fullname);
    public native static int end_record();
    public native static int  get_record_data(short []pv, int len);
    public native static int get_record_volume();
    public native static boolean is_recording();

    public native static int  player_load(String fullname);
    public native static void player_unload();
    public native static int  player_set_position(int off_ms);
    public native static int  player_get_position();
    public native static int  player_get_length();
    public native static int  player_get_wave(short []data, int off_pos, int len);
    public native static int  player_run();
    public native static int  player_stop();
    public native static int  player_get_state();

    private static int mErrCode = 0;
    private static SimpleDateFormat RecDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mmss");
    private static PJVM.PJVMCallback mCB;
    private static Handler mHandlerRec; //定时读取音量
    private static Handler mHandlerPlay;//播放结束定时通知
    private static Runnable mRunnerRec; //定时读取音量实时线程
    private static Runnable mRunnerPlay; //播放结束通知任务

    public static String Record(String parentDirPath,PJVM.PJVMCallback cb){
        mCB = cb;
        // Names follow yyyy_MM_dd_HH_mmss.pvmf, so two recordings started within the same second
        // get the same name.
        String fileName = RecDateFormat.format(new Date()) + ".pvmf";
        String fullName = parentDirPath + "/" + fileName;

        // new Handler() binds to the calling thread's Looper, so Record needs a thread that has
        // one, and the volume and end callbacks then run on that thread.
        mHandlerRec = new Handler();
        mRunnerRec = new Runnable() {
            @Override
            public void run() {
                //查询是否录音结束
                if(is_recording()) {
                    int rc = get_record_volume();
                    mCB.OnVolumeNotify(rc);
                    mHandlerRec.postDelayed(this, 200);
                } else {
                    mCB.OnRecordBreakNotify();
                    mHandlerRec.removeCallbacks(this);
                }
            }
        };

        mErrCode = begin_record(fullName);
        if (mErrCode != 0){
            fileName = "" ;
            return fileName;
        } else {
            // The first poll runs after 30 ms, and later ones every 200 ms until is_recording
            // turns false.
            mHandlerRec.postDelayed(mRunnerRec, 30);
            return fileName;
        }
    }

    public static int GetRecordErrCode(){
        return mErrCode;
    }

    public static int RecordStop(){
        // Depends on Record having set mHandlerRec. Because polling is cancelled first, an
        // explicit stop is not followed by OnRecordBreakNotify.
        mHandlerRec.removeCallbacks(mRunnerRec);
        return end_record();
    }

    public static int Play(PJVM.PJVMCallback cb){
        int rc;
        if (player_get_state() == 2){
            PlayStop();
        }

        // This length is used below as a delay in milliseconds, and a zero or negative value
        // returns -3 without starting playback.
        rc = player_get_length();
        if (rc <= 0){
            rc = -3;
            return rc;
        }
        mCB = cb;
        mHandlerPlay = new Handler();
        mRunnerPlay = new Runnable() {
            @Override
            public void run() {
                //播放结束时间通知
                mCB.OnPlayBreakNotify();
                mHandlerPlay.removeCallbacks(this);
                player_stop();
            }
        };

        mErrCode = player_run();
        if(mErrCode == 0) {
            // The end notice fires 5 ms after the length, for example at 3005 ms for a length of
            // 3000, and then stops the player.
            mHandlerPlay.postDelayed(mRunnerPlay, rc + 5);
        }

        return mErrCode;
    }

    public static int PlayStop(){
        // Outside state 2 nothing is done and the state itself is returned; otherwise the result
        // of player_stop is returned.
        int rc = player_get_state();
        //如果播放情况下，则关闭语音
        if(rc == 2){
            //播放停止通知
            mCB.OnPlayBreakNotify();
            mHandlerPlay.removeCallbacks(mRunnerPlay);
            rc = player_stop();
        }
        return rc;
    }

    public static int LoadVoiceMessage(String fullName){

        int rc;
        if (player_get_state() == 2){
            PlayStop();
        }

        player_unload();
        rc = player_load(fullName);
        // On success the loaded length is returned in place of 0, and on failure the code from
        // player_load is returned.
        if(rc == 0){
            rc = player_get_length();
        }
        return rc;
    }
}
