package com.gardevo.application;

import com.gardevo.standin.BusinessServer;
import com.gardevo.standin.ImLink;
import com.gardevo.util_ysy.config.ConfigPath;
import com.taldalia.sdk.ex_lib.PIMManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.IOException;
import java.lang.reflect.Field;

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
        startProcessLifecycle();
        super.onCreate();
    }

    /**
     * As Android starts the manifest's providers before the application, lifecycle-process's
     * initializer attaches ProcessLifecycleOwner (which YsyApplication observes) to this process;
     * Robolectric makes a provider only when it is asked for. The owner is one for the JVM, so it
     * first forgets the screens and observers of the test before (a process of its own).
     */
    private void startProcessLifecycle() {
        Object owner = ProcessLifecycleOwner.get();
        try {
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
            set(owner, "mRegistry", new LifecycleRegistry((LifecycleOwner) owner));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getContentResolver().acquireContentProviderClient(getPackageName() + ".lifecycle-process").close();
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
