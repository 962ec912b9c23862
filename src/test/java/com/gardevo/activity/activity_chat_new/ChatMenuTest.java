/*
 * Test of message-menu actions and taps in a one-to-one chat. Before login 1002 sends an image
 * stored on the server, then a CUSTOM card of type 15 naming user 1003, then a text, so rows 0, 1
 * and 2 hold these in that order. The test copies and collects the text, shares the image to an
 * external activity, and opens the card's and the sender's profiles. Deleting the sender from his
 * profile must close the chat beneath it too.
 */
package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.application.TestYsyApplication;
import com.gardevo.standin.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import pjim.ImServer;

/**
 * The message menu's copy, collect and share to another app; taps that open a card and the
 * sender's profile, where deleting the friend closes the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMenuTest {
    @Test
    public void copiesCollectsSharesAndOpensCardAndSender() throws Exception {
        // The returned path is what the image message carries.
        StandInStore.StoredFile photo = TestYsyApplication.server().getStore().putFile("/uploadfiles/im/imuser/pic/", "cat.png", "cat pixels".getBytes());
        ImServer.get().send(1002, 1001, 1, ImServer.IMAGE, photo.path);
        ImServer.get().send(1002, 1001, 1, ImServer.CUSTOM, "{\"type\":\"15\",\"content\":{\"frientUserName\":\"Carol Zhang\","
                + "\"rootOrgName\":\"Gardevo Demo Company\",\"frientUserId\":1003,\"userPhoto\":\"\"}}");
        ImServer.get().sendText(1002, 1001, 1, "meet at 3");
        AppDriver app = ChatSteps.logIn();
        app.clickText("meet at 3");

        ChatSteps.longPress(app, 2);
        ChatSteps.menu(app, app.current().getString(R.string.copy));
        ClipboardManager clip = (ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the text into the clipboard's primary clip.
        assertEquals("meet at 3", clip.getPrimaryClip().getItemAt(0).getText().toString());

        ChatSteps.longPress(app, 2);
        ChatSteps.menu(app, app.current().getString(R.string.msgCollect));
        // Collecting appends to the store's collects list, so its last entry is the one checked.
        StandInStore.Collect kept = app.server().getStore().collects.get(app.server().getStore().collects.size() - 1);
        assertTrue(kept.content, kept.content.contains("meet at 3"));

        // another app that takes any file
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Send");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter anyFile = new IntentFilter(Intent.ACTION_SEND);
        anyFile.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, anyFile);
        ChatSteps.longPress(app, 0);
        ChatSteps.menu(app, app.current().getString(R.string.moreSelectShare));
        Intent chooser = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = app.current().getContentResolver().openInputStream(stream)) {
            // The content URI must read back the bytes that were stored.
            assertArrayEquals("cat pixels".getBytes(), in.readAllBytes());
        }

        // Tapping the card's subLayout opens the profile of the user the card names, 1003.
        app.tap(ChatSteps.row(app, 1).findViewById(R.id.subLayout));
        assertTrue(String.valueOf(app.current()), app.current() instanceof ActivityAttributeCardFriend);
        assertTrue(app.texts().toString(), app.texts().contains("carol@example.com"));
        app.back();

        // Tapping the left avatar of row 2 opens the sender's profile.
        app.tap(ChatSteps.row(app, 2).findViewById(R.id.userIconLeft));
        assertTrue(String.valueOf(app.current()), app.current() instanceof ActivityAttributeCardFriend);
        assertTrue(app.texts().toString(), app.texts().contains("bob@example.com"));

        // the chat follows its friend: deleting Bob from his card closes the chat below it too
        app.click(R.id.add_delete);
        // After the delete is confirmed, ActivityMain must be on top, so the chat has closed along
        // with the profile.
        app.clickDialogText(app.current().getString(R.string.delete));
        assertTrue(String.valueOf(app.current()), app.current() instanceof ActivityMain);
    }
}
