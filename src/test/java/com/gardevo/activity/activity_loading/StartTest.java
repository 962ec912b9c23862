package com.gardevo.activity.activity_loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.standin.StandInStore;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.fileutils.ToolFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import cn.jiguang.api.utils.JCollectionAuth;

/** Start and log in: opening the app (first time, again, with a new version) and logging out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Agrees to the privacy policy, ticks the terms and logs in (remembering the password). */
    static Activity logIn(AppDriver app, String account, String password) {
        // The order matters here. The consent dialog comes first. The terms box must be ticked, or
        // login is refused (see LoginTest). save_account keeps the password for the automatic
        // login on a later start.
        app.clickDialogText("Agree");
        app.click(R.id.i_agree);
        app.click(R.id.save_account);
        app.type(R.id.account, account);
        app.type(R.id.password, password);
        return app.click(R.id.login);
    }

    @Test
    public void firstOpenChecksVersionAndConfigAsksConsentAndEndsOnLogin() {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        assertTrue(screen instanceof ActivityYSYLogin);
        String log = app.server().getRequestLog().toString();
        // Both start-up requests must appear in the log with result 0.
        assertTrue(log, log.contains("S20190822001 -> 0"));
        assertTrue(log, log.contains("S20220415001 -> 0"));
        assertTrue(app.texts().toString(), app.texts().contains("Welcome to Gardevo"));
        assertTrue(app.texts().contains("Log in"));
        // The showPrivateProtocol preference stays false until Agree is pressed. Agreeing also
        // sets the JCollectionAuth permission.
        assertFalse(PreferencesUtil.getBooleanAttr("showPrivateProtocol", false));

        app.clickDialogText("Agree");
        assertTrue(PreferencesUtil.getBooleanAttr("showPrivateProtocol", false));
        assertTrue(JCollectionAuth.getAuth(screen));

        // the start screen is full screen, and steps aside when the system brings the app back
        Intent front = new Intent(screen, ActivityLoading.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // The screen is only created, not started. With FLAG_ACTIVITY_BROUGHT_TO_FRONT set, it
        // must request full screen and already be finishing.
        Activity loading = Robolectric.buildActivity(ActivityLoading.class, front).create().get();
        assertTrue((loading.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void openAgainWhileLoggedInGoesStraightToTheMainScreen() {
        AppDriver first = new AppDriver();
        first.launch();
        assertTrue(logIn(first, "alice", "alice123") instanceof ActivityMain);

        // A second driver acts as reopening the app. The saved login leads straight to the main
        // screen, and started() shows that the login screen never opened.
        AppDriver again = new AppDriver();
        Activity screen = again.launch();
        assertTrue(screen instanceof ActivityMain);
        assertFalse(again.started().contains(ActivityYSYLogin.class));
        assertTrue(again.server().getRequestLog().toString().contains("S20200527002 -> 0"));
    }

    @Test
    public void newVersionIsOfferedAndDownloaded() {
        AppDriver app = new AppDriver();
        // The published version is removed in the finally block. Without that, later launches in
        // the same JVM would also be offered the upgrade.
        StandInStore.Version version = app.server().publishVersion(2, "1.1.0", "Faster start", false);
        try {
            app.launch();
            assertTrue(app.texts().toString(), app.texts().contains("New version 1.1.0"));
            assertTrue(app.texts().contains("Faster start"));

            app.clickDialogText("Upgrade");
            File apk = new File(ToolFile.getApkRoot(RuntimeEnvironment.getApplication()) + "2app_version.apk");
            assertTrue(apk.exists() && apk.length() > 0);
            // The first intent sent outside the app is the install request. It carries the APK
            // MIME type.
            Intent install = app.outside().get(0);
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            app.server().getStore().versions.remove(version);
        }
    }

    @Test
    public void logOutFromSettingsGoesBackToLoginAndClearsTheToken() {
        AppDriver app = new AppDriver();
        app.launch();
        logIn(app, "alice", "alice123");
        String token = ConfigAppInfo.getInstance().getSaveToken();
        app.clickItem("Me");
        app.click(R.id.layout_setting);
        app.click(R.id.loginOut);
        // The second dialog button confirms the logout.
        Activity screen = app.clickInDialog(R.id.dialogBtn2);

        assertTrue(screen instanceof ActivityYSYLogin);
        assertEquals("", ConfigAppInfo.getInstance().getSaveToken());
        // The old token must be gone from the store too, not only cleared on the device.
        assertNull(app.server().getStore().userByToken(token));
    }

    /** The login token is checked every 2 hours of the session; a refused one ends it. */
    @Test
    public void refusedTokenInTheTwoHourCheckEndsOnLogin() {
        AppDriver app = new AppDriver();
        app.launch();
        logIn(app, "bob", "bob123");
        StandInStore store = app.server().getStore();
        synchronized (store) {
            // The session is ended in the store directly, as if it ended elsewhere, so the next
            // token check is refused.
            store.logout(ConfigAppInfo.getInstance().getSaveToken());
        }
        // Being away for two hours triggers the token check. Its result, -1, is logged, and the
        // app ends on the login screen.
        assertTrue(app.leaveAndReturn(Duration.ofHours(2)) instanceof ActivityYSYLogin);
        assertTrue(app.server().getRequestLog().toString().contains("S20200527002 -> -1"));
    }

    @Test
    public void failedTokenCheckOnOpeningEndsOnLogin() {
        AppDriver first = new AppDriver();
        first.launch();
        logIn(first, "carol", "carol123");
        // Elsewhere the session ends and the password changes: the token check and the
        // automatic login with the saved password both fail.
        first.server().getStore().logout(ConfigAppInfo.getInstance().getSaveToken());
        // Changing the password also makes the automatic login fail, and not only the token check.
        // The password is restored at the end so that other tests can log in with it.
        first.server().getStore().userByAccount("carol").password = "changed";

        AppDriver again = new AppDriver();
        Activity screen = again.launch();
        assertTrue(screen instanceof ActivityYSYLogin);
        assertFalse(again.started().contains(ActivityMain.class));
        first.server().getStore().userByAccount("carol").password = "carol123";
    }
}
