/*
 * Loads do-not-disturb settings from the server and applies them locally. initMyNotDisturbConfig
 * reads the account-wide setting. A shielding type of "1" turns sound off, and its start and end
 * times, given in epoch milliseconds, are stored as HH:mm text in preferences and in
 * YsyApplicationLike. initChatNotDisturbConfig passes the per-user and per-group mute lists to
 * ToolKeepVoice. Both use the response returned by the call at once and change nothing when it is
 * not successful.
 */
package com.gardevo.util_ysy;

import com.gardevo.activity.set_pack.model.MyConfig;
import com.gardevo.application.YsyApplicationLike;
import com.gardevo.util_ysy.config.NotDisturbConfig;
import com.gardevo.util_ysy.http.http_base.NetApiManager;
import com.gardevo.util_ysy.http.http_base.SimplePackHttpDown;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ConfigInitUtils {

    public static void initMyNotDisturbConfig() {
        SimplePackHttpDown<MyConfig> down = NetApiManager.getMyConfig();
        if (down.isSuccess()) {
            MyConfig config = down.getData();
            // Any value other than "1", including null, keeps sound on and leaves the previously
            // stored times untouched.
            boolean isNotPlayVoice = "1".equals(config.getShieldingTpye());
            if (isNotPlayVoice) {
                // Each time is converted in its own try, so a failure on the start time does not
                // stop the end time; a failed one is just not stored.
                try {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(config.getStartTime());
                    String time = getTime(c.getTime());
                    PreferencesUtil.setStringAttr("start", time);
                    YsyApplicationLike.startTime = time;
                } catch (Exception e) {
                }
                try {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(config.getEndTime());
                    String time = getTime(c.getTime());
                    PreferencesUtil.setStringAttr("end", time);
                    YsyApplicationLike.endTime = time;
                } catch (Exception e) {
                }
            }
            // The flag is written whether or not the times were stored.
            PreferencesUtil.setBooleanAttr("all_voice", isNotPlayVoice);
            YsyApplicationLike.isNotPlayVoice = isNotPlayVoice;
        }
    }

    public static void initChatNotDisturbConfig() {
        SimplePackHttpDown<NotDisturbConfig> down = NetApiManager.getNotDisturbConfig();
        if (down.isSuccess()) {
            NotDisturbConfig config = down.getData();
            ToolKeepVoice.getInstance().resetUserNotDisturb(config.getShieldingUserList());
            ToolKeepVoice.getInstance().resetGroupNotDisturb(config.getShieldingGroupList());
        }
    }

    public static String getTime(Date date) {
        // HH is the 24-hour clock in the default time zone, so 1:05 pm local time prints as 13:05.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        return timeFormat.format(date);
    }
}
