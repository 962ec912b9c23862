package com.gardevo;

import android.app.Application;

/**
 * What differs between the builds of the app: each build's Flavors answers for itself.
 */
public interface IFlavors {

    /**
     * Called once from YsyApplication.onCreate, before any other method.
     */
    void init(Application application);

    /**
     * Whether the settings ("mine") page offers the favorites (collection) entry.
     */
    boolean settingsHasFavorite();
}
