/*
 * Drives the logged-in app through its push, boot, background and kick-out paths under
 * Robolectric, then checks the results on shadowed system services. Most tests start from
 * loggedIn, which passes the consent steps and the login form and requires landing on
 * ActivityMain. Pushes enter through JPushStandIn, IM traffic through ImServer, and system events
 * through broadcasts. Work that finishes later is awaited with ImEngine.awaitIdle and
 * AppDriver.settle before any assertion, so the wait must always come before the check. Results
 * are read back from the notification shadow, the broadcast log (badge), the fake server's request
 * and store logs, and the screen the driver settles on.
 */
package com.gardevo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_loading.ActivityLoading;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.YsyApplicationLike;
import com.gardevo.util_ysy.config.ConfigAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushStandIn;
import pjim.ImEngine;
import pjim.ImServer;

/** Push, receivers, services: pushes, push token, boot, background alerts, kick-out. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Robolectric's application instance; notifications, broadcasts and permission grants are all
     * read or sent through it.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Returns a driver already on the main screen for these credentials, and fails at once if
     * login leads anywhere else, so later steps never run logged out.
     */
    private AppDriver loggedIn(String account, String password) {
        AppDriver app = new AppDriver();
        app.launch();
        app.clickDialogText("Agree");
        app.click(R.id.i_agree);
        app.click(R.id.save_account);
        app.type(R.id.account, account);
        app.type(R.id.password, password);
        assertTrue(app.click(R.id.login) instanceof ActivityMain);
        return app;
    }

    /**
     * Every notification posted so far in this test, including ones from earlier steps.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The number the app last put on its launcher icon (BADGE_COUNT_UPDATE), 0 before any. */
    private int badge() {
        int badge = 0;
        // Scans all sent broadcasts and keeps the last badge update, so a later one overrides an
        // earlier one; for example, updates of 2 then 3 give 3, and no update gives 0.
        for (Intent i : shadowOf(context).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) {
                badge = i.getIntExtra("badge_count", 0);
            }
        }
        return badge;
    }

    private static String text(Notification n) {
        // String.valueOf turns a missing text into "null" instead of throwing, so a comparison
        // simply fails.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Tapping the notification opens the chat with this id. */
    private static Activity assertOpensChat(AppDriver app, Notification shown, int id) throws Exception {
        // Fires the notification's pending intent as a tap would, then lets the driver run until a
        // screen is in front.
        shown.contentIntent.send();
        Activity screen = app.settle();
        assertTrue(screen instanceof ActivityChatNew);
        assertEquals(id, screen.getIntent().getIntExtra("id", 0));
        return screen;
    }

    @Test
    public void pushShowsANotificationAndTheTapOpensItsChat() throws Exception {
        AppDriver app = loggedIn("alice", "alice123");
        // The return value counts the push services reached, so 1 means the manifest declares
        // exactly one; the path names chat 1002, which the tap must open.
        assertEquals(1, JPushStandIn.sendCustomMessage(context, "{\"msg\":\"Bob wrote to you\",\"path\":\"message-chatMessage(1002)\"}"));
        Notification shown = notifications().get(0);
        assertEquals("Bob wrote to you", text(shown));

        assertOpensChat(app, shown, 1002);
    }

    @Test
    public void pushTokenIsRegisteredWithTheImServerAfterImLogin() {
        AppDriver app = loggedIn("carol", "carol123");
        // The IM login completes after the app login, so wait for it before checking carol's IM
        // id.
        ImEngine.get().awaitIdle(2000);
        assertEquals(1003, ImEngine.get().loggedInUser());
        // The vendor token reaches the app through the JPush service (command 10000).
        Bundle extra = new Bundle();
        extra.putInt("platform", 2);
        extra.putString("token", "hms-token-1");
        JPushStandIn.sendCommand(context, 10000, extra);
        ImEngine.get().awaitIdle(2000);
        // Gives the app time to forward the token before reading what the IM server stored for
        // user 1003.
        app.settle(Duration.ofSeconds(1));
        assertEquals("hms-token-1", ImServer.get().pushAccount(1003));
    }

    @Test
    public void afterBootTheSavedLoginIsRestored() {
        AppDriver app = loggedIn("alice", "alice123");
        shadowOf(context).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // The device goes off: the IM session ends with it.
        com.taldalia.sdk.ex_lib.PIMManager.getInstance().getClientService().Logout();
        app.settle(Duration.ofSeconds(1));
        assertEquals(0, ImEngine.get().loggedInUser());
        // Only requests logged after this index are checked, so the login's own requests cannot
        // satisfy the assertion.
        int before = app.server().getRequestLog().size();

        context.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
        // A long settle, because the boot path needs a server request and then an IM login before
        // alice's IM id 1001 is back.
        app.settle(Duration.ofSeconds(6));
        ImEngine.get().awaitIdle(2000);
        app.settle(Duration.ofSeconds(1));
        assertTrue(app.server().getRequestLog().subList(before, app.server().getRequestLog().size())
                .toString().contains("S20200527002 -> 0"));
        assertEquals(1001, ImEngine.get().loggedInUser());
    }

    @Test
    public void bootWithNoSavedLoginDoesNothing() {
        AppDriver app = new AppDriver();
        shadowOf(context).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        int before = app.server().getRequestLog().size();
        context.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
        app.settle(Duration.ofSeconds(6));
        // Without a saved login, the boot must send no request with this code at all, whether it
        // would succeed or fail.
        assertFalse(app.server().getRequestLog().subList(before, app.server().getRequestLog().size())
                .toString().contains("S20200527002"));
    }

    @Test
    public void aMessageInTheBackgroundRaisesANotificationThatOpensTheChat() throws Exception {
        AppDriver app = loggedIn("alice", "alice123");
        // The badge is compared with its value right after login, since earlier messages may
        // already have set it.
        int badge = badge();
        app.home();
        ImServer.get().sendText(1002, 1001, 1, "Lunch at noon?");
        ImEngine.get().awaitIdle(2000);
        app.settle(Duration.ofSeconds(2));
        assertEquals(badge + 1, badge());
        Notification shown = null;
        // Matches by text instead of by index, because other notifications may already be present;
        // the last match wins.
        for (Notification n : notifications()) {
            if ("Lunch at noon?".equals(text(n))) {
                shown = n;
            }
        }
        // If nothing matches, the failure message lists the posted notifications.
        assertTrue(String.valueOf(notifications()), shown != null);
        assertOpensChat(app, shown, 1002);
    }

    @Test
    public void theImServersKickOutSignsOutToTheLoginScreen() {
        AppDriver app = loggedIn("bob", "bob123");
        // 1002 is bob's IM id, as the operation-event test below also expects.
        ImServer.get().kickOut(1002);
        ImEngine.get().awaitIdle(2000);
        Activity screen = app.settle();
        assertTrue(screen instanceof ActivityYSYLogin);
        assertEquals("Your account has logged in on another device", ShadowToast.getTextOfLatestToast());
        // Signing out must also empty the saved token.
        assertEquals("", ConfigAppInfo.getInstance().getSaveToken());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void aPushTappedWhileInTheBackgroundOpensTheAppThroughTheLoadingScreen() throws Exception {
        AppDriver app = loggedIn("alice", "alice123");
        // Going home first makes the tap start from the background, and the test expects that
        // start to pass through ActivityLoading before the chat.
        app.home();
        JPushStandIn.sendCustomMessage(context, "{\"msg\":\"Team news\",\"path\":\"message-groupMessage(5001)\"}");
        Activity screen = assertOpensChat(app, notifications().get(0), 5001);
        assertTrue(app.started().toString(), app.started().contains(ActivityLoading.class));
        // For a groupMessage path, the chat receives type 2.
        assertEquals(2, screen.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void aPushForAChatThatNoLongerExists() throws Exception {
        AppDriver app = loggedIn("alice", "alice123");
        JPushStandIn.sendCustomMessage(context, "{\"msg\":\"Old group\",\"path\":\"message-groupMessage(9999)\"}");
        notifications().get(0).contentIntent.send();
        Activity screen = app.settle();
        // The route opens the chat as it opens any other; the chat screen tells of the missing group
        // only when the user acts in it.
        assertTrue(screen instanceof ActivityChatNew);
        assertEquals(9999, screen.getIntent().getIntExtra("id", 0));
    }

    /** The kept operation events (the login's) go to the server as the app goes to the background. */
    @Test
    public void operationEventsAreSentWhenTheAppGoesToTheBackground() {
        AppDriver app = loggedIn("bob", "bob123");
        // The list is read below while holding the store's monitor.
        List<String> logs = app.server().getStore().logs;
        int before = logs.size();
        app.home();
        app.settle(Duration.ofSeconds(2));
        synchronized (app.server().getStore()) {
            // The first entry after the saved index is expected to be bob's id 1002, followed by a
            // JSON array holding the userLogin event.
            String sent = logs.get(before);
            assertTrue(sent, sent.startsWith("1002 [") && sent.contains("\"oprType\":\"userLogin\"")
                    && sent.contains("\"userInfo\":\"1002\""));
        }
        // Once sent, the app's kept log is empty.
        assertEquals("[]", YsyApplication.getApplication().getOprLog().getLog());
    }

    @Test
    public void quietHoursKeepBackgroundMessagesSilent() {
        AppDriver app = loggedIn("alice", "alice123");
        // Quiet hours covering nearly the whole day put the test's clock inside them.
        YsyApplicationLike.isNotPlayVoice = true;
        YsyApplicationLike.startTime = "0:00";
        YsyApplicationLike.endTime = "23:59";
        try {
            app.home();
            int before = notifications().size();
            ImServer.get().sendText(1003, 1001, 1, "Late note");
            ImEngine.get().awaitIdle(2000);
            app.settle(Duration.ofSeconds(2));
            assertEquals(before, notifications().size());
        } finally {
            // The flag is static, so it is reset even when an assertion fails, which keeps later
            // tests audible.
            YsyApplicationLike.isNotPlayVoice = false;
        }
    }
}
