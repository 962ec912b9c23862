/*
 * Drives account flows through the app's screens and checks each against the server's store and
 * the SMS codes it sent. The flows are registering an enterprise with its first person, resetting
 * a forgotten password, and closing an account after a version check. Methods run in name order:
 * register, reset, then version. So bob's account closing and the published version come after the
 * other two. Wrong-code steps always type a code that differs from the real one.
 */
package com.gardevo.activity.activity_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.activity.activity_login.VerifyPhoneActivity;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_pwd.ForgotPwdActivity;
import com.gardevo.activity.set_pack.AboutActivity;
import com.gardevo.activity.set_pack.SettingsTest;
import com.gardevo.standin.StandInStore;
import com.gardevo.util_ysy.config.ConfigAppInfo;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registering, closing an account and a forgotten password, in a store of its own. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountTest {
    /**
     * Application context, used to load the expected toast texts from string resources.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * About offers a newer version once the server has one; then close my account
     * with a code sent to my phone, and it logs in no more. Runs last (the new version stays).
     */
    @Test
    public void versionCheckThenDeleteMyAccountFromAbout() {
        AppDriver app = SettingsTest.openSettings("bob", "bob123");
        app.click(R.id.layout_about_ysy);
        assertTrue(app.current() instanceof AboutActivity);
        // The version is published only after About is open, and the check button's request then
        // shows its notes.
        app.server().publishVersion(900, "9.0.0", "Faster chats", false);
        app.click(R.id.checkVersion);
        assertTrue(app.texts().toString(), app.texts().contains("Faster chats"));
        // The update dialog is dismissed so the unregister clicks reach the About screen.
        ShadowDialog.getLatestDialog().dismiss();
        app.click(R.id.unregisterView);
        assertTrue(app.click(R.id.btn_confirm) instanceof UnRegisterAccountActivity);
        app.click(R.id.btn_code);
        // The code is read from the server for bob's phone, so the test types exactly what was
        // sent.
        app.type(R.id.edit_code, app.server().getSmsCode("13800000002"));
        assertTrue(app.click(R.id.btnUnregister) instanceof ActivityYSYLogin);
        // Either removal or a deleted flag counts as closed; logging in again must stay on the
        // login screen.
        assertTrue(app.server().getStore().userByAccount("bob") == null
                || app.server().getStore().userByAccount("bob").deleted);
        app.type(R.id.account, "bob");
        app.type(R.id.password, "bob123");
        assertTrue(app.click(R.id.login) instanceof ActivityYSYLogin);
    }

    /**
     * Register an enterprise from the login screen's menu item (the server's login config),
     * then its first person with an SMS code; a wrong code is refused; the new account signs in.
     */
    @Test
    public void registerAnEnterpriseAndItsFirstPerson() {
        AppDriver app = new AppDriver();
        app.launch();
        app.clickDialogText("Agree");
        app.click(R.id.i_agree);
        assertTrue(app.clickText("Register an enterprise") instanceof RegisterCompanyActivity);
        SettingsTest.enter(app, R.id.edit_company_name, "Greenfield Bakery");
        app.click(R.id.layout_industry);
        // Choosing Software is stored as industry type "1" in the store's extra organisation data,
        // checked below.
        app.clickText("Software");
        assertTrue(app.texts().contains("Software"));
        assertTrue(app.click(R.id.next) instanceof RegisterSelfActivity);

        SettingsTest.enter(app, R.id.edit_name, "Dora Chen");
        SettingsTest.enter(app, R.id.edit_phone, "13900000044");
        app.click(R.id.btn_code);
        String code = app.server().getSmsCode("13900000044");
        // Types a code sure to be wrong: "222222" when the real code is "111111", otherwise
        // "111111".
        app.type(R.id.edit_code, code.equals("111111") ? "222222" : "111111");
        app.click(R.id.next);
        assertEquals("Wrong or expired verification code", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof RegisterSelfActivity);

        app.type(R.id.edit_code, code);
        // The right code registers and logs in. The new user is then found by phone, their root
        // organisation carries the company name, and the app's saved user id is theirs.
        assertTrue(app.click(R.id.next) instanceof ActivityMain);
        StandInStore.User dora = app.server().getStore().userByPhone("13900000044");
        assertEquals("Dora Chen", dora.name);
        assertEquals("Greenfield Bakery", app.server().getStore().orgName(dora.rootOrg));
        assertEquals("1", app.server().getStore().moreOrgs.get(dora.rootOrg).industryType);
        assertEquals(String.valueOf(dora.id), ConfigAppInfo.getInstance().getUserInfo().userId);
    }

    /** Reset a forgotten password with an SMS code; a wrong code and differing passwords are refused. */
    @Test
    public void resetForgottenPasswordBySms() {
        AppDriver app = new AppDriver();
        app.launch();
        app.click(R.id.i_agree);
        assertTrue(app.click(R.id.froget_pwd) instanceof VerifyPhoneActivity);
        // Carol's phone number serves as the account; the new password is checked on her stored
        // user.
        SettingsTest.enter(app, R.id.edit_account, "13800000003");
        app.click(R.id.btn_code);
        String code = app.server().getSmsCode("13800000003");
        app.type(R.id.edit_code, code.equals("111111") ? "222222" : "111111");
        app.click(R.id.next);
        assertEquals("Wrong or expired verification code", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edit_code, code);
        assertTrue(app.click(R.id.next) instanceof ForgotPwdActivity);
        SettingsTest.enter(app, R.id.edit_pwd_new, "carolNew99");
        // A differing confirmation gives the pwd_different toast. Matching passwords give
        // changeSucc, store the new password and return to login, where the new password works.
        SettingsTest.enter(app, R.id.edit_pwd_confirm, "carolNew98");
        app.click(R.id.next);
        assertEquals(ctx.getString(R.string.pwd_different), ShadowToast.getTextOfLatestToast());
        SettingsTest.enter(app, R.id.edit_pwd_confirm, "carolNew99");
        app.click(R.id.next);
        assertEquals(ctx.getString(R.string.changeSucc), ShadowToast.getTextOfLatestToast());
        assertEquals("carolNew99", app.server().getStore().userByAccount("carol").password);
        assertTrue(app.current() instanceof ActivityYSYLogin);
        app.type(R.id.account, "carol");
        app.type(R.id.password, "carolNew99");
        assertTrue(app.click(R.id.login) instanceof ActivityMain);
    }
}
