/*
 * Orders Message objects by getTimestamp(), newest first; a null argument, a SecurityException or
 * an IllegalArgumentException makes the pair compare as equal.
 */
package com.gardevo.util_ysy.sortlist;

import com.gardevo.util_ysy.config.Message;

import java.util.Comparator;

public class ListTimeSort implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 == null || o2 == null) {
            return 0;
        }
        long int1, int2;
        try {
            Message user1 = (Message) o1;
            Message user2 = (Message) o2;

            // 按时间降序排列
            int1 = user1.getTimestamp();
            int2 = user2.getTimestamp();
            // Example: 200 against 100 returns -1, so 200 comes first; equal timestamps return 0.
            if (int1 > int2) {
                return -1;
            }
            if (int1 < int2) {
                return 1;
            }
            if (int1 == int2)
                return 0;

        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception.
        return 0;
    }
}
