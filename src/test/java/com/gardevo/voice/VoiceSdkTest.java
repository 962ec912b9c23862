/*
 * Exercises the PJVM voice recorder and player under Robolectric, advancing the main looper by
 * hand so that recording and playback lengths equal the simulated time passed. Each test records
 * into a temporary folder through record, which asserts that the returned duration matches the
 * time passed. Playback then loads that file, plays it, and counts the end-of-play callbacks. The
 * shared callback cb collects volume reports and record and play break counts in fields that JUnit
 * creates fresh for each test.
 */
package com.gardevo.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.elvovex.sdk.PJVM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The voice SDK as the app calls it (PJVM, PJVMCallback) over the pjvm stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceSdkTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every volume report in arrival order; the first one is expected to be 0.
     */
    private final List<Integer> volumes = new ArrayList<>();
    private int recordBreaks;
    private int playBreaks;
    private final PJVM.PJVMCallback cb = new PJVM.PJVMCallback() {
        @Override
        public void OnVolumeNotify(int volume) {
            volumes.add(volume);
        }

        @Override
        public void OnRecordBreakNotify() {
            recordBreaks++;
        }

        @Override
        public void OnPlayBreakNotify() {
            playBreaks++;
        }
    };

    private static void pass(long ms) {
        // Advances the main looper's clock by ms and runs everything due in that span; the SDK's
        // timed callbacks are observed only through this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Records for ms as FragmentChatEdt does: the directory ends with "/", the name is appended. */
    private String record(long ms) {
        String dir = folder.getRoot().getPath() + "/";
        // Record returns only the file name, so joining it to dir gives the full path.
        String path = dir + PJVM.Record(dir, cb);
        pass(ms);
        int duration = PJVM.RecordStop();
        // Durations are in milliseconds and must equal the looper time passed, for example 1500
        // for pass(1500).
        assertEquals(ms, duration);
        return path;
    }

    @Test
    public void recordingLastsAsLongAsItRan() {
        String path = record(1500);

        assertTrue(path.endsWith(".pvmf"));
        File file = new File(path);
        assertTrue(file.isFile());
        // 16-bit mono samples at 32 kHz behind a 44-byte header.
        assertEquals(44 + 1500 * 32 * 2, file.length());
        assertEquals(8, volumes.size());
        assertEquals(0, (int) volumes.get(0));
        assertEquals(0, recordBreaks);

        // The poller stopped with the recording.
        pass(1000);
        assertEquals(8, volumes.size());
        // Loading reports the file's length back in milliseconds, matching the recorded duration.
        assertEquals(1500, PJVM.LoadVoiceMessage(path));
    }

    @Test
    public void playbackEndsAfterTheFileLength() {
        String path = record(2000);
        assertEquals(2000, PJVM.LoadVoiceMessage(path));
        AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        PJVM.PlaySpeakerON(am, true);
        assertTrue(am.isSpeakerphoneOn());

        assertEquals(0, PJVM.Play(cb));
        // At 1900 ms into a 2000 ms file no end has been reported, and by 2100 ms exactly one has.
        pass(1900);
        assertEquals(0, playBreaks);
        pass(200);
        assertEquals(1, playBreaks);

        // Stopping after the end sends nothing more.
        PJVM.PlayStop();
        PJVM.UnLoadVoiceMessage();
        pass(3000);
        assertEquals(1, playBreaks);
    }

    @Test
    public void stopEndsPlaybackEarly() {
        String path = record(3000);
        PJVM.LoadVoiceMessage(path);
        assertEquals(0, PJVM.Play(cb));
        pass(1000);

        // Stopping mid-play reports one break right away, and no second one follows when the
        // file's time would have run out.
        PJVM.PlayStop();
        assertEquals(1, playBreaks);
        pass(3000);
        assertEquals(1, playBreaks);

        // Played again, it runs to its end.
        assertEquals(0, PJVM.Play(cb));
        // 3005 ms just passes the 3000 ms length, so the second play's end arrives.
        pass(3005);
        assertEquals(2, playBreaks);
    }

    @Test
    public void nothingLoadedDoesNotPlay() {
        PJVM.UnLoadVoiceMessage();
        assertTrue(PJVM.LoadVoiceMessage(folder.getRoot().getPath() + "/missing.pvmf") < 0);
        // With nothing loaded, Play answers -3 instead of 0 and sends no break.
        assertEquals(-3, PJVM.Play(cb));
        assertFalse(playBreaks > 0);
    }
}
