/*
 * Defines the "logout" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class Logout extends LogWrap{
    public Logout() {
        super("logout");
    }
}
