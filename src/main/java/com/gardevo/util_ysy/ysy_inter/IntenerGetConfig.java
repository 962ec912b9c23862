/*
 * Callback type that hands one result of unspecified type back to the caller through result.
 */
package com.gardevo.util_ysy.ysy_inter;

public interface IntenerGetConfig {
    void result(Object obj);
}
