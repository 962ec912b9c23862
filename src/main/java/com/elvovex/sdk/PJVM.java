/*
 * Public entry point for voice messages: it loads the pjvm native library and passes recording,
 * loading, seeking and playback calls straight to VoiceMessage with the caller's callback.
 * PlaySpeakerON also switches the Android audio route and tells PJVMAGC whether to boost recorded
 * samples.
 */
package com.elvovex.sdk;

import android.media.AudioManager;

public class PJVM {
	static {
		System.loadLibrary("pjvm");
	}


	//# 通知接口
	public interface PJVMCallback {

		//音量通知
		public void OnVolumeNotify(int volume);
		//录音结束通知
		public void OnRecordBreakNotify();
		public void OnPlayBreakNotify();
	}


	/**
	 * Returns the new file name, or an empty string when the native recorder fails to start, in
	 * which case GetRecordErrCode holds the code.
	 */
	public static String Record(String parentDirPath,PJVMCallback cb)
	{
		return VoiceMessage.Record(parentDirPath,cb);
	}

	public static int GetRecordErrCode()
	{
		return VoiceMessage.GetRecordErrCode();
	}

	public static int RecordStop()
	{
		return VoiceMessage.RecordStop();
	}

	public static int LoadVoiceMessage(String file)
	{
		return VoiceMessage.LoadVoiceMessage(file);
	}

	public static void UnLoadVoiceMessage()
	{
		VoiceMessage.player_unload();
	}

	public static int GetVoiceMessageLength()
	{
		return VoiceMessage.player_get_length();
	}

	public static int GetVoiceMessagePosition()
	{
		return VoiceMessage.player_get_position();
	}

	public static int SetVoiceMessagePosition(int ms)
	{
		return VoiceMessage.player_set_position(ms);
	}

	public static int Play(PJVMCallback cb)
	{
		return VoiceMessage.Play(cb);
	}

	public static int PlayStop()
	{
		return VoiceMessage.PlayStop();
	}

	private static AudioManager pjvm_am = null;

	/**
	 * # 说明 播放VoicemMessage时调用，用于设置是否打开喇叭 # 参数 am 音频管理器 1.getSystemService(Context.AUDIO_SERVICE) bOn 是否打开喇叭
	 */

	public static void PlaySpeakerON(AudioManager am, boolean bOn) {
		pjvm_am = am;
		if (bOn == true) {
			am.setMode(AudioManager.MODE_IN_COMMUNICATION);
			am.setSpeakerphoneOn(true);
		} else {
			am.setMode(AudioManager.MODE_NORMAL);
			am.setSpeakerphoneOn(false);
		}

		am.setMicrophoneMute(false);
		// A change of this flag restarts PJVMAGC's one-second wait, so the recorder thread applies
		// gain only after 32000 more samples have passed with the speaker on.
		PJVMAGC.instance.setSpeakerOn(bOn);
	}
}
