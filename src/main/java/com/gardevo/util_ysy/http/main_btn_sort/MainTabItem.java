/*
 * Holds one main-screen tab as parsed by PackMainBtnSortDown; fitData fills the string fields and
 * orderNum, while type and fragment are left for other code to set.
 */
package com.gardevo.util_ysy.http.main_btn_sort;

import androidx.fragment.app.Fragment;

public class MainTabItem {
    public String Id;
    public String menuCode;
    public String menuName;
    public String menuIcon;
    public String menuIconSelected;
    public String url;
    public String remark;
    public String urlType;
    public int orderNum;
    public int type;

    // "0" means the tab is not shown
    public String displayType;

    public Fragment fragment;
}
