/*
 * Defines the "userBusinessCardShareClick" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class UserBusinessCardShareClick extends LogWrap{
    public UserBusinessCardShareClick() {
        super("userBusinessCardShareClick");
    }
}
