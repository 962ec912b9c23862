package com.gardevo;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.gardevo.activity.activity_collect.ActivityMyCollect;

/**
 * This build's flavor. Its answers come from what the build holds: the favorites entry is offered
 * when the build declares the favorites screen.
 */
public class Flavors implements IFlavors {

    private boolean hasFavorite;

    @Override
    public void init(Application application) {
        try {
            application.getPackageManager().getActivityInfo(new ComponentName(application, ActivityMyCollect.class), 0);
            hasFavorite = true;
        } catch (PackageManager.NameNotFoundException e) {
            hasFavorite = false;
        }
    }

    @Override
    public boolean settingsHasFavorite() {
        return hasFavorite;
    }
}
