/*
 * Comparator whose mode is fixed at construction. In integer mode it orders Integers or numeric
 * strings from largest to smallest. Otherwise it casts both arguments to PIMMsgInfo and orders
 * them by msg.timestamp, smallest first. Null arguments, and any failure caught below, make the
 * pair compare as equal.
 */
package com.gardevo.util_ysy.sortlist;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;

import java.util.Comparator;

public class ListChatTime implements Comparator {
    private boolean isConvertInteger;

    public ListChatTime(boolean isConvertInteger) {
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
                        // The type of o1 decides the path, so o2 must then be an Integer too.
                        int2 = (Integer)o2;
                    }
                    else
                    {
                        // A non-numeric string throws NumberFormatException, a subclass of
                        // IllegalArgumentException, so it is caught below and the pair counts as
                        // equal.
                        int1 = Integer.parseInt(o1.toString());
                        int2 = Integer.parseInt(o2.toString());
                    }

                    // Descending: comparing 5 with 3 returns -1, so 5 sorts first.
                    if (int1 > int2) return -1;
                    if (int1 < int2) return 1;
                    if (int1 == int2) return 0;
                }
                else
                {
                    long int1, int2;
                    PIMMsgInfo user1 = (PIMMsgInfo) o1;
                    PIMMsgInfo user2 = (PIMMsgInfo) o2;
                    int1 = user1.msg.timestamp;
                    int2 = user2.msg.timestamp;
                    // Opposite direction to integer mode: the smaller (older) timestamp sorts
                    // first.
                    if (int1 > int2) return 1;
                    if (int1 < int2) return -1;
                    if (int1 == int2) return 0;
                }
            } catch (SecurityException e)
            {
                e.printStackTrace();
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }

        // Reached only for null arguments or a caught exception.
        return 0;
    }
}
