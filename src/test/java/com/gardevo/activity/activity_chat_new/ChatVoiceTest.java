/*
 * Records a voice message in alice's chat with bob by holding the voice button for twenty seconds
 * of the app's clock, then checks the audio message in bob's history on the IM server. It then
 * taps the new bubble twice and checks that the voice engine's player state and the adapter's
 * static isPlayVoice flag turn on with the first tap and off with the second.
 */
package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.elvovex.sdk.VoiceMessage;
import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.adapter.AdapterChatHistory;
import com.taldalia.sdk.msg.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import pjim.ImServer;

@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest {
    @Test
    public void recordsAndSendsAVoiceMessage() {
        // Bob's message gives alice a chat to open; recording also needs RECORD_AUDIO granted
        // before the button is held.
        ImServer.get().sendText(1002, 1001, 1, "hi from bob");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppDriver app = ChatSteps.logIn();
        app.clickText("hi from bob");
        // Switches the input bar from text to the hold-to-talk button.
        app.click(R.id.btn_send_voice);
        View button = app.seen(app.current().findViewById(R.id.getVoiceBtn));
        long down = SystemClock.uptimeMillis();
        // Press and release share the same downTime, so they form one gesture; the release is 10
        // px above the press.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 300, 0));
        // Twenty seconds pass on the app's clock while the button stays held.
        app.settle(Duration.ofSeconds(20));
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 290, 0));
        app.settle();
        MsgInfo voice = ChatSteps.last(1002, 1001, 1);
        assertEquals(ImServer.AUDIO, voice.msgType);
        // At least one second of audio must be recorded out of the twenty seconds held.
        assertTrue(voice.duration >= 1000);

        // play it and stop it: the device "plays" by the app's clock, so a tap's few seconds
        // stay well inside the voice's length
        app.tap(ChatSteps.row(app, 1).findViewById(R.id.subLayout));
        assertEquals(PLAYING, VoiceMessage.player_get_state());
        assertTrue(AdapterChatHistory.isPlayVoice);
        // A second tap on the same bubble stops the playback the first one started.
        app.tap(((RecyclerView) app.current().findViewById(R.id.recyclerHistory))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.subLayout));
        // Player state 0 after stopping, and PLAYING (2) before.
        assertEquals(0, VoiceMessage.player_get_state());
        assertFalse(AdapterChatHistory.isPlayVoice);
    }

    /** player_get_state while the voice engine plays. */
    private static final int PLAYING = 2;
}
