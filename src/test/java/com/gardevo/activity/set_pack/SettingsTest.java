package com.gardevo.activity.set_pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.CacheCleanActivity;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_pwd.ResetPwdActivity;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.standin.StandInStore;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.widget.NEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Settings, account and security, from the "Me" tab's settings button. The stand-in
 * server lives for the whole class, so each test that changes an account uses its own user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Each call makes a new AppDriver and leaves it on the settings screen. Tests expect
     * ActivitySet to be current when it returns.
     */
    public static AppDriver openSettings(String account, String password) {
        AppDriver app = new AppDriver();
        app.logIn(account, password);
        app.clickItem("Me");
        app.click(R.id.more_my);
        return app;
    }

    /** Types into a field of the open dialog, or else of the screen (NEditText or EditText). */
    public static void enter(AppDriver app, int id, String text) {
        // NEditText is unwrapped through getEdit, so the text is set on its inner EditText and not
        // on the wrapper.
        View v = find(app, id);
        ((EditText) app.seen(v instanceof NEditText ? ((NEditText) v).getEdit() : v)).setText(text);
    }

    /** Taps a view of the open dialog, or else of the screen. */
    public static void tap(AppDriver app, int id) {
        app.tap(find(app, id));
    }

    /**
     * Takes the latest dialog only while it is still showing, so views of a dismissed dialog are
     * not matched. When the dialog lacks the id, the current activity's view with that id is
     * returned, or null if the activity has none either.
     */
    private static View find(AppDriver app, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : app.current().findViewById(id);
    }

    /**
     * Reads the user from the server's store at the moment of the call, so it shows what the app's
     * requests have saved.
     */
    private StandInStore.User user(AppDriver app, String account) {
        return app.server().getStore().userByAccount(account);
    }

    /**
     * Creates the parent folders and a small non-empty file, so the later assertFalse(exists())
     * can only pass if the cleaner deleted it.
     */
    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("cached".getBytes());
        }
        return file;
    }

    // ------------------------------------------------------------------ screens

    /** Version, clear cache, send the log, help and feedback, about (a newer version: AccountTest). */
    @Test
    public void settingsShowVersionClearCacheSendLogAndCheckVersion() throws IOException {
        AppDriver app = openSettings("alice", "alice123");
        assertTrue(app.current() instanceof ActivitySet);
        // The version row joins the localised label and "1.0.0" with a full-width colon "：".
        assertTrue(app.texts().toString(), app.texts().contains(ctx.getString(R.string.version) + "：1.0.0"));

        File cached = write(new File(ToolFile.getFileRoot(ctx), "picture.jpg"));
        app.click(R.id.cleanMonery);
        assertFalse(cached.exists());

        write(new File(ToolFile.getLogRoot(), "OfficeLogFile_20261217.xlog"));
        app.click(R.id.layout_submit_log);
        assertEquals("提交日志成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server().getRequestLog().toString().contains("9UN5XIMR_8A7WCH64"));

        assertTrue(app.click(R.id.layout_help_feekback) instanceof ActivityWebTitle);
        app.back();

        assertTrue(app.click(R.id.layout_about_ysy) instanceof AboutActivity);
        app.click(R.id.checkVersion);
        assertEquals(ctx.getString(R.string.isNewVersion), ShadowToast.getTextOfLatestToast());
    }

    /** Do-not-disturb saved on the server; sound off for new messages; the "not receiving" helper. */
    @Test
    public void doNotDisturbAndNewMessageAlerts() {
        AppDriver app = openSettings("alice", "alice123");
        app.click(R.id.layout_remind);
        // The server's do-not-disturb value starts as "0". Ticking the box and saving turns it
        // into "1", and the app-wide sound preference stays true.
        assertEquals("0", user(app, "alice").remindShielding);
        app.click(R.id.checkbox_disturb);
        app.clickText(ctx.getString(R.string.save));
        assertEquals(ctx.getString(R.string.save_finish), ShadowToast.getTextOfLatestToast());
        assertEquals("1", user(app, "alice").remindShielding);
        assertTrue(PreferencesUtil.getBooleanAttr("all_voice"));
        app.back();

        app.click(R.id.layout_set_notifi_msg);
        app.click(R.id.cb_voice);
        // The flag is read with a default of true, so false here proves that unticking cb_voice
        // stored false.
        assertFalse(PreferencesUtil.getBooleanAttrDefTrue("voice_msg"));
        app.back();

        app.click(R.id.layout_set_notify);
        // Notifications are not turned off in this test, so the helper shows the "open" text; the
        // later notification test covers the closed case.
        assertTrue(app.texts().toString(), app.texts().contains(ctx.getString(R.string.pushNotiOpen)));
    }

    /** Chat font size, chat background, one-key clean, verification when added. */
    @Test
    public void generalSettingsAndPrivacy() throws IOException {
        AppDriver app = openSettings("alice", "alice123");
        app.click(R.id.layout_set_com);
        app.click(R.id.layout_font_size);
        ((SeekBar) app.current().findViewById(R.id.seekBar)).setProgress(30);
        app.settle();
        assertEquals(1.18f, PreferencesUtil.getFloatAttr("FontScale", 1), 0.001f);
        app.back();

        assertTrue(app.click(R.id.layout_mode) instanceof com.gardevo.activity.ModeActivity);
        app.click(R.id.textView_white);
        // Read with a default of true, so false shows that choosing white wrote the value.
        assertFalse(PreferencesUtil.getBooleanAttr("GaryChatBackgoundStyle", true));
        // Night mode: kept, the screen rebuilt in it with "dark" chosen, and the screens below too.
        app.click(R.id.drak);
        // Dark mode is stored as 1 under ui_mode_sys_v1. The mode screen is rebuilt with dark
        // selected, and after back the screen underneath also runs in night configuration.
        assertEquals(1, PreferencesUtil.getIntAttr("ui_mode_sys_v1", 0));
        assertTrue(app.current().findViewById(R.id.drak).isSelected());
        assertTrue(night(app));
        app.back();
        assertTrue(night(app));

        // The file is made under the app root's image folder for the one-key clean screen to
        // remove. The two backs that follow return through general settings to the settings
        // screen.
        File cached = write(new File(ToolFile.getAppRoot(), "image/old.jpg"));
        assertTrue(app.click(R.id.layout_clean) instanceof CacheCleanActivity);
        app.click(R.id.cleanBtn);
        assertFalse(cached.exists());
        app.back();
        app.back();

        // The privacy switch toggles whatever the server holds: "0" becomes "1", and any other
        // value becomes "0".
        String before = user(app, "alice").isValidate;
        app.click(R.id.layout_set_private);
        app.click(R.id.openCheckInfo);
        assertEquals(ctx.getString(R.string.setConFinish), ShadowToast.getTextOfLatestToast());
        assertEquals("0".equals(before) ? "1" : "0", user(app, "alice").isValidate);
    }

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK (0x30) and compares it with UI_MODE_NIGHT_YES (0x20).
     * For example, 0x21 (normal type, night yes) gives 0x20, so the result is true.
     */
    private static boolean night(AppDriver app) {
        int mode = app.current().getResources().getConfiguration().uiMode;
        return (mode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /** With notifications off, the "not receiving messages" helper says so and leads to the system's settings. */
    @Test
    public void notReceivingMessagesHelperLeadsToTheNotificationSettings() {
        AppDriver app = openSettings("alice", "alice123");
        // Notifications are turned off through the NotificationManager shadow before the helper
        // opens, so the helper shows the "closed" text.
        org.robolectric.Shadows.shadowOf(ctx.getSystemService(android.app.NotificationManager.class))
                .setNotificationsEnabled(false);
        app.click(R.id.layout_set_notify);
        assertTrue(app.texts().toString(), app.texts().contains(ctx.getString(R.string.pushNotiClose)));
        app.clickText(ctx.getString(R.string.ok));
        // OK closes the dialog, and the first intent sent outside the app opens the
        // app-notification settings for this package.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.outside().get(0).getAction());
        assertEquals(ctx.getPackageName(), app.outside().get(0).getStringExtra("app_package"));
    }

    /** Change the bound phone with the login password and an SMS code sent to the new one. */
    @Test
    public void changeBoundPhoneWithSmsCode() {
        // A separate account is used because the bound phone changes in the store and stays
        // changed for the rest of the class.
        AppDriver app = openSettings("bob", "bob123");
        app.click(R.id.layout_safe);
        app.click(R.id.layout_my_info);
        assertTrue(app.texts().contains("13800000002"));
        // The button opens a password dialog. tap and enter find its views through find, which
        // looks in the dialog first.
        tap(app, R.id.btn);
        enter(app, R.id.input_pwd_text_field, "bob123");
        tap(app, R.id.sure);
        assertTrue(app.current() instanceof ChangePhoneActivity);
        enter(app, R.id.edit_account, "13900000022");
        tap(app, R.id.btn_code);
        enter(app, R.id.edit_code, app.server().getSmsCode("13900000022"));
        tap(app, R.id.next);
        assertEquals(ctx.getString(R.string.change_phone_success), ShadowToast.getTextOfLatestToast());
        // A successful change sends the user to the login screen, and the store now holds the new
        // number.
        assertTrue(app.current() instanceof ActivityYSYLogin);
        assertEquals("13900000022", user(app, "bob").phone);
    }

    /** Change the password after the old one is checked; the new one logs in. */
    @Test
    public void changePasswordAfterOldOneIsChecked() {
        // Uses its own account, since the password it sets remains in the store for later tests.
        AppDriver app = openSettings("carol", "carol123");
        app.click(R.id.layout_safe);
        tap(app, R.id.layout_set_pwd);
        enter(app, R.id.inputEdt, "carol123");
        tap(app, R.id.sure);
        assertTrue(app.current() instanceof ResetPwdActivity);
        enter(app, R.id.edit_pwd_new, "carolNew88");
        enter(app, R.id.edit_pwd_confirm, "carolNew88");
        tap(app, R.id.next);
        assertTrue(app.current() instanceof ActivityYSYLogin);
        assertEquals("carolNew88", user(app, "carol").password);
        // The new password is checked through the login screen itself, not only in the store.
        app.type(R.id.account, "carol");
        app.type(R.id.password, "carolNew88");
        assertTrue(app.click(R.id.login) instanceof ActivityMain);
    }

    /**
     * Each digit key is found in the decor view by a tag equal to that digit and is tapped in
     * order. For example, "1234" taps the keys tagged "1", "2", "3" and "4".
     */
    private static void pin(AppDriver app, String digits) {
        for (char d : digits.toCharArray()) {
            app.tap(app.current().getWindow().getDecorView().findViewWithTag(String.valueOf(d)));
        }
    }

    /** Set a PIN (entered twice alike), then the app asks for it on return; a wrong one is refused. */
    @Test
    public void pinLockIsSetAndAskedOnReturn() {
        AppDriver app = openSettings("alice", "alice123");
        app.click(R.id.layout_safe);
        app.click(R.id.lockPwdChangeApp);
        app.click(R.id.lock);
        assertTrue(app.current() instanceof ChangeSafeLockActivity);
        // The first entry and a different second entry give the "different" message. The PIN is
        // then set by two matching entries, which returns to SafeLockActivity.
        pin(app, "1234");
        pin(app, "1235");
        assertTrue(app.texts().contains(ctx.getString(R.string.safe_lock_pwd_different)));
        pin(app, "1234");
        pin(app, "1234");
        assertTrue(app.current() instanceof SafeLockActivity);
        assertEquals(ctx.getString(R.string.changeSucc), ShadowToast.getTextOfLatestToast());
        assertTrue(com.gardevo.util_ysy.config.ConfigAppInfo.isSetupLockProtected());

        // With no delay chosen, two seconds away is enough to bring up the PIN screen on return. A
        // wrong PIN keeps that screen open with an error, and the right one returns to the lock
        // settings.
        assertTrue(app.leaveAndReturn(java.time.Duration.ofSeconds(2)) instanceof ChangeSafeLockActivity);
        pin(app, "9999");
        assertTrue(app.texts().contains(ctx.getString(R.string.pwd_error)));
        assertTrue(app.current() instanceof ChangeSafeLockActivity);
        pin(app, "1234");
        assertTrue(app.current() instanceof SafeLockActivity);
    }

    /** A device with a screen lock and one enrolled finger (a device stand-in). */
    private ShadowFingerprintManager finger() {
        // A secure keyguard, detected hardware, one enrolled fingerprint and the USE_FINGERPRINT
        // permission are all set here. The shadow is returned so a test can report a successful
        // scan.
        org.robolectric.Shadows.shadowOf(ctx.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager finger = Shadow.extract(ctx.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        return finger;
    }

    /** The fingerprint lock is turned on, and off only after the finger (a device stand-in) unlocks. */
    @Test
    public void fingerprintLockIsTurnedOffAfterUnlock() {
        AppDriver app = openSettings("alice", "alice123");
        ShadowFingerprintManager finger = finger();
        app.click(R.id.layout_safe);
        app.click(R.id.protectView);
        // Turning the switch on stores true under "safe1001" at once, without a scan.
        assertTrue(PreferencesUtil.getBooleanAttr("safe1001"));

        // While the lock is on, the same switch opens the fingerprint screen instead of turning it
        // off. Only a successful scan clears the preference and unticks the box.
        assertTrue(app.click(R.id.protectView) instanceof com.gardevo.activity.fingerprintlock.ActiityFigerPrintLock);
        finger.authenticationSucceeds();
        assertTrue(app.settle() instanceof ActiityAccountSafe);
        assertFalse(PreferencesUtil.getBooleanAttr("safe1001"));
        assertFalse(((android.widget.CheckBox) app.current().findViewById(R.id.protectView)).isChecked());
    }

    /** With the fingerprint lock on, the main screen asks for the finger as it opens. */
    @Test
    public void fingerprintLockIsAskedWhenTheAppOpens() {
        AppDriver app = openSettings("bob", "bob123");
        ShadowFingerprintManager finger = finger();
        app.click(R.id.layout_safe);
        app.click(R.id.protectView);

        // A second driver starts the app again. The fingerprint preference set through the first
        // driver is expected to remain, so login leads to the fingerprint screen before the main
        // screen.
        AppDriver again = new AppDriver();
        again.launch();
        again.type(R.id.account, "bob");
        again.type(R.id.password, "bob123");
        assertTrue(again.click(R.id.login) instanceof com.gardevo.activity.fingerprintlock.ActiityFigerPrintLock);
        finger.authenticationSucceeds();
        assertTrue(again.settle() instanceof ActivityMain);
    }

    /** The login devices as the code lists them; a row is renamed. */
    @Test
    public void loginDevicesAreListedAndRenamed() {
        AppDriver app = openSettings("alice", "alice123");
        app.click(R.id.layout_safe);
        app.click(R.id.layout_often_device);
        assertTrue(app.current() instanceof LoginDeviceMgrActivity);
        // Tapping a device row opens a rename dialog. After saving, the new name is listed and the
        // other device's row is still there.
        app.clickText("XIAO MI 2S");
        enter(app, R.id.inputEdt, "Office phone");
        tap(app, R.id.sure);
        assertTrue(app.texts().toString(), app.texts().contains("Office phone"));
        assertTrue(app.texts().contains("HUAWEI Mate 40 Pro"));
    }

    // ------------------------------------------------------------------ rules and refusals

    /** The PIN asks only after the chosen time away; turning it off takes the PIN, a wrong one is refused. */
    @Test
    public void pinAsksAfterItsTimeAndIsTurnedOffOnlyWithIt() {
        AppDriver app = openSettings("alice", "alice123");
        app.click(R.id.layout_safe);
        app.click(R.id.lockPwdChangeApp);
        app.click(R.id.lock);
        pin(app, "2468");
        pin(app, "2468");
        app.click(R.id.layout_time_set);
        app.click(R.id.check_box_3);
        // The third option stores a delay of 10 in pin_lock_time. Five seconds away then leaves
        // the lock settings on top, while twelve seconds brings up the PIN screen.
        assertEquals(10, PreferencesUtil.getIntAttr("pin_lock_time", 0));
        assertTrue(app.leaveAndReturn(java.time.Duration.ofSeconds(5)) instanceof SafeLockActivity);
        assertTrue(app.leaveAndReturn(java.time.Duration.ofSeconds(12)) instanceof ChangeSafeLockActivity);
        pin(app, "2468");

        // Turning the lock off asks for the PIN. A wrong one leaves protection on, and only the
        // set PIN turns it off.
        app.click(R.id.lock);
        pin(app, "1357");
        assertTrue(app.texts().contains(ctx.getString(R.string.pwd_error)));
        assertTrue(com.gardevo.util_ysy.config.ConfigAppInfo.isSetupLockProtected());
        pin(app, "2468");
        assertTrue(app.current() instanceof SafeLockActivity);
        assertFalse(com.gardevo.util_ysy.config.ConfigAppInfo.isSetupLockProtected());
    }

    /** A wrong old password, two new passwords that differ, a weak one, a wrong SMS code. */
    @Test
    public void wrongPasswordsAndCodesAreRefused() {
        AppDriver app = openSettings("alice", "alice123");
        app.click(R.id.layout_safe);
        tap(app, R.id.layout_set_pwd);
        enter(app, R.id.inputEdt, "guess123");
        tap(app, R.id.sure);
        // A wrong old password is refused with a toast, and the account-security screen stays on
        // top.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof ActiityAccountSafe);

        tap(app, R.id.layout_set_pwd);
        enter(app, R.id.inputEdt, "alice123");
        tap(app, R.id.sure);
        // Letters only fail the format check, and two new passwords that differ are refused next.
        // After both refusals the stored password is unchanged.
        enter(app, R.id.edit_pwd_new, "abcdefgh");
        enter(app, R.id.edit_pwd_confirm, "abcdefgh");
        tap(app, R.id.next);
        assertEquals(ctx.getString(R.string.pwd_format_error), ShadowToast.getTextOfLatestToast());
        enter(app, R.id.edit_pwd_new, "alice2026");
        enter(app, R.id.edit_pwd_confirm, "alice2027");
        tap(app, R.id.next);
        assertEquals(ctx.getString(R.string.pwd_different), ShadowToast.getTextOfLatestToast());
        assertEquals("alice123", user(app, "alice").password);
        app.back();

        app.click(R.id.layout_safe);
        app.click(R.id.layout_my_info);
        tap(app, R.id.btn);
        enter(app, R.id.input_pwd_text_field, "alice123");
        tap(app, R.id.sure);
        enter(app, R.id.edit_account, "13900000011");
        tap(app, R.id.btn_code);
        String code = app.server().getSmsCode("13900000011");
        // Picks a code that cannot equal the one the server sent: "222222" if the sent code is
        // "111111", and "111111" otherwise. The bound phone therefore stays as it was.
        enter(app, R.id.edit_code, code.equals("111111") ? "222222" : "111111");
        tap(app, R.id.next);
        assertEquals("Wrong or expired verification code", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", user(app, "alice").phone);
    }
}
