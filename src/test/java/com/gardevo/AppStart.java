package com.gardevo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gardevo.activity.activity_login.ActivityYSYLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app opened from its launcher against the stand-in servers. It prints the screen
 * it reaches and saves a picture of it (app/target/screens/start.png).
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : app.texts()) {
            System.out.println("  " + text);
        }
        System.out.println("Picture: " + app.screenshot("start").getAbsolutePath());
        assertTrue(screen instanceof ActivityYSYLogin);
    }
}
