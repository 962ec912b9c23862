/*
 * Captures mono 16-bit PCM at 32000 Hz from the microphone. start builds and starts an
 * AudioRecord, then a high-priority thread reads blocks of up to 320 samples, runs each through
 * PJVMAGC and hands it to the native writer. This continues until reset clears mRunning, joins the
 * thread and releases the recorder.
 */
package com.elvovex.sdk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Process;

class PJVMRecorder {
	AudioRecord mRecord = null;
	Thread mThread = null;
	volatile boolean mRunning = false;

	boolean start() {
		if (mRunning) {
			return true;
		}
		int minSize = AudioRecord.getMinBufferSize(PJVMConfig.SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		if (minSize < 0)
			return false;
		int bufSize = 0;
		// The buffer holds floor(minSize/640)+1 blocks of 640 bytes, at least 10. A minSize of
		// 3840 gives 7, raised to 10 (6400 bytes), 9000 gives 15 (9600 bytes), and exactly 6400
		// gives 11, not 10.
		int num = (minSize / (PJVMConfig.BLOCK_LEN * 2)) + 1;//注意！这里不要用向上取整
		if (num < 10)
			num = 10;
		bufSize = num * PJVMConfig.BLOCK_LEN * 2;

		try {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				mRecord = new AudioRecord.Builder()
						.setAudioSource(MediaRecorder.AudioSource.MIC)
						.setAudioFormat(new AudioFormat.Builder()
								.setEncoding(AudioFormat.ENCODING_PCM_16BIT)
								.setSampleRate(PJVMConfig.SAMPLE_RATE)
								.setChannelMask(AudioFormat.CHANNEL_IN_MONO)
								.build())
						.setBufferSizeInBytes(bufSize)
						.build();
			} else {
				mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
						PJVMConfig.SAMPLE_RATE,
						AudioFormat.CHANNEL_IN_MONO,
						AudioFormat.ENCODING_PCM_16BIT,
						bufSize);
			}
			mRecord.startRecording();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}

		if (mRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
			return false;
		}
		mRunning = true;
		mThread = new Thread("AudioRecordThread") {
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

	void loop() {
		short[] buf = new short[PJVMConfig.BLOCK_LEN];
		while (mRunning) {
			int rc = mRecord.read(buf,0, buf.length);
			// Zero or negative results are dropped and the loop reads again, and only the rc
			// samples actually read are processed and passed on.
			if (rc > 0) {
				PJVMAGC.instance.process(buf, rc);
				VoiceDevice.native_recorder_write(buf, rc);
			}
		}
		try{
			mRecord.stop();
		}catch (Exception ex){

		}
	}

	void reset() {
		if (mThread != null) {
			mRunning = false;
			try {
				mThread.join(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mThread = null;
		}
		if (mRecord != null) {
			mRecord.release();
			mRecord = null;
		}
	}
}
