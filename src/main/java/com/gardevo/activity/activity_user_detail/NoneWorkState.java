/*
 * Work state whose name and key are both the localized "none" string, which
 * NetWorkState.getWorkStatusIcon maps to an empty status.
 */
package com.gardevo.activity.activity_user_detail;

import com.gardevo.R;
import com.gardevo.application.YsyApplication;

public class NoneWorkState extends WorkState {
    @Override
    public String getName() {
        return YsyApplication.application.getResources().getString(R.string.none);
    }

    @Override
    public String getKey() {
        return YsyApplication.application.getResources().getString(R.string.none);
    }
}
