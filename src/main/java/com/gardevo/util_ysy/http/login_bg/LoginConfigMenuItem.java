/*
 * Describes one login menu entry; isToWebView is true only when type equals "2".
 */
package com.gardevo.util_ysy.http.login_bg;

public class LoginConfigMenuItem {
    public String name;
    public String type;
    public String code;
    public String link;

    public boolean isToWebView() {
        return "2".equals(type);
    }
}
