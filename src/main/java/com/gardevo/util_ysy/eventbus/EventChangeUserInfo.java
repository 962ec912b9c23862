package com.gardevo.util_ysy.eventbus;

/**接收刷新好友事件
 * 更新个人信息
 * 从好友中删除了一个朋友
 */
public class EventChangeUserInfo
{
}
