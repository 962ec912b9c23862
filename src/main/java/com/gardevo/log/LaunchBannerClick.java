/*
 * Defines the "launchBannerClick" event, which stores the clicked url under the oprInfo key "url".
 */
package com.gardevo.log;

public class LaunchBannerClick extends LogWrap{
    public LaunchBannerClick(String url){
        super("launchBannerClick");
        oprInfo.put("url", url);
    }
}
