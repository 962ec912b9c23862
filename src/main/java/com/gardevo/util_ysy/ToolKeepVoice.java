/*
 * Keeps, per logged-in account, a set of muted person ids and a set of muted group ids, each saved
 * in preferences as a JSON array string under "keepuser_" or "keepGroup_" followed by that
 * account's user id. Public methods first call checkUser, which reloads both sets when the
 * logged-in id no longer matches the one they were loaded for, so one account's settings are not
 * applied to another. Every change rewrites the whole set, and isNotDisturb answers from memory.
 */
package com.gardevo.util_ysy;

import com.gardevo.util_ysy.config.ConfigAppInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 保持安静
 */

public class ToolKeepVoice {

    /**
     * The stored sets are read here, and read again whenever the logged-in user id changes.
     */
    private ToolKeepVoice(){

        initKeep();
    }

    private static volatile ToolKeepVoice instance;

    public static ToolKeepVoice getInstance(){
        if (instance == null) {
            synchronized (ToolKeepVoice.class) {
                if (instance == null) {
                    instance = new ToolKeepVoice();
                }
            }
        }
        return instance;
    }

    // 当收到消息的时候 判断消息是否是在不扰民中
    private final Set<String> notDisturbUser = new HashSet<>();
    private final Set<String> notDisturbGroup = new HashSet<>();
    /**
     * Account id the sets were loaded for; checkUser compares it with the current one.
     */
    private String keepUserId;

    /**
     * With no logged-in user this returns without touching the sets.
     */
    private synchronized void checkUser(){
        if (ConfigAppInfo.getInstance().getUserInfo() == null) {
            return;
        }
        if (!String.valueOf(ConfigAppInfo.getInstance().getUserInfo().userId).equals(keepUserId)) {
            initKeep();
        }
    }

    public void setUserNotDisturb(String token, boolean notDisturb){
        checkUser();
        if (notDisturb) {
            notDisturbUser.add(token);
        } else {
            notDisturbUser.remove(token);
        }
        JSONArray jsonArray = new JSONArray();
        for (String s : notDisturbUser) {
            jsonArray.put(s);
        }
        // The full set is serialized and stored on every call, not just the changed id.
        PreferencesUtil.setStringAttr("keepuser_" + ConfigAppInfo.getInstance().getUserInfo().userId,jsonArray.toString());
    }

    /**
     * Replaces the whole person set; duplicates in the list collapse into one entry.
     */
    public void resetUserNotDisturb(List<String> token){
        checkUser();
        notDisturbUser.clear();
        notDisturbUser.addAll(token);
        JSONArray jsonArray = new JSONArray();
        for (String s : notDisturbUser) {
            jsonArray.put(s);
        }
        PreferencesUtil.setStringAttr("keepuser_" + ConfigAppInfo.getInstance().getUserInfo().userId,jsonArray.toString());
    }
    public void resetGroupNotDisturb(List<String> token){
        checkUser();
        notDisturbGroup.clear();
        notDisturbGroup.addAll(token);
        JSONArray jsonArray = new JSONArray();
        for (String s : notDisturbGroup) {
            jsonArray.put(s);
        }
        PreferencesUtil.setStringAttr("keepGroup_" + ConfigAppInfo.getInstance().getUserInfo().userId,jsonArray.toString());
    }

    public void initKeep(){
        notDisturbUser.clear();
        notDisturbGroup.clear();
        // Recorded before reading, so checkUser does not trigger another reload for the same
        // account.
        keepUserId = String.valueOf(ConfigAppInfo.getInstance().getUserInfo().userId);

        String userJson = PreferencesUtil.getStringAttr("keepuser_" + ConfigAppInfo.getInstance().getUserInfo().userId);
        try {
            // A stored value that does not parse as a JSON array is logged and leaves this set
            // empty; the group set is still read.
            JSONArray jsonArray = new JSONArray(userJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                notDisturbUser.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String groupJson = PreferencesUtil.getStringAttr("keepGroup_" + ConfigAppInfo.getInstance().getUserInfo().userId);
        try {
            JSONArray jsonArray = new JSONArray(groupJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                notDisturbGroup.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setGroupNotDisturb(String token,boolean notDisturb){
        // 保存到本地
        checkUser();
        if (notDisturb) {
            notDisturbGroup.add(token);
        } else {
            notDisturbGroup.remove(token);
        }
        JSONArray jsonArray = new JSONArray();
        for (String s : notDisturbGroup) {
            jsonArray.put(s);
        }
        PreferencesUtil.setStringAttr("keepGroup_" + ConfigAppInfo.getInstance().getUserInfo().userId,jsonArray.toString());
    }

    /**
     * Checks both sets with the same id string, so an id muted as a group also returns true for a
     * person with that number, e.g. 42.
     */
    public boolean isNotDisturb(int userId){
        checkUser();
        if (notDisturbUser.contains(String.valueOf(userId))) {
            return true;
        }
        if (notDisturbGroup.contains(String.valueOf(userId))) {
            return true;
        }
        return false;
    }
}
