package com.elvovex.sdk;

/**
 * JNI binds these natives by package and class name, so renaming or moving this class unlinks
 * them.
 */
class PJVMINF
{
	//# 说 明：初始化录音
	//# 参 数：fullname 录音存储文件名，名称中不要含有特殊字符
	//# 返回值：0  - 成功
	static native int  begin_record(String fullname);

	//# 说 明：结束录音
	static native int  end_record();

	//# 说 明：录音中，返回录音实时数据
	//# 参 数：pv 存储录音数据
	static native int  get_record_data(short []pv, int len);

	//# 说 明：录音中，返回录音实时音量信息
	static native int get_record_volume();

	static native boolean is_recording();

	//# 加载语音消息文件
	//# 用于初始化语音消息播放参数和相关状态。
	static native int  player_load(String fullname);

	//# 释放语音消息文件资源
	static native void player_unload();
	static native int  player_set_position(int off_ms);
	static native int  player_get_position();
	static native int  player_get_length();

	static native int  player_get_wave(short []data, int off_pos, int len);

	static native int  player_run();
	static native int  player_stop();
	//# 播放状态
	//# 2 - running
	static native int  player_get_state();
}
