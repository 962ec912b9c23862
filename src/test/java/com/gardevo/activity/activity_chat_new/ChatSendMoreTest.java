/*
 * Sends four kinds of message besides text from alice to carol (1003) and checks each one in
 * alice's history on the IM server, which ChatSteps.last(1001, 1003, 1) reads. The kinds are one
 * of carol's images kept as a sticker and sent back, a file from the system picker, bob's contact
 * card chosen through the organisation tree, and a work app's card sent from a web page through
 * its JavaScript bridge. Each step starts from the screen the previous one left, so the order of
 * the steps matters.
 */
package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_web.web_inter.JsInterfaceWeb;
import com.taldalia.sdk.msg.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import pjim.ImServer;

/** Sending more than text: a file, a contact card, an image kept as sticker, a work app's card. */
@RunWith(RobolectricTestRunner.class)
public class ChatSendMoreTest {
    @Test
    public void sendsAFileACardAStickerAndAWorkCard() throws Exception {
        // Carol's image arrives before login so her chat exists and its row 0 is this image.
        ImServer.get().send(1003, 1001, 1, ImServer.IMAGE, "/uploadfiles/im/imuser/pic/cat.png");
        // Granted before login, so the file step below runs with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver app = ChatSteps.logIn();
        app.clickText("Carol Zhang");

        // an image of Carol's kept as sticker, then sent back from the sticker page
        ChatSteps.longPress(app, 0);
        ChatSteps.menu(app, app.current().getString(R.string.toEmoj));
        // Opens the emoji panel; radio_self then switches to the stickers alice has kept.
        app.click(R.id.expression);
        app.click(R.id.radio_self);
        // The sticker pager reaches its page only after a drawn frame, so without this the cells
        // below belong to another page.
        ChatSteps.frame(app);
        List<View> cells = ChatSteps.all(app.current().getWindow().getDecorView(), R.id.imageview);
        // The newest kept sticker is taken to be the last cell; the content assertion below
        // confirms the cell sent the cat image.
        app.tap(cells.get(cells.size() - 1));
        MsgInfo sticker = ChatSteps.last(1001, 1003, 1);
        assertEquals(ImServer.IMAGE, sticker.msgType);
        assertEquals("/uploadfiles/im/imuser/pic/cat.png", sticker.content);

        // a file from the system picker
        File doc = new File(RuntimeEnvironment.getApplication().getFilesDir(), "plan.txt");
        // Real bytes on disk, so the app can read the file once the picker returns its URI.
        Files.write(doc.toPath(), "the plan".getBytes());
        ChatSteps.plusEntry(app, app.current().getString(R.string.getfile));
        // The driver records intents that leave the app; the newest must be the picker the plus
        // entry launched.
        Intent pick = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Plays the picker's answer back to the chat screen as if the user had chosen plan.txt.
        shadowOf(app.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        app.settle();
        MsgInfo file = ChatSteps.last(1001, 1003, 1);
        assertEquals(ImServer.FILE, file.msgType);
        // A file message's content is JSON that carries the file's name.
        assertTrue(file.content, file.content.contains("\"file_name\":\"plan.txt\""));

        // Bob's card, picked from the organisation
        ChatSteps.plusEntry(app, app.current().getString(R.string.getIdcard));
        // Walks company, then department, then person to reach bob.
        app.clickText("Gardevo Demo Company");
        app.clickText("Engineering");
        app.clickText("Bob Li");
        MsgInfo card = ChatSteps.last(1001, 1003, 1);
        assertEquals(ImServer.CUSTOM, card.msgType);
        // A card is a custom message of type "15" naming the card's user in frientUserId (spelled
        // as the app spells it).
        assertTrue(card.content, card.content.contains("\"type\":\"15\"") && card.content.contains("\"frientUserId\":1002"));

        // this build hides the plus panel's work tab (isJslFlavor): a work app's page sends its
        // card to the chat it names through the page bridge
        app.back();
        // Two backs leave the card picker and the chat, so the tab bar with Workbench is
        // reachable.
        app.back();
        app.clickItem("Workbench");
        app.clickText("Leave request");
        // Searches the whole view tree (View.NO_ID matches every view) for the page's WebView.
        WebView web = (WebView) ChatSteps.all(app.current().getWindow().getDecorView(), View.NO_ID).stream()
                .filter(v -> v instanceof WebView).findFirst().get();
        ((JsInterfaceWeb) shadowOf(web).getJavascriptInterface("ysapp")).sendCutUserMsg("{\"title\":\"Leave 2 days\","
                + "\"info\":\"from Monday\",\"url\":\"/h/leave\",\"choseUser\":\"1\",\"chatType\":1,\"chatId\":\"1003\"}");
        app.settle();
        MsgInfo work = ChatSteps.last(1001, 1003, 1);
        assertEquals(ImServer.CUSTOM, work.msgType);
        // A work card is a custom message of type "35".
        assertTrue(work.content, work.content.contains("\"type\":\"35\""));
        app.back();
        app.clickItem("Messages");
        app.clickText("Carol Zhang");
        // The card's title must also show when alice reopens carol's chat, and not only exist on
        // the server.
        assertTrue(app.texts().toString(), app.texts().contains("Leave 2 days"));
    }
}
