/*
 * Stands in for the native side of VoiceMessage in the voice engine (libpjvm): a device with no
 * microphone and no speaker. Recording writes a voice file of silence (16-bit mono PCM at the
 * SDK's 32 kHz, in a RIFF/WAVE container) whose length is the time between begin_record and
 * end_record; playing loads such a file and "plays" it by time: the player runs from player_run
 * until the file's length has passed or player_stop/player_unload ends it. Times are read from
 * SystemClock, the clock of the Handlers through which the SDK's Java side polls the recorder and
 * posts the end of playback; the engine itself never calls back.
 */
package pjvm;

import android.os.SystemClock;

import com.elvovex.sdk.VoiceMessage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

@Implements(VoiceMessage.class)
public class ShadowVoiceMessage {

    /** The device's rate and block (PJVMConfig): 320 samples are 10 ms. */
    static final int SAMPLE_RATE = 32000;
    static final int BLOCK_LEN = 320;
    static final int HEADER_LEN = 44;

    /** player_get_state while the player runs, as PJVMINF documents it. */
    static final int STATE_RUNNING = 2;
    static final int STATE_IDLE = 0;

    static final int ERR_OPEN = -1;
    static final int ERR_FORMAT = -2;
    static final int ERR_NOT_LOADED = -3;

    private static RandomAccessFile recordFile;
    private static long recordStart;

    private static int loadedLength;
    private static boolean loaded;
    private static boolean running;
    private static long playStart;

    // ------------------------------------------------------------------ recording

    @Implementation
    protected static int begin_record(String fullname) {
        if (recordFile != null) {
            end_record();
        }
        try {
            RandomAccessFile file = new RandomAccessFile(fullname, "rw");
            file.setLength(0);
            writeHeader(file, 0);
            recordFile = file;
        } catch (IOException e) {
            return ERR_OPEN;
        }
        recordStart = SystemClock.uptimeMillis();
        return 0;
    }

    /** Writes the silence of the time recorded and returns the length in milliseconds. */
    @Implementation
    protected static int end_record() {
        if (recordFile == null) {
            return 0;
        }
        RandomAccessFile file = recordFile;
        recordFile = null;
        long samples = (SystemClock.uptimeMillis() - recordStart) * SAMPLE_RATE / 1000;
        try {
            byte[] block = new byte[BLOCK_LEN * 2];
            long left = samples * 2;
            file.seek(HEADER_LEN);
            while (left > 0) {
                int n = (int) Math.min(block.length, left);
                file.write(block, 0, n);
                left -= n;
            }
            writeHeader(file, samples * 2);
            file.close();
        } catch (IOException e) {
            return ERR_OPEN;
        }
        return (int) (samples * 1000 / SAMPLE_RATE);
    }

    @Implementation
    protected static boolean is_recording() {
        return recordFile != null;
    }

    /** The peak of silence. */
    @Implementation
    protected static int get_record_volume() {
        return 0;
    }

    // ------------------------------------------------------------------ playing

    @Implementation
    protected static int player_load(String fullname) {
        File file = new File(fullname);
        if (!file.isFile()) {
            return ERR_OPEN;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] header = new byte[HEADER_LEN];
            in.readFully(header);
            if (!"RIFF".equals(new String(header, 0, 4, "US-ASCII"))
                    || !"WAVE".equals(new String(header, 8, 4, "US-ASCII"))) {
                return ERR_FORMAT;
            }
            int byteRate = readInt(header, 28);
            long dataLen = readInt(header, 40) & 0xffffffffL;
            if (byteRate <= 0) {
                return ERR_FORMAT;
            }
            loadedLength = (int) (dataLen * 1000 / byteRate);
            loaded = true;
            running = false;
            return 0;
        } catch (IOException e) {
            return ERR_FORMAT;
        }
    }

    @Implementation
    protected static void player_unload() {
        loaded = false;
        running = false;
        loadedLength = 0;
    }

    @Implementation
    protected static int player_get_length() {
        return loaded ? loadedLength : 0;
    }

    @Implementation
    protected static int player_run() {
        if (!loaded) {
            return ERR_NOT_LOADED;
        }
        playStart = SystemClock.uptimeMillis();
        running = true;
        return 0;
    }

    @Implementation
    protected static int player_stop() {
        running = false;
        return 0;
    }

    /** Running until the file's length has been played. */
    @Implementation
    protected static int player_get_state() {
        if (running && SystemClock.uptimeMillis() - playStart >= loadedLength) {
            running = false;
        }
        return running ? STATE_RUNNING : STATE_IDLE;
    }

    @Resetter
    public static void reset() {
        if (recordFile != null) {
            try {
                recordFile.close();
            } catch (IOException ignored) {
            }
            recordFile = null;
        }
        player_unload();
    }

    // ------------------------------------------------------------------ file

    /** The 44-byte RIFF/WAVE header of 16-bit mono PCM at SAMPLE_RATE with dataLen bytes. */
    private static void writeHeader(RandomAccessFile file, long dataLen) throws IOException {
        byte[] h = new byte[HEADER_LEN];
        ascii(h, 0, "RIFF");
        putInt(h, 4, (int) (36 + dataLen));
        ascii(h, 8, "WAVE");
        ascii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, 1);
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, SAMPLE_RATE * 2);
        putShort(h, 32, 2);
        putShort(h, 34, 16);
        ascii(h, 36, "data");
        putInt(h, 40, (int) dataLen);
        file.seek(0);
        file.write(h);
    }

    private static void ascii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }

    private static void putInt(byte[] b, int off, int v) {
        putShort(b, off, v);
        putShort(b, off + 2, v >> 16);
    }

    private static int readInt(byte[] b, int off) {
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
    }
}
