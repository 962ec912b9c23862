/*
 * Holds a uid and a name, both assigned by the sole constructor.
 */
package com.gardevo.util_ysy.eventbus;

public class EventAtPerson
{
    public int uid;
    public String name;

    public EventAtPerson(int uid,String name)
    {
        this.uid = uid;
        this.name = name;
    }
}
