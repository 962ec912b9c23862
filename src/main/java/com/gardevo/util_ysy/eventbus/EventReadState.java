/*
 * Carries an id and readCount from the constructor; type stays 0 unless a caller changes it
 * afterwards.
 */
package com.gardevo.util_ysy.eventbus;

/**接收已读状态变化
 */
public class EventReadState
{
    // 需要变化的id
    public int id;
    public int readCount;

    // 0 未读 1 刷新view
    public int type = 0;

    public EventReadState(int id, int readCount)
    {
        this.id = id;
        this.readCount = readCount;
    }
}
