package com.gardevo.activity.activity_web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_login.ActivityYSYLogin;
import com.gardevo.activity.activity_main.fra_my_work.WorkbenchTest;
import com.gardevo.activity.activity_web.web_inter.JsInterfaceWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The window.ysapp bridge: each call as a page makes it, through the object the app registers. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    static AppDriver page() {
        AppDriver app = WorkbenchTest.workbench();
        app.clickText("Meeting rooms");
        return app;
    }

    static JsInterfaceWeb ysapp(AppDriver app) {
        return (JsInterfaceWeb) shadowOf(WebTest.webView(app)).getJavascriptInterface("ysapp");
    }

    /** The script the app ran in the page last (a page callback). */
    static String script(AppDriver app) {
        return shadowOf(WebTest.webView(app)).getLastLoadedUrl();
    }

    @Test
    public void titleTopRightButtonRefreshHomeAndDeviceId() {
        AppDriver app = page();
        ysapp(app).changeTitle("Book a room");
        app.settle();
        assertTrue(app.texts().contains("Book a room"));

        ysapp(app).toControlTopRightBtn("{\"type\":1,\"icon\":\"\",\"value\":\"bookNow\"}");
        app.settle();
        app.click(R.id.right_btn_1);
        assertEquals("javascript:bookNow()", script(app));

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
        assertTrue(script(app), script(app).startsWith("javascript:onGetDeviceID('") && script(app).length() > 28);
    }

    @Test
    public void pickerSubPageAndClose() {
        AppDriver app = page();
        Activity first = app.current();
        ysapp(app).selectCriteria("[{\"name\":\"Room A\",\"id\":1},{\"name\":\"Room B\",\"id\":2}]");
        app.settle();
        app.clickPopupItem("Room B");
        assertTrue(script(app), script(app).startsWith("javascript:selectCriteriaResult(") && script(app).contains("Room B"));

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
        ysapp(app).logout("");
        assertTrue(String.valueOf(app.settle()), app.current() instanceof ActivityYSYLogin);
        assertEquals(null, app.server().getStore().userByToken(token));
    }
}
