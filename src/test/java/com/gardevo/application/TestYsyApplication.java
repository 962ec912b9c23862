package com.gardevo.application;

import com.gardevo.standin.BusinessServer;
import com.gardevo.standin.ImLink;
import com.gardevo.util_ysy.config.ConfigPath;
import com.taldalia.sdk.ex_lib.PIMManager;

import java.io.IOException;

/**
 * The application as runs and tests start it: Robolectric takes this class for the manifest's
 * YsyApplication. Before the app starts, it starts the business stand-in server on this machine
 * and points the app at it (the setting: ConfigPath's addresses); the IM stand-in runs in-process.
 */
public class TestYsyApplication extends YsyApplication {
    private static BusinessServer server;

    public static synchronized BusinessServer server() {
        if (server == null) {
            try {
                server = BusinessServer.withDefaultSeed();
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ImLink.attach(server);
        }
        return server;
    }

    @Override
    public void onCreate() {
        BusinessServer server = server();
        ConfigPath.httpParent = server.getBaseUrl();
        ConfigPath.workPicParent = server.getBaseUrl();
        ConfigPath.hostPort = server.getHostPort();
        // A new process: no screen of the previous test's app is listening any more.
        PIMManager.getInstance().getListener().clear();
        super.onCreate();
    }
}
