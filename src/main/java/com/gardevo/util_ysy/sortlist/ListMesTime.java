/*
 * Comparator with a mode fixed at construction, and both modes descending. Integer mode orders
 * Integers or numeric strings from largest to smallest. The other mode casts to Message and puts
 * the larger getTimestamp() first, so the newest comes first. A null argument, or any exception at
 * all, makes the pair compare as equal.
 */
package com.gardevo.util_ysy.sortlist;

import com.gardevo.util_ysy.config.Message;

import java.util.Comparator;

public class ListMesTime implements Comparator {
    private boolean isConvertInteger;

    public ListMesTime(boolean isConvertInteger) {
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
                        // The type of o1 decides the path, so o2 must also be an Integer here.
                        int2 = (Integer)o2;
                    }
                    else
                    {
                        // A non-numeric string throws, is caught below, and gives 0.
                        int1 = Integer.parseInt(o1.toString());
                        int2 = Integer.parseInt(o2.toString());
                    }

                    if (int1 > int2) return -1;
                    if (int1 < int2) return 1;
                    if (int1 == int2) return 0;
                }
                else
                {
                    long int1, int2;
                    Message user1 = (Message) o1;
                    Message user2 = (Message) o2;
                    int1 = user1.getTimestamp();
                    int2 = user2.getTimestamp();
                    // Example: timestamp 200 against 100 returns -1, so the newer message sorts
                    // first.
                    if (int1 > int2) return -1;
                    if (int1 < int2) return 1;
                    if (int1 == int2) return 0;
                }
            } catch (SecurityException e)
            {
                e.printStackTrace();
            } catch (Exception e)
            {
                // Any exception, including a failed cast, is printed and the pair is treated as
                // equal.
                e.printStackTrace();
            }
        }

        return 0;
    }
}
