/*
 * Holds the at-mention vocabulary for one group's members, using the same paired id-token and
 * "@name" lists, maps and alternation regexes as ToolAtCommentUser, with the all-contacts token
 * always appended last. setUserInfo also starts a pool task that saves members not yet known to
 * ToolGetUserInfo and, if any were new, rebuilds ToolAtCommentUser from every stored user.
 * replaceIdToText hands off to ToolAtCommentUser while no group pattern exists. After converting,
 * it passes leftover ten-digit ids to ToolAtCommentUser.hasUser.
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
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolAtGroupUser {
    public List<String> emojiDrawableId = new ArrayList<>();
    public List<String> emojiName = new ArrayList<>();
    private HashMap<String, String> mIdToNameMap = new HashMap<>();
    private HashMap<String, String> mNameToIdMap = new HashMap<>();
    private Pattern mPatternNameToId;// 给发送的消息设置的表情集合
    private Pattern mPatternIdToName;// 界面显示出来的表情集合

    private static volatile ToolAtGroupUser instance;

    private ToolAtGroupUser() {

    }

    public static ToolAtGroupUser getInstance() {
        if (instance == null) {
            // Locks on ToolAtCommentUser.class, so this getInstance and ToolAtCommentUser's share
            // one monitor.
            synchronized (ToolAtCommentUser.class) {
                if (instance == null) {
                    instance = new ToolAtGroupUser();
                }
            }
        }
        return instance;
    }

    /**
     * 正常处理
     *
     * @param groupUserList
     */
    public void setUserInfo(final List<ItemTeamUser> groupUserList) {
        // Rebuilds from scratch; unlike ToolAtCommentUser, members with an empty userId are kept,
        // and a null list throws NullPointerException at the loop.
        emojiDrawableId.clear();
        emojiName.clear();
        mIdToNameMap.clear();
        mNameToIdMap.clear();
        for (int i = 0; i < groupUserList.size(); i++) {
            emojiDrawableId.add("[#@" + groupUserList.get(i).userId + "@@#]");

            if (!TextUtils.isEmpty(groupUserList.get(i).nickName)) {
                emojiName.add("@" + groupUserList.get(i).nickName);
                mNameToIdMap.put("@" + groupUserList.get(i).nickName, "[#@" + groupUserList.get(i).userId + "@@#]");
                mIdToNameMap.put("[#@" + groupUserList.get(i).userId + "@@#]", "@" + groupUserList.get(i).nickName);
            } else {
                emojiName.add("@" + groupUserList.get(i).userName);
                mNameToIdMap.put("@" + groupUserList.get(i).userName, "[#@" + groupUserList.get(i).userId + "@@#]");
                mIdToNameMap.put("[#@" + groupUserList.get(i).userId + "@@#]", "@" + groupUserList.get(i).userName);
            }
        }
        // Appended after the loop, so the all-contacts token is always the last entry, even for an
        // empty list, which leaves both patterns non-null after this call.
        emojiDrawableId.add("[#@0@@#]");
        emojiName.add("@" + YsyApplication.getApplication().getString(R.string.all_contacts));
        mNameToIdMap.put("@" + YsyApplication.getApplication().getString(R.string.all_contacts), "[#@0@@#]");
        mIdToNameMap.put("[#@0@@#]", "@" + YsyApplication.getApplication().getString(R.string.all_contacts));
        mPatternNameToId = buildPatternNameToId();
        mPatternIdToName = buildPatternIdToName();

        // The pool task keeps a reference to groupUserList and reads it after this method returns,
        // so changes the caller makes later are visible to it.
        ToolThreadPool.getInstance().exeRunable(new Runnable() {
            @Override
            public void run() {
                boolean sendSucess = false;
                for (int i = 0; i < groupUserList.size(); i++) {
                    // 判断是否有用户数据，没有用户数据则保存
                    if (!ToolGetUserInfo.getInfo().hasUser(groupUserList.get(i).userId)) {
                        // Set once any member was missing from ToolGetUserInfo; it decides whether
                        // ToolAtCommentUser is rebuilt after the loop.
                        sendSucess = true;
                        ItemTeamUser userData = groupUserList.get(i);
                        ItemDbUserInfo itemDbUserInfo = new ItemDbUserInfo();
                        try {
                            // A non-numeric userId prints the exception and leaves id unset, but
                            // the record is still stored under the string userId.
                            itemDbUserInfo.id = Integer.parseInt(userData.userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        itemDbUserInfo.user_icon = userData.userPhoto;
                        // For storage userName is preferred over nickName, the reverse of the
                        // display-name choice above.
                        if (TextUtils.isEmpty(userData.userName)){
                            itemDbUserInfo.user_name = userData.nickName;
                        }else {
                            itemDbUserInfo.user_name = userData.userName;
                        }
                        ToolGetUserInfo.getInfo().setUserInfo(userData.userId, itemDbUserInfo);
                    }
                }
                if (sendSucess) {
                    // Runs on the pool thread and replaces ToolAtCommentUser's lists, maps and
                    // patterns with every stored user.
                    ToolAtCommentUser.getInstance().setUserInfo(ToolGetUserInfo.getInfo().getAllAtUser());
                }
            }
        });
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
        StringBuilder patternString = new StringBuilder(emojiName.size() * 3);
        patternString.append('(');
        // Same quoted alternation as in ToolAtCommentUser; the first listed name wins where two
        // names share a prefix.
        for (String s : emojiName) {
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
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
        StringBuilder patternString = new StringBuilder(emojiDrawableId.size() * 3);
        patternString.append('(');
        for (String s : emojiDrawableId) {
            patternString.append(Pattern.quote(s));
            patternString.append('|');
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
            SpannableStringBuilder buf = new SpannableStringBuilder(text);
            // Counts names in the unchanged input, and each pass replaces the leftmost name in buf
            // that maps to a non-empty id token.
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
            // With no group pattern, the whole conversion is handed to ToolAtCommentUser.
            return ToolAtCommentUser.getInstance().replaceIdToText(text);
        }
        try {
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
            // Ids the group map did not turn into names stay in buf; hasUser picks out those with
            // ten digits and asks the application to fetch them.
            ToolAtCommentUser.getInstance().hasUser(buf.toString());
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
        // Both lists are filled in pairs, so position selects a matching name and token; an
        // out-of-range position throws IndexOutOfBoundsException.
        String text = emojiName.get(position);
        SpannableString spannableString = new SpannableString(text);
        String emotext = emojiDrawableId.get(position);
        if (!TextUtils.isEmpty(emotext)) {
            // The id string itself is attached as the span object over the whole name.
            spannableString.setSpan(emotext,
                    0,
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    public static Bitmap bulidBitMap(Bitmap emoji, float scale) {
        // Scales both axes by one factor, e.g. 2.0 turns a 40x40 bitmap into 80x80, with bilinear
        // filtering enabled.
        int height = emoji.getHeight();
        int width = emoji.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        return Bitmap.createBitmap(emoji, 0, 0, width, height, matrix, true);

    }
}
