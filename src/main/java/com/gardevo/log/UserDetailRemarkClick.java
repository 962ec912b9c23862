/*
 * Defines the "userDetailRemarkClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class UserDetailRemarkClick extends LogWrap{
    public UserDetailRemarkClick() {
        super("userDetailRemarkClick");
    }
}
