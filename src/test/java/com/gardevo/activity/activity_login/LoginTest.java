package com.gardevo.activity.activity_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_main.fra_my_work.WorkbenchTest;
import com.gardevo.util_ysy.config.ConfigAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pjim.ImEngine;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void logInWithAccountAndPasswordOpensTheMainScreen() {
        AppDriver app = new AppDriver();
        Activity screen = app.logIn("alice", "alice123");
        System.out.println("after login: " + screen + " " + app.texts() + " toast=" + ShadowToast.getTextOfLatestToast());
        assertTrue(screen instanceof ActivityMain);
        assertEquals("1001", ConfigAppInfo.getInstance().getUserInfo().userId);
        // Any non-empty token counts, because its value is issued by the server.
        assertTrue(ConfigAppInfo.getInstance().getSaveToken().length() > 0);
        // The IM engine must be logged in as the same user that ConfigAppInfo holds.
        assertEquals(1001, ImEngine.get().loggedInUser());
    }

    @Test
    public void logInWaitsForBothFieldsAndTheTermsAndAWrongPasswordStays() {
        AppDriver app = new AppDriver();
        app.launch();
        app.clickDialogText("Agree");
        app.type(R.id.account, "bob");
        // With only the account typed, the button stays disabled.
        assertFalse(app.current().findViewById(R.id.login).isEnabled());
        app.type(R.id.password, "nope");
        app.click(R.id.login);
        // Both fields are filled but the terms are unticked, so the tap only shows this toast and
        // no wrong-password reply comes back.
        assertEquals("Please accept the terms of service and the privacy policy first", ShadowToast.getTextOfLatestToast());
        app.click(R.id.i_agree);
        Activity screen = app.click(R.id.login);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertTrue(screen instanceof ActivityYSYLogin);
    }

    @Test
    public void logInWithAnSmsCode() {
        AppDriver app = new AppDriver();
        app.launch();
        app.clickDialogText("Agree");
        app.click(R.id.i_agree);
        app.click(R.id.btnSms);
        app.type(R.id.account, "13800000002");
        app.click(R.id.btn_code);
        String code = app.server().getSmsCode("13800000002");
        assertEquals(6, code.length());

        // This picks a code that is sure to differ from the real one. If the real code is 000000,
        // 111111 is used instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        app.type(R.id.edit_code, wrong);
        assertTrue(app.click(R.id.login) instanceof ActivityYSYLogin);
        // The wrong code is logged with result -2 and leaves the app on the login screen.
        assertTrue(app.server().getRequestLog().toString().contains("VC3FV5XR_9XSHKZ41 -> -2"));

        app.type(R.id.edit_code, code);
        assertTrue(app.click(R.id.login) instanceof ActivityMain);
        assertEquals("1002", ConfigAppInfo.getInstance().getUserInfo().userId);
    }

    @Test
    public void theConsentDialogLoadsThePrivacyPolicyFromTheServer() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        String url = null;
        // Every shown dialog is searched. The null check keeps a URL already found when a later
        // dialog holds no WebView.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            android.webkit.WebView web = WorkbenchTest.find(d.getWindow().getDecorView(), android.webkit.WebView.class);
            url = web == null ? url : org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        }
        assertEquals(app.server().getBaseUrl() + "/h/privacy", url);
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(page, page.contains("The app keeps your messages"));
    }
}
