/*
 * Builds display text for a user's work status from a name, an icon key that is URL-decoded as
 * UTF-8, and an optional expiry. Instances copy name, key and end time from a WorkState. The
 * static helpers read the same kinds of fields off Contacts or ItemUserInfo, and first ask
 * checkWorkStatusExpire whether the status still holds, returning an empty string when it does
 * not. An expiry flag of "0" turns expiry off, so such a status never lapses.
 */
package com.gardevo.activity.activity_user_detail;

import android.text.TextUtils;

import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.DateUtils;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;

import java.net.URLDecoder;

public class NetWorkState {
    public String workStatus;//工作状态名
    public String workStatusIcon;//工作状态ID
    public String statusExpire;//状态过期时间
    public String statusExpireFlag;//过期标志，0为永久
    public String remark;


    /**
     * statusExpireFlag and remark are not set here, so they stay null after construction.
     */
    public NetWorkState(WorkState workState) {
        workStatus = workState.getName();
        workStatusIcon = workState.getKey();
        statusExpire = workState.getEndTime();
    }
    public static boolean expireIsEnable(String statusExpireFlag){
        // Any flag other than exactly "0", including null, counts as enabling expiry.
        return !"0".equals(statusExpireFlag);
    }

    public  String getWorkStatus() {
        return workStatus;
    }
    public  String getWorkStatusIcon() throws Exception {
        // A status equal to the localized "none" string yields an empty result before the icon is
        // looked at.
        if (YsyApplication.application.getResources().getString(R.string.none).equals(workStatus)){
            return "";
        }
        if (TextUtils.isEmpty(workStatusIcon)){
            return workStatus;
        }
        // The decoded icon is prefixed to the name, e.g. key "a%20b" with name "Busy" gives "a
        // bBusy"; malformed escapes make URLDecoder throw.
        return URLDecoder.decode(workStatusIcon,"UTF-8")+workStatus;
    }

    /**
     **@param workStatusExpire :yyyy-MM-dd HH:mm
     * @return true 没过期或者没设置  否则过期
     **/
    public static boolean checkWorkStatusExpire(String workStatusExpire,String statusExpireFlag) {
        if (expireIsEnable(statusExpireFlag) && !TextUtils.isEmpty(workStatusExpire)) {//如果设置有过期时间
            // Parsed with pattern "yyyy-MM-dd HH:mm", so expiry has minute precision.
            long exTime = DateUtils.parseLong(workStatusExpire, "yyyy-MM-dd HH:mm");
            long nowTime = System.currentTimeMillis();
            // The exact expiry instant still counts as active.
            return nowTime <= exTime;//true 没过期
        }
        return true;//没设置就是永久有效
    }

    /**
     **好友工作状态
     **/
    public static String getFriendWorkStatus(Contacts contacts) {
        if (checkWorkStatusExpire(contacts.statusExpire, contacts.statusExpireFlag)) {
            if (TextUtils.isEmpty(contacts.workStatusIcon)){
                // Here a null name and the literal "无" both become "", and the comparison uses
                // that literal rather than the resource string.
                return contacts.workStatus==null||contacts.workStatus.equals("无")?"":contacts.workStatus;
            }
            try {
                String first =URLDecoder.decode(contacts.workStatusIcon,"UTF-8");
                // A decoded icon equal to "无" is dropped as well, so icon "无" plus name "无" gives
                // "".
                return (first.equals("无") ? "": first)+
                        (contacts.workStatus==null||contacts.workStatus.equals("无")?"":contacts.workStatus);
            } catch (Exception e) {
                // A decode failure is printed and falls through to the empty result below.
                e.printStackTrace();
            }
        }
        return "";//过期或者为空则状态为空
    }
    /**
     **获取人员信息工作状态
     **/
    public static String getUserInfoWorkStatus(ItemUserInfo userInfo) {
        if (checkWorkStatusExpire(userInfo.statusExpire, userInfo.statusExpireFlag)) {
            if (TextUtils.isEmpty(userInfo.workStatusIcon)){
                // No "无" filtering in this variant; only a null name becomes "".
                return userInfo.workStatus!=null? userInfo.workStatus:"";
            }
            try {
                return URLDecoder.decode(userInfo.workStatusIcon,"UTF-8")+
                        (userInfo.workStatus!=null? userInfo.workStatus:"");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";//过期或者为空则状态为空
    }
}
