/*
 * Click callback that carries a row position and an int value; long presses are ignored unless an
 * implementer overrides the default.
 */
package com.gardevo.util_ysy.ysy_inter;

/** Item点击回调 */
public interface InterItemClick {
    void clickPos(int position, int value);

    default void longPressPos(int position, int value) {}
}
