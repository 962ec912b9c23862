package com.gardevo.activity.activity_web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_chat_new.ChatSteps;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_main.fra_mine.MineTest;
import com.gardevo.activity.activity_map.ActivitySendLocation;
import com.gardevo.activity.activity_notification.ActivityDetailNotificationNew;
import com.gardevo.activity.activity_notification.todo.NewTodoListActivity;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_zcode.ActivityZCode;
import com.gardevo.activity.localimage.ActivityLocalImage;
import com.gardevo.activity.z_xing.android.CaptureActivity;
import com.gardevo.standin.StandInStore;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.activity.activity_main.fra_my_work.WorkbenchTest;
import com.gardevo.activity.activity_web.web_inter.JsInterfaceWeb;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import pjim.ImServer;

/** The window.ysapp bridge: each call as a page makes it, through the object the app registers. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /**
     * Reaches the web container through the workbench; every test here begins from this page.
     */
    static AppDriver page() {
        AppDriver app = WorkbenchTest.workbench();
        app.clickText("Meeting rooms");
        return app;
    }

    static JsInterfaceWeb ysapp(AppDriver app) {
        // ShadowWebView records the objects passed to addJavascriptInterface, so this returns the
        // instance the activity registered under that name.
        return (JsInterfaceWeb) shadowOf(WebTest.webView(app)).getJavascriptInterface("ysapp");
    }

    /** The script the app ran in the page last (a page callback). */
    static String script(AppDriver app) {
        // Callbacks reach the page as javascript: URLs passed to loadUrl, so the last loaded URL
        // is the most recent callback.
        return shadowOf(WebTest.webView(app)).getLastLoadedUrl();
    }

    @Test
    public void titleTopRightButtonRefreshHomeAndDeviceId() {
        AppDriver app = page();
        ysapp(app).changeTitle("Book a room");
        app.settle();
        assertTrue(app.texts().contains("Book a room"));

        // A type 1 button with value "bookNow" makes the top-right button call that function in
        // the page when tapped.
        ysapp(app).toControlTopRightBtn("{\"type\":1,\"icon\":\"\",\"value\":\"bookNow\"}");
        app.settle();
        app.click(R.id.right_btn_1);
        assertEquals("javascript:bookNow()", script(app));

        // The string and int overloads both take a one/zero switch: "1" disables pull-to-refresh
        // and 0 enables it again.
        ysapp(app).appControlReflush("1");
        app.settle();
        assertFalse(app.current().findViewById(R.id.reflushView).isEnabled());
        ysapp(app).appControlReflush(0);
        app.settle();
        assertTrue(app.current().findViewById(R.id.reflushView).isEnabled());

        ysapp(app).showHomeButton(true);
        app.settle();
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.right_btn).getVisibility());

        ysapp(app).getDeviceID();
        app.settle();
        // The prefix alone is 26 characters, so a length above 28 requires at least three
        // characters after it.
        assertTrue(script(app), script(app).startsWith("javascript:onGetDeviceID('") && script(app).length() > 28);
    }

    @Test
    public void pickerSubPageAndClose() {
        AppDriver app = page();
        Activity first = app.current();
        // The criteria array becomes a popup list of names; picking "Room B" hands the chosen
        // entry to the page's selectCriteriaResult.
        ysapp(app).selectCriteria("[{\"name\":\"Room A\",\"id\":1},{\"name\":\"Room B\",\"id\":2}]");
        app.settle();
        app.clickPopupItem("Room B");
        assertTrue(script(app), script(app).startsWith("javascript:selectCriteriaResult(") && script(app).contains("Room B"));

        // Type "4" opens a new ActivityWebTitle on top that loads the given path; actFinish later
        // closes it, leaving the first page in front again.
        ysapp(app).toActivity("{\"type\":\"4\",\"value\":\"/h/leave\"}");
        Activity sub = app.settle();
        assertTrue(sub instanceof ActivityWebTitle);
        assertNotSame(first, sub);
        assertTrue(script(app), script(app).contains("/h/leave"));

        ysapp(app).actFinish();
        assertSame(first, app.settle());
    }

    @Test
    public void unreadableJsonIsReportedAndIgnored() {
        AppDriver app = page();
        Activity web = app.current();
        // Truncated JSON leaves the current page in front and raises a toast quoting the raw
        // input; a malformed button config is handled the same way.
        ysapp(app).toActivity("{type: 4");
        assertSame(web, app.settle());
        assertEquals("JSON 解析失败：{type: 4", ShadowToast.getTextOfLatestToast());
        ysapp(app).toControlTopRightBtn("not json");
        app.settle();
        assertEquals("JSON 解析失败：not json", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutFromAPageEndsTheSession() {
        AppDriver app = page();
        String token = com.gardevo.util_ysy.config.ConfigAppInfo.getInstance().getToken();
        // Logging out from a page lands on the login screen, and the server no longer resolves the
        // old token to any user.
        ysapp(app).logout("");
        assertTrue(String.valueOf(app.settle()), app.current() instanceof ActivityYSYLogin);
        assertEquals(null, app.server().getStore().userByToken(token));
    }

    /** Taps the first picture of the device's album in the picker that is open (the camera is cell 0). */
    static void pickFirstPicture(AppDriver app) {
        RecyclerView images = app.current().findViewById(R.id.rv_images);
        app.tap(images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image_select));
        // right_text confirms the selection and returns the picture to the screen that opened the
        // picker.
        app.click(R.id.right_text);
    }

    @Test
    public void aPlaceAScannedCodeAndPicturesComeBackToThePage() throws Exception {
        // Grants the permissions that the camera, album and location steps use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = page();
        StandInStore store = app.server().getStore();
        File code = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        // The album holds one picture, the QR image the store renders for user 1002, served as
        // MediaStore through MineTest.Gallery.
        Files.write(code.toPath(), store.file(store.qrImage("user", 1002)).bytes);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MineTest.Gallery(code));
        LocationManager lm = (LocationManager) app.current().getSystemService(android.content.Context.LOCATION_SERVICE);
        // GPS is switched on so that getLocation goes to the place picker rather than the GPS-off
        // prompt tested below.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        ysapp(app).getLocation();
        assertTrue(app.settle() instanceof ActivitySendLocation);
        app.type(R.id.search_editText, "邮政");
        app.settle();
        app.clickItem("五四路邮政支局");
        assertTrue(app.click(R.id.btnSure) instanceof ActivityWebTitle);
        // Choosing a search result and confirming returns to the page with a getLocationResult
        // callback whose JSON starts with code 0 and carries the chosen place's data.
        assertTrue(script(app), script(app).startsWith("javascript:getLocationResult('{\"code\":0")
                && script(app).contains("26.05803"));

        // The page wants the text of the code, a web address included.
        ysapp(app).toScanning("{\"returnContent\":true}");
        assertTrue(app.settle() instanceof CaptureActivity);
        app.click(R.id.right_text);
        pickFirstPicture(app);
        assertTrue(app.current() instanceof ActivityWebTitle);
        assertTrue(script(app), script(app).startsWith("javascript:scanningResult('" + app.server().getBaseUrl() + "/h/card?scanType=1&userId=1002"));

        ysapp(app).toSelectPic(3);
        assertTrue(app.settle() instanceof ActivityLocalImage);
        pickFirstPicture(app);
        // Strips the "javascript:selectPicResult('" prefix and the last two characters that close
        // the call, leaving only the JSON argument.
        JSONObject picked = new JSONObject(script(app).substring("javascript:selectPicResult('".length(), script(app).length() - 2));
        assertEquals(0, picked.getInt("code"));
        // The reported path is the album file itself, code.png in the cache directory.
        assertEquals(code.getAbsolutePath(), picked.getJSONArray("result").getJSONObject(0).getString("path"));
    }

    @Test
    public void aPlaceAskedWithTheGpsOffLeadsToTheLocationSettings() {
        AppDriver app = page();
        LocationManager lm = (LocationManager) app.current().getSystemService(android.content.Context.LOCATION_SERVICE);
        // With GPS off, getLocation shows a prompt. Its confirm button sends the location-settings
        // intent out of the app, recorded by app.outside, while the page stays in front.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ysapp(app).getLocation();
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("系统检测到未开启GPS定位服务!"));
        app.clickText("去打开");
        assertTrue(app.current() instanceof ActivityWebTitle);
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                app.outside().get(app.outside().size() - 1).getAction());
    }

    @Test
    public void nativeScreensOpenByTheirType() {
        AppDriver app = page();
        ysapp(app).toActivity("{\"type\":\"3\"}");
        assertTrue(app.settle() instanceof ActivityZCode);
        app.back();
        ysapp(app).toActivity("{\"type\":\"6\"}");
        assertTrue(app.settle() instanceof ActivityDetailNotificationNew);
        app.back();
        ysapp(app).toActivity("{\"type\":\"7\",\"value\":\"todoList\"}");
        assertTrue(app.settle() instanceof NewTodoListActivity);
        app.back();
        // type 1 does nothing
        ysapp(app).toActivity("{\"type\":\"1\"}");
        assertTrue(app.settle() instanceof ActivityWebTitle);
        ysapp(app).toActivity("{\"type\":\"2\",\"value\":\"1002\"}");
        assertTrue(app.settle() instanceof ActivityChatNew);
        assertTrue(app.texts().toString(), app.texts().contains("Bob Li"));
    }

    @Test
    public void aCardAPictureAndTextGoToTheNamedChatOrThroughThePicker() {
        AppDriver app = page();
        // chatType 1 with chatId "1002" sends straight to that single chat, and ChatSteps.last
        // reads the newest message in the single chat between 1002 and 1001. The card arrives as a
        // custom message whose content carries type "35" and the title.
        ysapp(app).sendMsgTo("{\"title\":\"Room 204\",\"info\":\"Booked for 10:00\",\"icon\":\"\",\"url\":\"/h/rooms\",\"chatType\":1,\"chatId\":\"1002\"}");
        app.settle();
        MsgInfo card = ChatSteps.last(1002, 1001, ImServer.SINGLE);
        assertEquals(ImServer.CUSTOM, card.msgType);
        assertTrue(card.content, card.content.contains("\"type\":\"35\"") && card.content.contains("Room 204"));
        // An image description is sent as an image message to the named chat without any picker.
        ysapp(app).sendImageTo("{\"imgPath\":\"/uploadfiles/room204.png\",\"imgW\":64,\"imgH\":48,\"chatType\":1,\"chatId\":\"1002\"}");
        app.settle();
        assertEquals(ImServer.IMAGE, ChatSteps.last(1002, 1001, ImServer.SINGLE).msgType);
        ysapp(app).sendTextTo("See you in room 204", 1, "1002");
        app.settle();
        assertEquals("See you in room 204", ChatSteps.last(1002, 1001, ImServer.SINGLE).content);

        // No chat named: "0" sends nothing, "1" lets the user pick one.
        ysapp(app).sendTextTo("Who books room 205?", "0");
        assertTrue(app.settle() instanceof ActivityWebTitle);
        ysapp(app).sendTextTo("Who books room 205?", "1");
        assertTrue(app.settle() instanceof ActivityShare);
        assertEquals("app_share", app.current().getIntent().getAction());
    }

    @Test
    public void aReturnedCardClosesThePageWithItAndADownloadOpens() throws Exception {
        AppDriver app = page();
        String path = app.server().getStore().putFile("/uploadfiles/docs", "rota.txt",
                "Room rota".getBytes(StandardCharsets.UTF_8)).path;
        // The saved name is taken from the path the store returns rather than assumed to be
        // rota.txt.
        String name = path.substring(path.lastIndexOf('/') + 1);
        ysapp(app).downloadFile("{\"downloadUrl\":\"" + app.server().getBaseUrl() + path + "\"}");
        app.settle();
        assertTrue(app.texts().toString(), app.texts().toString().contains(name));
        // The download lands under ToolFile.getFileRoot with that name, byte for byte.
        assertEquals("Room rota", new String(Files.readAllBytes(
                new File(ToolFile.getFileRoot(app.current()) + name).toPath()), StandardCharsets.UTF_8));
        // Closes the download dialog before the next bridge call.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        Activity web = app.current();
        // sendCutUserMsg finishes the page with RESULT_OK and a "share" extra holding a type "35"
        // card, after which ActivityMain is in front.
        ysapp(app).sendCutUserMsg("{\"title\":\"Room 204\",\"info\":\"Booked\",\"icon\":\"\",\"url\":\"/h/rooms\"}");
        assertTrue(app.settle() instanceof ActivityMain);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        JSONObject share = new JSONObject(shadowOf(web).getResultIntent().getStringExtra("share"));
        assertEquals("35", share.getString("type"));
        assertEquals("Room 204", share.getJSONObject("content").getString("title"));
    }
}
