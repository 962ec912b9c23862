/*
 * Orders PIMMsgInfo entries by the timestamp of their msg, oldest first: timestamps 100 and 200
 * compare as -1, so 100 sorts ahead.
 */
package com.gardevo.activity.activity_click_friend;

import android.annotation.SuppressLint;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;

import java.util.Comparator;

public class ListShareTimeSort implements Comparator {

    @Override
    @SuppressWarnings("rawtypes")
    @SuppressLint("NewApi")
    public int compare(Object left, Object right) {

        // A null on either side counts as equal.
        if (null == left || null == right) {
            return 0;
        }
        // The two caught exceptions are printed and also treated as equal.
        try {
            PIMMsgInfo msgLeft = (PIMMsgInfo) left;
            PIMMsgInfo msgRight = (PIMMsgInfo) right;
            if(msgLeft.msg.getTimestamp() > msgRight.msg.getTimestamp()){
                return 1;
            }else if (msgLeft.msg.getTimestamp() < msgRight.msg.getTimestamp()){
                return -1;
            }else {
                return 0;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
