package com.gardevo.util_ysy;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Index letters of names, Chinese ones by their pinyin (pinyin4j).
 */
public class ToolChinese {

    /**
     * The index letter of a name's first character, upper case: a Latin letter as itself, a
     * Chinese character by its (first) pinyin reading, e.g. "张三" gives "Z" and "anna" gives "A";
     * "#" for anything else. "" for an empty name.
     */
    public static String getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        char first = name.charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0 && !TextUtils.isEmpty(pinyin[0])) {
            return String.valueOf(Character.toUpperCase(pinyin[0].charAt(0)));
        }
        return "#";
    }
}
