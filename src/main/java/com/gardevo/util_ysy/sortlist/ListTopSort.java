/*
 * Puts Message objects whose isTop is true ahead of those where it is false. Pairs with the same
 * isTop compare as equal, so a stable sort keeps their earlier order within each group.
 */
package com.gardevo.util_ysy.sortlist;

import com.gardevo.util_ysy.config.Message;

import java.util.Comparator;

//根据置顶排序

public class ListTopSort implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 == null || o2 == null) {
            return 0;
        }
        try {
            Message user1 = (Message) o1;
            Message user2 = (Message) o2;
            // 如果user1是置顶的，则返回小于0的数值，使其在排序中排前面
            if (user1.isTop && !user2.isTop) {
                return -1;
            }
            // The mirror case: a non-top o1 against a top o2 sorts after it.
            if (!user1.isTop && user2.isTop) {
                return 1;
            }

        } catch (Exception e) {
            // Any exception, such as a failed cast, is printed and the pair is left as equal.
            e.printStackTrace();
        }
        return 0;
    }

}
