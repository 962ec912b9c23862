package com.gardevo.application;

/**
 * Process-wide settings and states that screens read without a reference to the application.
 * YsyApplication fills the settings from the preferences at start and keeps the states current.
 */
public class YsyApplicationLike {

    /** 收到消息时震动 (preference "virtial_msg") */
    public static boolean recMsgVirt;
    /** 收到消息时响铃 (preference "voice_msg") */
    public static boolean recMsgVoice;
    /** 免打扰时段开启 (preference "all_voice") */
    public static boolean isNotPlayVoice;
    /** 免打扰开始时间 "H:mm" (preference "start") */
    public static String startTime;
    /** 免打扰结束时间 "H:mm" (preference "end") */
    public static String endTime;
    /** 调试环境 (preference "isDebug") */
    public static boolean isDebug;
    /** 应用在前台 */
    public static boolean sIsForeground;
    /** 网络已连接, as the IM engine last reported */
    public static boolean netState;
    /** 从相机返回: the next start check skips the screen lock once */
    public static boolean isFromCamera;

    /**
     * 通过资源id获取字符串
     */
    public static String getResString(int resId) {
        return YsyApplication.getResString(resId);
    }

    /**
     * 通过带占位符的字符串返回结果
     */
    public static String getResString(int resId, String value, String value1) {
        return YsyApplication.getResString(resId, value, value1);
    }
}
