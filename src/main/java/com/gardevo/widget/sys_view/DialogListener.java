package com.gardevo.widget.sys_view;

/**
 * Button callback of DialogStyleMy: receives the label of the pressed button, so callers compare
 * it with the texts they passed in.
 */
public interface DialogListener {
    void click(String label);
}
