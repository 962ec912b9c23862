/*
 * Cannot be instantiated: its only constructor is private and throws UnsupportedOperationException
 * if reached.
 */
package com.gardevo.baselibrary;

public class ClipUtils {

    private ClipUtils() {
        throw new UnsupportedOperationException("can't create instance");
    }
}
