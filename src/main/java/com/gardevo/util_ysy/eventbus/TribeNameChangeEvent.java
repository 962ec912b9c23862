/*
 * Pairs an int id with a name; the constructor takes id before name.
 */
package com.gardevo.util_ysy.eventbus;

/**群名称修改事件
 */
public class TribeNameChangeEvent
{
    public String name;
    public int id;

    public TribeNameChangeEvent(int id, String name)
    {
        this.name = name;
        this.id = id;
    }
}
