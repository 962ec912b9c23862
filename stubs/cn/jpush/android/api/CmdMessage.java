// Stand-in for CmdMessage of JPush (cn.jpush.android.api), which no registry serves: the result
// of an SDK command as JPushMessageService.onCommandResult receives it.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {

    /** Which command (10000: a vendor channel's token, with "platform" and "token" in extra). */
    public int cmd;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", extra=" + extra + "}";
    }
}
