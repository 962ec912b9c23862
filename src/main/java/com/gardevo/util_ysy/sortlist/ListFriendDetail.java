/*
 * Orders Contacts by their status field, smallest first; null arguments compare as equal, and
 * equal statuses keep their relative order under a stable sort.
 */
package com.gardevo.util_ysy.sortlist;

import com.gardevo.util_ysy.config.Contacts;

import java.util.Comparator;

public class ListFriendDetail implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        if (lhs != null && rhs != null)
        {
            try
            {
                // Both arguments must be Contacts.
                Contacts user1 = (Contacts) lhs;
                Contacts user2 = (Contacts) rhs;

                // 按status的大小进行排列
                int id1 = user1.status;
                int id2 = user2.status;
                // Example: status 0 against 2 returns -1, so 0 comes first.
                if (id1 < id2) return -1;
                if (id1 > id2) return 1;
                if (id1 == id2) return 0;

            } catch (SecurityException e)
            {
                e.printStackTrace();
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
        // Reached only when an argument is null or an exception is caught.
        return 0;
    }            }
