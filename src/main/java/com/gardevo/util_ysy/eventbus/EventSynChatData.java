package com.gardevo.util_ysy.eventbus;

/**点击相应的联系人跳转到聊天界面进行数据的同步
 */

public class EventSynChatData {
}
