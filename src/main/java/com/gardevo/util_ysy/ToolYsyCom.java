/*
 * Holds app-wide chat state in one shared instance, namely the current chat user id and a recall
 * message id. It also caches the team type list fetched over HTTP and offers static helpers for
 * phone number checks, screenshot blocking and title bar sizing.
 */
package com.gardevo.util_ysy;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.taldalia.sdk.friend.FriendProfile;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.team_type.ItemTeamType;
import com.gardevo.util_ysy.http.team_type.PackTeamTypeDown;
import com.gardevo.util_ysy.http.team_type.PackTeamTypeUp;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ToolYsyCom {

    private volatile static ToolYsyCom instatnce;

    private int userId;
    private String recallMsgId = "";

    private ToolYsyCom() {}

    public static ToolYsyCom getInstance(){
        if (instatnce == null){
            synchronized (ToolYsyCom.class){
                if (instatnce == null){

                    instatnce = new ToolYsyCom();
                }
            }
        }

        return instatnce;
    }

    /**
     * Cache of team types; an empty list means not yet loaded, so a failed or empty response
     * causes a refetch on the next call.
     */
    private List<FriendProfile> groupTypeData = new ArrayList<>();

    public void getGroupRootList(IntenerGetConfig listener){
        if (groupTypeData.size() == 0){
            new PackTeamTypeUp().start(new PackTeamTypeDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                    // Cleared on each response so that overlapping requests do not leave
                    // duplicates.
                    groupTypeData.clear();
                    if (down.code == 0){
                        PackTeamTypeDown down1 = (PackTeamTypeDown) down;
                        for (int i = 0; i < down1.dataList.size(); i++){
                            ItemTeamType itemTeamType = down1.dataList.get(i);

                            FriendProfile profile = new FriendProfile();
                            profile.image = itemTeamType.headIcon;
                            profile.nick = itemTeamType.name;
                            // Team fields are carried in unrelated profile slots: orderNum as uid,
                            // code as extend, and icon as alias.
                            profile.uid = itemTeamType.orderNum;
                            profile.extend = itemTeamType.code;
                            profile.alias = itemTeamType.icon;
                            groupTypeData.add(profile);
                        }

                    }

                    if (listener != null){
                        // The listener gets the cached list itself, which is empty when the
                        // request failed.
                        listener.result(groupTypeData);
                    }
                }
            });
        } else {
            if (listener != null){
                listener.result(groupTypeData);
            }
        }

    }


    public void setChatUserId(int userId){
        this.userId = userId;
    }
    public int getCutChatUserid(){
        return  userId;
    }

    public String getRecallMsgId() {
        return recallMsgId;
    }

    public void setRecallMsgId(String recallMsgId) {
        this.recallMsgId = recallMsgId;
    }


    /**
     * 判断是否为手机号
     */
    public static boolean isMobileNO(String mobiles) {
        // Null, empty and under-11-character input is rejected before the regex runs.
        if (TextUtils.isEmpty(mobiles) || mobiles.length() < 11){
            return false;
        }
        // The match is anchored: a listed three-digit prefix followed by exactly eight digits, so
        // only 11-digit strings can match.
        String telRegex = "^((17[0-9])|(15[^4,\\D])|(14[0-9])|(13[0-9])|(16[0-9])|(18[0,0-9])|(19[0,0-9]))\\d{8}$";
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }



    /**
     * 设置 FLAG_SECURE，禁止屏幕截取
     */
    public static void enableScreen(Activity activity){
        // FLAG_SECURE also blanks the window in the recent-apps view.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }


    /**
     * 设置高度并添加顶部距离
     */
    public static void setTitleHightAndPadingTop(View view){
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Height is 45 dp plus the bar height, and the same bar height becomes top padding, which
        // leaves 45 dp for content below it.
        lp.height = ToolScreenDensity.dp2px(YsyApplication.application, 45) + YsyApplication.getApplication().getActionBarHight();
        view.setPadding(0, YsyApplication.getApplication().getActionBarHight(), 0, 0);
    }

}
