package com.gardevo.activity.activity_web.web_inter;

import com.gardevo.activity.activity_web.web_inter.ja_result.ItemWebSelect;

import java.util.List;

public interface InterWeb {
    /**
     * 获取 Location
     */
    void getLocation();

    /**
     * 开始定位
     */
    void startLocation(int isHighCurr);

    /**
     * 扫码
     *
     * @param url
     */
    void toScanning(String url);

    /**
     * 扫码
     *
     * @param str
     */
    void stopScanning(String str);

    /**
     * 选择照片
     *
     * @param count
     */
    void toSelectImg(int count);

    /**
     * 用户点击右上角的按钮
     *
     * @param data
     */
    void showRightBtn(String data);

    /**
     * 返回
     */
    void actFinish();

    /**
     * 页面跳转
     *
     * @param type
     * @param data
     */
    void toActivity(String type, String data);

    /**
     * 选项控件
     *
     * @param list
     */
    void selectItem(List<ItemWebSelect> list);

    /**
     * 重新加载界面
     *
     * @param url
     */
    void appControlReflush(String url);

    /**
     * 发送消息（图文）
     *
     * @param title
     * @param info
     * @param icon
     * @param url
     * @param choseUser 是否选择用户可选
     * @param chatType
     * @param chatId
     */
    void sendMsgTo(String title, String info, String icon, String url, String choseUser,
                   int chatType, String chatId);

    /**
     * 发送消息到指定聊天会话
     *
     * @param title
     * @param info
     * @param icon
     * @param url
     * @param choseUser
     * @param chatType
     * @param chatId
     */
    void sendCutUserTo(String title, String info, String icon, String url, String choseUser,
                       int chatType, String chatId);

    /**
     * 发送文本消息
     *
     * @param msg
     * @param choseUser
     * @param chatType
     * @param chatId
     */
    void sendTextTo(String msg, String choseUser, int chatType, String chatId);

    /**
     * 发送图片消息
     *
     * @param picUrl
     * @param w
     * @param h
     * @param choseUser
     * @param chatType
     * @param chatId
     */
    void sendImageTo(String picUrl, int w, int h, String choseUser, int chatType, String chatId);

    /**
     * 下载文件
     *
     * @param url
     */
    void downloadFile(String url);

    /**
     * 用户登出
     */
    void logout();

    /**
     * 修改标题
     *
     * @param title
     */
    void changeTitle(String title);

    /**
     * 页面上显示首页按钮
     *
     * @param isShow
     */
    void showHomeButton(boolean isShow);

    /**
     * 获取设备ID
     */
    void getDeviceID();

    void toShare();
}
