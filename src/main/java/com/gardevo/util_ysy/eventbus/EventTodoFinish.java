/*
 * Wraps a taskId string that is kept private and exposed only through getTaskId.
 */
package com.gardevo.util_ysy.eventbus;

/**
 * 审批流 完成审批  或审完批  添加评论时回调
 */
public class EventTodoFinish
{
    private String taskId;

    public EventTodoFinish(String taskId)
    {
        this.taskId = taskId;
    }

    public String getTaskId()
    {
        return taskId;
    }
}
