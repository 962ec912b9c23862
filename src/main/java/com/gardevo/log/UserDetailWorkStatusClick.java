/*
 * Defines the "userDetailWorkStatusClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class UserDetailWorkStatusClick extends LogWrap{
    public UserDetailWorkStatusClick(){
        super("userDetailWorkStatusClick");
    }
}
