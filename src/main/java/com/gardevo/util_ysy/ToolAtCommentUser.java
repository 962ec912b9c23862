/*
 * Keeps the at-mention vocabulary used in comments, pairing each user's id token "[#@id@@#]" with
 * a display name "@name" and converting text in both directions. setUserInfo or setUserSingleInfo
 * fill two index-aligned lists and two lookup maps, then rebuild one alternation regex per
 * direction. replaceStrInText and replaceIdToText use those regexes and return their input
 * unchanged while the matching regex is null. replaceStrInEdit turns a list position into an
 * editor chip. hasUser scans text for ten-digit ids and hands them to the application, and one
 * shared instance is created lazily with double-checked locking.
 */
package com.gardevo.util_ysy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolAtCommentUser {
    /**
     * Index-aligned with emojiName: every add here is paired with an add there, so position i in
     * both lists describes the same user, even when duplicate names leave only one entry in the
     * maps.
     */
    public List<String> emojiDrawableId = new ArrayList<>();
    public List<String> emojiName = new ArrayList<>();
    /**
     * Lookup maps for the two replace methods; a later user with the same display name overwrites
     * the earlier name-to-id entry while both stay in the lists.
     */
    private HashMap<String, String> mIdToNameMap = new HashMap<>();
    private HashMap<String, String> mNameToIdMap = new HashMap<>();
    private Pattern mPatternNameToId;// 给发送的消息设置的表情集合
    private Pattern mPatternIdToName;// 界面显示出来的表情集合

    /**
     * volatile so the unsynchronized first check in getInstance sees a fully constructed object
     * published by another thread.
     */
    private static volatile ToolAtCommentUser instance;

    private ToolAtCommentUser() {

    }

    public static ToolAtCommentUser getInstance() {
        if (instance == null) {
            synchronized (ToolAtCommentUser.class) {
                if (instance == null) {
                    instance = new ToolAtCommentUser();
                }
            }
        }
        return instance;
    }

    /**
     * 单个用户处理
     *
     * @param user
     */
    public void setUserSingleInfo(ItemDbUserInfo user) {
        // Adds one user without clearing earlier entries, copying only user_id and user_name. A
        // token that is already present returns before the patterns are rebuilt, while an empty
        // user_id adds nothing but still rebuilds both patterns.
        ItemTeamUser itemTeamUser = new ItemTeamUser();
        itemTeamUser.userId = user.user_id;
        itemTeamUser.userName = user.user_name;

        if (!TextUtils.isEmpty(itemTeamUser.userId)) {
            if (mIdToNameMap.containsKey("[#@" + itemTeamUser.userId + "@@#]")) {
                return;
            }
            emojiDrawableId.add("[#@" + itemTeamUser.userId + "@@#]");

            if (!TextUtils.isEmpty(itemTeamUser.nickName)) {
                emojiName.add("@" + itemTeamUser.nickName);
                mNameToIdMap.put("@" + itemTeamUser.nickName, "[#@" + itemTeamUser.userId + "@@#]");
                mIdToNameMap.put("[#@" + itemTeamUser.userId + "@@#]", "@" + itemTeamUser.nickName);
            } else {
                emojiName.add("@" + itemTeamUser.userName);
                mNameToIdMap.put("@" + itemTeamUser.userName, "[#@" + itemTeamUser.userId + "@@#]");
                mIdToNameMap.put("[#@" + itemTeamUser.userId + "@@#]", "@" + itemTeamUser.userName);
            }
            addAllContacts();
        }
        mPatternNameToId = buildPatternNameToId();
        mPatternIdToName = buildPatternIdToName();
    }

    /**
     * 正常处理
     *
     * @param userList
     */
    public void setUserInfo(List<ItemTeamUser> userList) {
        // Full rebuild: clearing first means a null userList leaves both patterns null, so the
        // replace methods then hand back their input.
        emojiDrawableId.clear();
        emojiName.clear();
        mIdToNameMap.clear();
        mNameToIdMap.clear();
        // The logged-in user from ConfigAppInfo is appended to the caller's own list, which grows
        // by one on each call with a non-null list.
        if (userList != null && !TextUtils.isEmpty(ConfigAppInfo.getInstance().getUserInfo().userId)) {
            ItemTeamUser itemTeamUser = new ItemTeamUser();
            itemTeamUser.userId = ConfigAppInfo.getInstance().getUserInfo().userId;
            itemTeamUser.userName = ConfigAppInfo.getInstance().getUserInfo().userName;
            itemTeamUser.nickName = ConfigAppInfo.getInstance().getUserInfo().nickName;
            userList.add(itemTeamUser);
        }
        for (int i = 0; userList != null && i < userList.size(); i++) {
            // Entries without an id are skipped so no empty "[#@@@#]" token is produced; nickName
            // is preferred over userName when both are set.
            if (TextUtils.isEmpty(userList.get(i).userId)) {
                continue;
            }
            emojiDrawableId.add("[#@" + userList.get(i).userId + "@@#]");

            if (!TextUtils.isEmpty(userList.get(i).nickName)) {
                emojiName.add("@" + userList.get(i).nickName);
                mNameToIdMap.put("@" + userList.get(i).nickName, "[#@" + userList.get(i).userId + "@@#]");
                mIdToNameMap.put("[#@" + userList.get(i).userId + "@@#]", "@" + userList.get(i).nickName);
            } else {
                emojiName.add("@" + userList.get(i).userName);
                mNameToIdMap.put("@" + userList.get(i).userName, "[#@" + userList.get(i).userId + "@@#]");
                mIdToNameMap.put("[#@" + userList.get(i).userId + "@@#]", "@" + userList.get(i).userName);
            }
            // Called for each user but guarded inside, so the all-contacts token sits right after
            // the first user with an id, e.g. lists [A, all, B, self].
            addAllContacts();
        }
        mPatternNameToId = buildPatternNameToId();
        mPatternIdToName = buildPatternIdToName();
    }

    /**
     * Adds the all-contacts token "[#@0@@#]" once, after the first user.
     */
    private void addAllContacts() {
        if (!mIdToNameMap.containsKey("[#@0@@#]")) {
            emojiDrawableId.add("[#@0@@#]");
            emojiName.add("@" + YsyApplication.getApplication().getString(R.string.all_contacts));
            mNameToIdMap.put("@" + YsyApplication.getApplication().getString(R.string.all_contacts), "[#@0@@#]");
            mIdToNameMap.put("[#@0@@#]", "@" + YsyApplication.getApplication().getString(R.string.all_contacts));
        }
    }

    /**
     * 名字转换成id
     *
     * @return
     */
    private Pattern buildPatternNameToId() {
        if (emojiName.size() == 0) {
            return null;
        }
        // Builds one alternation, e.g. ["@Ann", "@Bo"] gives "(\Q@Ann\E|\Q@Bo\E)"; the size*3
        // capacity is only an initial hint. Java tries alternatives left to right at each
        // position, so between "@Ann" and "@Anna" whichever is listed first wins.
        StringBuilder patternString = new StringBuilder(emojiName.size() * 3);
        patternString.append('(');
        try {
            for (String s : emojiName) {
                patternString.append(Pattern.quote(s));
                patternString.append('|');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The empty case has already returned, so the last character is always a '|' and becomes
        // the closing parenthesis.
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        try {
            return Pattern.compile(patternString.toString());
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * id转换为名字
     *
     * @return
     */
    private Pattern buildPatternIdToName() {
        if (emojiDrawableId.size() == 0) {
            return null;
        }
        // The loop walks a copy of the id list rather than the field itself.
        List<String> newEmojilist = new ArrayList<>();
        newEmojilist.addAll(emojiDrawableId);
        StringBuilder patternString = new StringBuilder(newEmojilist.size() * 3);
        try {
            patternString.append('(');
            for (String s : newEmojilist) {
                patternString.append(Pattern.quote(s));
                patternString.append('|');
            }
        } catch (Exception e) {
        }

        patternString.replace(patternString.length() - 1, patternString.length(), ")");

        return Pattern.compile(patternString.toString());
    }

    /**
     * 发送的时候对名字进行处理，判断用户有没有对名字进行修改
     *
     * @param text
     * @return
     */
    public CharSequence replaceStrInText(CharSequence text) {
        if (mPatternNameToId == null) {
            return text;
        }
        try {
            // The outer matcher only counts names in the unchanged input. Each pass restarts on
            // buf, swaps the leftmost name with a non-empty id and breaks because buf's offsets
            // have shifted. With @Ann->[#@12@@#] and @Bo->[#@34@@#], "hi @Ann @Bo" becomes "hi
            // [#@12@@#] @Bo" and then "hi [#@12@@#] [#@34@@#]".
            SpannableStringBuilder buf = new SpannableStringBuilder(text);
            Matcher m = mPatternNameToId.matcher(text);
            while (m.find()) {
                //拿到纯文本
                Matcher bufMatcher = mPatternNameToId.matcher(buf);
                while (bufMatcher.find()) {
                    String key = bufMatcher.group();
                    String value = mNameToIdMap.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        SpannableString span = new SpannableString(value);
                        buf.replace(bufMatcher.start(), bufMatcher.end(), span);
                        break;
                    }
                }
            }
            return buf;
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * 显示的时候对ID进行替换处理
     *
     * @param text
     * @return
     */
    public CharSequence replaceIdToText(CharSequence text) {
        if (mPatternIdToName == null) {
            return text;
        }
        try {
            // Same count-and-restart loop as replaceStrInText in the other direction: each pass
            // turns the leftmost listed id token into its "@name".
            SpannableStringBuilder buf = new SpannableStringBuilder(text);
            Matcher m = mPatternIdToName.matcher(text);
            while (m.find()) {
                //拿到纯文本
                Matcher bufMatcher = mPatternIdToName.matcher(buf);
                while (bufMatcher.find()) {
                    String key = bufMatcher.group();
                    String value = mIdToNameMap.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        SpannableString span = new SpannableString(value);
                        buf.replace(bufMatcher.start(), bufMatcher.end(), span);
                        break;
                    }
                }
            }
            return buf;
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    /**
     * 显示在编辑框中的名字
     *
     * @param context
     * @param position
     * @return
     */
    public SpannableString replaceStrInEdit(Context context, int position) {
        // Because the lists are filled in pairs, one position selects a matching name and token;
        // an out-of-range position throws IndexOutOfBoundsException.
        String text = emojiName.get(position);
        SpannableString spannableString = new SpannableString(text);
        String emotext = emojiDrawableId.get(position);
        if (!TextUtils.isEmpty(emotext)) {
            // The id string itself is the span object. It covers the whole name text.
            spannableString.setSpan(emotext,
                    0,
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static Bitmap bulidBitMap(Bitmap emoji, float scale) {
        // Scales both axes by one factor, e.g. 0.5 turns a 100x80 bitmap into 50x40; the final
        // true enables bilinear filtering.
        int height = emoji.getHeight();
        int width = emoji.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        return Bitmap.createBitmap(emoji, 0, 0, width, height, matrix, true);

    }

    /**
     * 有没有新用户
     *
     * @param text
     */
    public void hasUser(String text) {
        // The map acts as a set, so each id is passed on once however often it appears.
        Map<String, String> map = new HashMap<>();
        SpannableStringBuilder buf = new SpannableStringBuilder(text);
        // The all-contacts token "[#@0@@#]" has a single digit and is never collected.
        String regex = "(#@[0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9]@@#)";// 正则表达式匹配字符串#@和@@#之间的十位数字
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(buf);
        while (m.find()) {
            String userId = m.group().replace("#@", "").replace("@@#", "");
            map.put(userId, userId);
        }
        if (map.size() > 0) {
            // Reached only when at least one id was found; each id is both key and value.
            YsyApplication.getApplication().getNexUserInfo(map);
        }
    }
}
