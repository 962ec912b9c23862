/*
 * Carries one refresh flag chosen by the caller at construction.
 */
package com.gardevo.util_ysy.eventbus;

public class EventTodoCcNumChange
{
    public boolean refresh;

    public EventTodoCcNumChange(boolean refresh)
    {
        this.refresh = refresh;
    }
}
