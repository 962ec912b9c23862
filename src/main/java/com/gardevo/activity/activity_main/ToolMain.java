/*
 * Process-wide singleton that caches the main menu tab list per login token. getMainBtn answers
 * from the cache when the token is unchanged and the list is non-empty. Otherwise it clears the
 * cache on a token change, records the token and fetches through getMainButton. getMainButton
 * stores the listener, sends PackMainBtnSortUp and, when the reply arrives, replaces the list on
 * code 0. It then hands the list to the stored listener even on failure. getMainUrl and getWorkUrl
 * scan whatever list is cached.
 */
package com.gardevo.activity.activity_main;

import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.main_btn_sort.MainTabItem;
import com.gardevo.util_ysy.http.main_btn_sort.PackMainBtnSortDown;
import com.gardevo.util_ysy.http.main_btn_sort.PackMainBtnSortUp;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;

import java.util.ArrayList;
import java.util.List;

public class ToolMain {
    private static volatile ToolMain mInst;
    private String menuToken;
    private List<MainTabItem> dataMenuList = new ArrayList<>();
    private IntenerGetConfig listener;


    private ToolMain() {
    }

    /**
     * Double-checked locking over the volatile field creates exactly one instance even when
     * several threads call this at once.
     */
    public static ToolMain getInstance() {
        if (mInst == null) {
            synchronized (ToolMain.class) {
                if (mInst == null) {
                    mInst = new ToolMain();
                }
            }
        }
        return mInst;
    }

    /**
     * 公开方法
     */
    public void getMainBtn(IntenerGetConfig listener) {
        String token = ConfigAppInfo.getInstance().getToken();
        if (token != null && token.equals(menuToken) && dataMenuList.size() > 0) {
            // The listener receives the shared cached list itself, which a later successful fetch
            // clears and refills in place.
            listener.result(dataMenuList); //立即返回

        } else {
            // Null-safe token comparison: an old token "a" with a new null clears the cache, while
            // both null keep it.
            if (token == null ? menuToken != null : !token.equals(menuToken)) {
                dataMenuList.clear();
            }
            menuToken = token;
            getMainButton(listener);
        }
    }

    public void getMainButton(IntenerGetConfig listener) {
        // Only the latest listener is kept, so if two fetches overlap, both replies are delivered
        // to the newer caller.
        this.listener = listener;
        PackMainBtnSortUp pack = new PackMainBtnSortUp();
        pack.start(new PackMainBtnSortDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown errData) {
                PackMainBtnSortDown listData = (PackMainBtnSortDown) errData;
                // A non-zero code leaves the previous list untouched, so the listener gets stale
                // or empty data rather than nothing.
                if (listData.code == 0) {
                    dataMenuList.clear();
                    dataMenuList.addAll(listData.dataList);
                }

                if (ToolMain.this.listener!=null){
                    ToolMain.this.listener.result(dataMenuList);
                }
            }
        });
    }

    /**
     * Returns the url of the "firstPage" tab, or an empty string when the list is not loaded or
     * has no such tab.
     */
    public String getMainUrl(){
        for (int i=0;i<dataMenuList.size();i++){
            MainTabItem def = dataMenuList.get(i);
            if (def.menuCode.equals("firstPage")){
                return def.url;
            }
        }
        return "";
    }
    /**
     * Same lookup for the "workSation" tab, with the same empty-string fallback.
     */
    public String getWorkUrl(){
        for (int i=0;i<dataMenuList.size();i++){
            MainTabItem def = dataMenuList.get(i);
            if (def.menuCode.equals("workSation")){
                return def.url;
            }
        }
        return "";
    }
}
