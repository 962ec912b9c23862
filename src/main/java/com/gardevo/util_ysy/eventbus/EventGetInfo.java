/*
 * Bundles an ItemDbUserInfo record with an int type code; both are public and set by the
 * constructor.
 */
package com.gardevo.util_ysy.eventbus;

import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;

/** 个人信息存储数据库后，如果更新了数据会回调
 *      获取成员信息返回事件
 */
public class EventGetInfo
{
    public ItemDbUserInfo beanDbNew;

    //type 0从网络获取数据库 1表示一定要ui刷新
    public int type;

    public EventGetInfo(ItemDbUserInfo beanDbNew, int type)
    {
        this.beanDbNew = beanDbNew;
        this.type = type;
    }
}
