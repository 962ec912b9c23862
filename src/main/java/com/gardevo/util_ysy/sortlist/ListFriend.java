/*
 * Orders Contacts by getViewType(), smallest first; null arguments compare as equal, and equal
 * view types keep their relative order under a stable sort.
 */
package com.gardevo.util_ysy.sortlist;

import com.gardevo.util_ysy.config.Contacts;

import java.util.Comparator;

public class ListFriend implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        if (lhs != null && rhs != null)
        {
            try
            {
                // Both arguments must be Contacts.
                Contacts user1 = (Contacts) lhs;
                Contacts user2 = (Contacts) rhs;
                // 按ViewType的大小进行排列
                int id1 = user1.getViewType();
                int id2 = user2.getViewType();
                // Example: view type 1 against 2 returns -1, so 1 comes first.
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
    }
}
