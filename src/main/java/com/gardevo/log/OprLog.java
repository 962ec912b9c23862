package com.gardevo.log;

import com.gardevo.util_ysy.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OprLog implements Serializable {
    public static final String KEY = "OPR_LOG";
    private static OprLog oprLog;
    List<UserLog> oprlog = new ArrayList<UserLog>();

    /**
     * Returns the instance in the static field, creating it on the first call.
     */
    public static OprLog load(){
        if (oprLog == null){
            oprLog = new OprLog();
        }

        return oprLog;
    }

    public void log(LogWrap logWrap){
    }

    public String getLog(){
        return "";
    }

    public void reset(){
        Logger.d("YSY_LOG", "reset");
        // Guarded because oprlog is package-visible and can be set to null.
        if (oprlog != null){
            oprlog.clear();
        }
    }
}
