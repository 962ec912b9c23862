/*
 * Defines the "launchBannerSkip" event, which adds nothing to oprInfo.
 */
package com.gardevo.log;

public class LaunchBannerSkip extends LogWrap{
    public LaunchBannerSkip() {
        super("launchBannerSkip");
    }
}
