/*
 * Streams mono 16-bit PCM at 32000 Hz to an AudioTrack on the voice-call stream. start creates and
 * plays the track, then a high-priority thread keeps pulling 320-sample blocks from the native
 * side and writing them out. This goes on until reset clears mRunning, joins the thread and
 * releases the track. mRunning is volatile because reset writes it from a different thread than
 * the loop that reads it.
 */
package com.elvovex.sdk;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Process;

class PJVMPlayer {
	AudioTrack mTrack = null;
	Thread mThread = null;
	volatile boolean mRunning = false;

	void loop() {
		short[] buf = new short[PJVMConfig.BLOCK_LEN];
		while (mRunning) {
			VoiceDevice.native_playback_read(buf, buf.length);
			// In stream mode this write blocks until the data is queued, which paces the loop to
			// the playback rate, one 10 ms block at a time.
			mTrack.write(buf, 0, buf.length);
		}
		try{
			mTrack.stop();
		}catch (Exception ex){
		}
	}

	boolean start() {
		if (mRunning)
			return true;
		int minSize = AudioTrack.getMinBufferSize(PJVMConfig.SAMPLE_RATE,
				AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		if (minSize < 0)
			return false;
		int bufSize = 0;
		// Uses at least 10 blocks (6400 bytes, 100 ms). For example, a minSize of 9000 gives 15
		// blocks, or 9600 bytes.
		int num = (minSize + PJVMConfig.BLOCK_LEN * 2 - 1) / (PJVMConfig.BLOCK_LEN * 2);
		if (num < 10)
			num = 10;
		bufSize = num * PJVMConfig.BLOCK_LEN * 2;

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				mTrack = new AudioTrack.Builder()
						.setAudioAttributes(new AudioAttributes.Builder()
										.setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
										.build())
						.setAudioFormat(new AudioFormat.Builder()
										.setEncoding(AudioFormat.ENCODING_PCM_16BIT)
										.setSampleRate(PJVMConfig.SAMPLE_RATE)
										.setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
										.build())
						.setBufferSizeInBytes(bufSize)
						.setTransferMode(AudioTrack.MODE_STREAM)
						.build();
			} else {
				mTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL,
						PJVMConfig.SAMPLE_RATE,
						AudioFormat.CHANNEL_OUT_MONO,
						AudioFormat.ENCODING_PCM_16BIT,
						bufSize,
						AudioTrack.MODE_STREAM);
			}
			mTrack.play();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}

		// A track that was built but did not reach the playing state stays in mTrack, where reset
		// can release it.
		if (mTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
			return false;
		}
		mRunning = true;
		mThread = new Thread("AudioPlaybackThread") {
			@Override
			public void run() {
				super.run();
				Process.setThreadPriority(-19);
				loop();
			}
		};
		mThread.start();
		return true;
	}

	void reset() {
		if (mThread != null) {
			mRunning = false;
			try {
				// Waits at most five seconds, and mThread is cleared even if the loop has not yet
				// finished.
				mThread.join(5000);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			mThread = null;
		}
		if (mTrack != null) {
			mTrack.release();
			mTrack = null;
		}
	}
}
