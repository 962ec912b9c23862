/*
 * Callback that delivers either a pair of doubles named gao and jin with an address string, or an
 * error text.
 */
package com.gardevo.util_ysy.ysy_inter;

/** 地图定位回调 **/
public interface InterMapLocation {
    void clickPos(double gao, double jin, String address);

    void err(String err);
}
