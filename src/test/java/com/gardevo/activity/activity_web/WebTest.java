/*
 * Exercises what ActivityWebTitle does around a loaded page by calling the WebViewClient,
 * WebChromeClient and download listener that ShadowWebView captured, as the engine would. Each
 * test opens the "Meeting rooms" workbench app, or a web location directly, and locates the
 * WebView with webView. It then checks either the shadow's loads, reloads and back-navigations, or
 * the intents the app sends outside through app.outside.
 */
package com.gardevo.activity.activity_web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_main.fra_my_work.WorkbenchTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The web container that opens a workbench app: what the app does around the page. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    static WebView webView(AppDriver app) {
        // Searches the activity's root layout for the WebView; BridgeTest uses this helper too.
        return WorkbenchTest.find(app.current().findViewById(R.id.layoutRoot), WebView.class);
    }

    @Test
    public void anAppPageOpensNavigatesRefreshesAndCloses() throws Exception {
        AppDriver app = WorkbenchTest.workbench();
        app.clickText("Meeting rooms");
        WebView web = webView(app);
        ShadowWebView shadow = shadowOf(web);
        String page = shadow.getLastLoadedUrl();
        // The page the app loads is the stand-in's page of the app.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Meeting rooms"));
        }
        // The engine's history (the shadow keeps none of its own).
        shadow.pushEntryToHistory(page);
        // A link inside the page loads in the same web view; back goes through its history.
        String leave = app.server().getBaseUrl() + "/h/leave";
        // A true return means the app handled the URL itself; the next assertion shows it loaded
        // the link into this same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, leave));
        assertEquals(leave, shadow.getLastLoadedUrl());
        // Recording the second entry gives the view history to go back through, which the first
        // back press below consumes.
        shadow.pushEntryToHistory(leave);
        app.settle();

        SwipeRefreshLayout refresh = app.current().findViewById(R.id.reflushView);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        assertEquals(1, shadow.getReloadInvocations());

        // The first back goes back in the page history (one goBack) and keeps ActivityWebTitle;
        // the second back leaves for ActivityMain.
        app.back();
        assertTrue(app.current() instanceof ActivityWebTitle);
        assertEquals(1, shadow.getGoBackInvocations());
        app.back();
        assertTrue(app.current() instanceof ActivityMain);
    }

    @Test
    public void telLinkAlertAndConfirm() {
        AppDriver app = WorkbenchTest.workbench();
        app.clickText("Meeting rooms");
        WebView web = webView(app);
        ShadowWebView shadow = shadowOf(web);

        // A tel: link does not load in the web view; it becomes an ACTION_DIAL intent carrying the
        // same URI.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:5550100");
        app.settle();
        Intent dial = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        boolean[] answer = new boolean[2];
        shadow.getWebChromeClient().onJsAlert(web, shadow.getLastLoadedUrl(), "Room booked", new JsResult(r -> answer[0] = true));
        app.settle();
        assertTrue(app.texts().contains("Room booked"));
        // answer[0] is checked before the dialog is tapped, so the app answers the alert's
        // JsResult as soon as it shows it; the tap only closes the dialog.
        assertTrue(answer[0]);
        app.clickText("确定");

        shadow.getWebChromeClient().onJsConfirm(web, shadow.getLastLoadedUrl(), "Cancel the booking?",
                new JsResult(r -> answer[1] = r.getResult()));
        app.settle();
        assertTrue(app.texts().contains("Cancel the booking?"));
        app.clickText(app.current().getString(R.string.sure));
        assertTrue(answer[1]);
    }

    @Test
    public void uploadAPictureFromThePage() {
        AppDriver app = WorkbenchTest.workbench();
        app.clickText("Meeting rooms");
        shadowOf(app.current().getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WebView web = webView(app);
        Uri[][] chosen = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, null);
        app.settle();
        app.clickItem(app.current().getString(R.string.get_picture));
        Intent pick = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Feeding a result back to the activity passes the returned URI to the page's callback as
        // the array's first element.
        shadowOf(app.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        app.settle();
        assertEquals(photo, chosen[0][0]);
    }

    @Test
    public void downloadALinkedFileAndOpenIt() throws Exception {
        AppDriver app = WorkbenchTest.workbench();
        String path = app.server().getStore().putFile("/uploadfiles/docs", "handbook.txt",
                "Staff handbook".getBytes(StandardCharsets.UTF_8)).path;
        app.clickText("Meeting rooms");
        WebView web = webView(app);
        // The "?v=1" query is not part of the file name: the dialog shows the path's last segment.
        // 14 is the byte length of "Staff handbook".
        shadowOf(web).getDownloadListener().onDownloadStart(app.server().getBaseUrl() + path + "?v=1",
                "", "", "text/plain", 14);
        app.settle();
        assertTrue(app.texts().toString(), app.texts().toString().contains(path.substring(path.lastIndexOf('/') + 1)));
        // A viewer for text files is installed on the device, which knows the type of .txt.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        android.content.ComponentName viewer = new android.content.ComponentName("org.example.viewer", "org.example.viewer.View");
        shadowOf(app.current().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.current().getPackageManager()).addIntentFilterForActivity(viewer, filter);
        app.clickText(app.current().getString(R.string.open_file));

        Intent view = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }

    @Test
    public void aScannedLinkOpensInTheBrowser() {
        AppDriver app = WorkbenchTest.workbench();
        String url = app.server().getBaseUrl() + "/h/rooms";
        // As the scanner opens a scanned web address.
        ActivityWebTitle.toWebLocation(app.current(), url, 1);
        app.settle();
        app.click(R.id.right_btn_1);
        Intent view = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().startsWith(url));
    }
}
