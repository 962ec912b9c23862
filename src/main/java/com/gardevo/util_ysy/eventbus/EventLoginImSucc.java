package com.gardevo.util_ysy.eventbus;

/**登录聊天服务器成功后获取离线消息
 */

public class EventLoginImSucc
{
}
