/*
 * Process-wide holder of one playback device and one recording device, with calls to open or close
 * both or either. It also declares native hooks that the audio threads use to fetch playback
 * blocks and to deliver recorded ones.
 */
package com.elvovex.sdk;

public class VoiceDevice {
	PJVMPlayer mPlayback = new PJVMPlayer();

	PJVMRecorder mRecorder = new PJVMRecorder();


	/*
	 * # 说明： 打开播放和录音设备
	 */
	public boolean open_all() {
		if (!mPlayback.start())
			return false;
		if (!mRecorder.start())
			return false;
		return true;
	}

	/*
	 * # 说明： 关闭所有音频设备
	 */
	public void close_all() {
		mPlayback.reset();
		mRecorder.reset();
	}

	/*
	 * # 说明： 打开播放设备
	 */
	public boolean open_play() {
		return mPlayback.start();
	}

	/*
	 * # 说明： 打开麦克风
	 */
	public boolean open_mic() {
		return mRecorder.start();
	}

	/*
	 * # 说明： 关闭麦克风
	 */
	public void close_mic() {
		mRecorder.reset();
	}

	static native void native_playback_read(short []pv, int len);
	static native void native_recorder_write(short []pv, int len);

	public final static VoiceDevice instance = new VoiceDevice();


}
