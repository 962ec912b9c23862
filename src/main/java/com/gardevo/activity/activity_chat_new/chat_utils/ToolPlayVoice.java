/*
 * Plays local audio files through one shared MediaPlayer. playUrl resets the player and loads a
 * file each time, and stopPlay halts it. release frees it and nulls the field, so the next playUrl
 * builds a new one.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.taldalia.sdk.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;

public class ToolPlayVoice {
    private String mUrl;
    private static volatile ToolPlayVoice instance = null;

    private ToolPlayVoice() {
        initMediaPlayer();
    }

    public static ToolPlayVoice getInstance() {
        if (instance == null) {
            synchronized (ToolPlayVoice.class) {
                if (instance == null) {
                    instance = new ToolPlayVoice();
                }
            }
        }
        return instance;
    }


    private MediaPlayer mediaPlayer;

    private void initMediaPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            LogUtil.e("znh_mediaPlayer", " init error" + e);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                }
            });
        }
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Resetting returns the player to idle so the next playUrl can load a file.
                // Returning true marks the error as handled, so the completion listener is not
                // called.
                mediaPlayer.reset();
                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Starting again from the completed state replays the clip from the beginning, so
                // playback repeats until stopPlay or release.
                mediaPlayer.start();
            }
        });
    }

    public void playUrl(String videoUrl) {
        mUrl = videoUrl;
        try {
            if (mediaPlayer == null) {
                initMediaPlayer();
            }
            LogUtil.e("znh_mediaPlayer", "@@@@="+videoUrl);
            // The argument is opened as a local file path. reset comes first because setDataSource
            // is allowed only on an idle player, and the descriptor may be closed once
            // setDataSource returns. prepare runs synchronously, and failures such as a missing
            // file are logged, not thrown.
            File file = new File(videoUrl);
            FileInputStream fis = new FileInputStream(file);
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("znh_mediaPlayer", " set dataSource error" + e);
        }
    }

    public void stopPlay() {
        // Stops only while playing. A stopped player must be prepared before it can start again,
        // which playUrl does through reset and prepare.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public  void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
