/*
 * Reuses the share screen for content opened from another app, setting its title and clearing
 * isFromApp after the parent's setup has run.
 */
package com.gardevo.activity.from_system;

import android.os.Bundle;

import com.gardevo.R;
import com.gardevo.activity.activity_share.ActivityShare;

/**
 * 第三方打开
 */

public class ActivityUseAppOpen extends ActivityShare {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.sendtoTa));
        isFromApp = false;
    }


}
