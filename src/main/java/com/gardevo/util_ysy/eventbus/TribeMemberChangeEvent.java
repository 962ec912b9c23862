/*
 * Carries an id, an isAddMember direction flag and a num count, all assigned by one constructor.
 */
package com.gardevo.util_ysy.eventbus;

/**群聊人数变化事件
 */
public class TribeMemberChangeEvent
{
    public int id;
    /*true 加入成员 false 减少成员*/
    public boolean isAddMember;
    // 变化的数量
    public int num;

    public TribeMemberChangeEvent(int id, boolean isAddMember, int num)
    {
        this.id = id;
        this.isAddMember = isAddMember;
        this.num = num;
    }
}
