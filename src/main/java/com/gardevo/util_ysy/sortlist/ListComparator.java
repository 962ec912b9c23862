/*
 * Comparator whose mode is fixed at construction. In integer mode it orders Integers or numeric
 * strings from smallest to largest. Otherwise the type of o1 picks one of three record types, and
 * records are ordered by the first letter that ToolChinese.getFirstLetter gives for the trimmed
 * name. Only the first character is compared, and ASCII letters are compared without regard to
 * case. Records with the same initial compare as equal, so a stable sort such as Collections.sort
 * keeps their original order. Null arguments and unknown types also compare as equal.
 */
package com.gardevo.util_ysy.sortlist;

import android.text.TextUtils;

import com.taldalia.sdk.friend.FriendProfile;
import com.gardevo.util_ysy.ToolChinese;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.http.my_friend.ItemFriend;

import java.util.Comparator;

public class ListComparator implements Comparator {
    private boolean isConvertInteger;

    public ListComparator(boolean isConvertInteger) {
        this.isConvertInteger = isConvertInteger;
    }

    @Override
    public int compare(Object o1, Object o2) {

        if (o1 != null && o2 != null)
        {
            try
            {
                if (isConvertInteger)
                {
                    int int1 = 0;
                    int int2 = 0;

                    if (o1 instanceof Integer)
                    {
                        int1 = (Integer)o1;
                        // o2 must be the same type as o1.
                        int2 = (Integer)o2;
                    }
                    else
                    {
                        // NumberFormatException is an IllegalArgumentException, so a non-numeric
                        // string is caught below and gives 0.
                        int1 = Integer.parseInt(o1.toString());
                        int2 = Integer.parseInt(o2.toString());
                    }

                    // Ascending: comparing 3 with 5 returns -1, so 3 sorts first.
                    if (int1 > int2) return 1;
                    if (int1 < int2) return -1;
                    if (int1 == int2) return 0;
                }
                else
                {
                    // Only o1's type is checked, and o2 is cast to the same type, so a list must
                    // not mix record types.
                    if (o1 instanceof FriendProfile)
                    {
                        FriendProfile user1 = (FriendProfile) o1;
                        FriendProfile user2 = (FriendProfile) o2;
                        // Trimming keeps leading spaces from becoming the initial; nick must not
                        // be null.
                        String word1 = ToolChinese.getFirstLetter(user1.nick.trim());
                        String word2 = ToolChinese.getFirstLetter(user2.nick.trim());
                        // An empty initial sorts before a non-empty one; two empty initials are equal.
                        if (TextUtils.isEmpty(word1) || TextUtils.isEmpty(word2))
                        {
                            return TextUtils.isEmpty(word1) ? (TextUtils.isEmpty(word2) ? 0 : -1) : 1;
                        }

                        // Example: 'b' (98) becomes 66, 'B', so "b…" and "B…" tie and both sort
                        // before 'C' (67). Characters other than a–z keep their own code.
                        int k1 = word1.charAt(0),k2 = word2.charAt(0);
                        if (k1 >= 'a'&& k1<='z') k1 -= 32; // 转换为大写
                        if (k2 >= 'a'&& k2<='z') k2 -= 32; // 转换为大写
                        if (k1<k2) return -1;
                        if (k1>k2) return 1;
                        if (k1 == k2) return 0;
                    }
                    else if (o1 instanceof ItemFriend)
                    {
                        ItemFriend user1 = (ItemFriend) o1;
                        ItemFriend user2 = (ItemFriend) o2;
                        // Same rule as the FriendProfile branch, keyed on nickName.
                        String word1 = ToolChinese.getFirstLetter(user1.nickName.trim());
                        String word2 = ToolChinese.getFirstLetter(user2.nickName.trim());
                        if (TextUtils.isEmpty(word1) || TextUtils.isEmpty(word2))
                        {
                            return TextUtils.isEmpty(word1) ? (TextUtils.isEmpty(word2) ? 0 : -1) : 1;
                        }

                        int k1 = word1.charAt(0),k2 = word2.charAt(0);
                        if (k1 >= 'a'&& k1<='z') k1 -= 32; // 转换为大写
                        if (k2 >= 'a'&& k2<='z') k2 -= 32; // 转换为大写
                        if (k1<k2) return -1;
                        if (k1>k2) return 1;
                        if (k1 == k2) return 0;
                    }
                    else if (o1 instanceof Contacts)
                    {
                        Contacts user1 = (Contacts) o1;
                        Contacts user2 = (Contacts) o2;
                        // Same rule again, keyed on getUserName().
                        String word1 = ToolChinese.getFirstLetter(user1.getUserName().trim());
                        String word2 = ToolChinese.getFirstLetter(user2.getUserName().trim());
                        if (TextUtils.isEmpty(word1) || TextUtils.isEmpty(word2))
                        {
                            return TextUtils.isEmpty(word1) ? (TextUtils.isEmpty(word2) ? 0 : -1) : 1;
                        }

                        int k1 = word1.charAt(0),k2 = word2.charAt(0);
                        if (k1 >= 'a'&& k1<='z') k1 -= 32; // 转换为大写
                        if (k2 >= 'a'&& k2<='z') k2 -= 32; // 转换为大写
                        if (k1<k2) return -1;
                        if (k1>k2) return 1;
                        if (k1 == k2) return 0;
                    }
                    else
                    {
                        // Any other type leaves the order unchanged.
                        return 0;
                    }

                }
            } catch (SecurityException e)
            {
                e.printStackTrace();
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
        // Reached for null arguments or a caught exception.
        return 0;
    }
}
