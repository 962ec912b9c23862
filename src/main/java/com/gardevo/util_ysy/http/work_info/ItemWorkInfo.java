/*
 * Plain holder for a title, an icon and a URL.
 */
package com.gardevo.util_ysy.http.work_info;

public class ItemWorkInfo {
    public String title;
    public String icon;
    public String url;
}
