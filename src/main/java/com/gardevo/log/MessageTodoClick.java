/*
 * Defines the "messageTodoClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class MessageTodoClick extends LogWrap{
    public MessageTodoClick() {
        super("messageTodoClick");
    }
}
