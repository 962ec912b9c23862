package com.gardevo.activity.activity_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.util_ysy.config.ConfigAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void logInWithAccountAndPasswordOpensTheMainScreen() {
        AppDriver app = new AppDriver();
        app.launch();
        app.click(R.id.i_agree);
        app.type(R.id.account, "alice");
        app.type(R.id.password, "alice123");
        Activity screen = app.click(R.id.login);
        System.out.println("after login: " + screen + " " + app.texts() + " toast=" + ShadowToast.getTextOfLatestToast());
        assertTrue(screen instanceof ActivityMain);
    }
}
