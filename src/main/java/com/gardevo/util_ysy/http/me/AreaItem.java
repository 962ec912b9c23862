/*
 * Common view of Province, City and District, so callers can handle any of the three levels alike.
 */
package com.gardevo.util_ysy.http.me;

public interface AreaItem {

    String getName();

    String getId();

    boolean isNavigate();

}
