/*
 * Holds a process-wide, in-memory list of per-user event buffers. load lazily creates the single
 * instance, and log files an event under the UserLog for the current userId, adding that UserLog
 * when none exists yet. getLog turns the whole list into JSON with Gson, and reset clears it.
 */
package com.gardevo.log;

import android.text.TextUtils;

import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OprLog implements Serializable {
    public static final String KEY = "OPR_LOG";
    private static OprLog oprLog;
    List<UserLog> oprlog = new ArrayList<UserLog>();

    public static OprLog load(){
        if (oprLog == null){
            oprLog = new OprLog();
        }

        return oprLog;
    }

    public void log(LogWrap logWrap){
        String userId = ConfigAppInfo.getInstance().getUserInfo().userId;
        for (UserLog userLog : oprlog) {
            // TextUtils.equals treats two nulls as equal, so events logged with a null userId all
            // share one entry.
            if (TextUtils.equals(userLog.userInfo, userId)) {
                userLog.log(logWrap);
                return;
            }
        }
        UserLog userLog = new UserLog(userId);
        userLog.log(logWrap);
        oprlog.add(userLog);
    }

    public String getLog(){
        return new Gson().toJson(oprlog);
    }

    public void reset(){
        Logger.d("YSY_LOG", "reset");
        if (oprlog != null){
            oprlog.clear();
        }
    }
}
