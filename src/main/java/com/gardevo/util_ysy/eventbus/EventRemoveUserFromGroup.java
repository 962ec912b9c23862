/*
 * Holds a private groupId with no getter; the no-argument constructor leaves it 0.
 */
package com.gardevo.util_ysy.eventbus;

/**群聊中被移除了
 */
public class EventRemoveUserFromGroup
{
    private int groupId;

    public EventRemoveUserFromGroup(){

    }

    public EventRemoveUserFromGroup(int groupId){
        this.groupId = groupId;
    }
}
