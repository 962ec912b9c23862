/*
 * Robolectric tests that drive the app through AppDriver to reach media the logged-in account,
 * 1001, has collected: an image viewed and saved, a file opened and shared, and a location shown.
 * They also cover message search and content shared in from other apps. Each test seeds data
 * before login, either into the server's store with collect or putFile or through ImServer, so the
 * first screens load it. Results are checked on the current activity, the latest toast, and either
 * the bytes of saved files or the history ImServer keeps.
 */
package com.gardevo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_img.ActivitySingleImageView;
import com.gardevo.activity.activity_collect.ActivityMyCollect;
import com.gardevo.activity.activity_collect.CollectTest;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_map.ActivityGaoDePosition;
import com.gardevo.activity.from_system.ActivityUseAppOpen;
import com.gardevo.activity.search.NewSearchActivity;
import com.gardevo.standin.StandInStore;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.taldalia.sdk.msg.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import pjim.ImServer;

/** Viewing received media (an image, a file, a location), reached from my collections. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Stores a collection entry through CollectTest.collect and sets its remark, so every entry
     * made here shows under the same remark. The type code and JSON content pass through
     * unchanged: the tests below use "2" with an img_url, "3" with a remote_path and "6" with
     * coordinates.
     */
    private static void collect(StandInStore store, int user, String type, String content) {
        CollectTest.collect(store, user, type, content).remark = "Bob Li";
    }

    /**
     * Grants both location permissions to the application before any screen starts, then logs in
     * and walks Me to the collection button. It builds a fresh AppDriver, so callers must seed the
     * store before calling and then use the driver it returns.
     */
    private static AppDriver openCollections() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = new AppDriver();
        assertTrue(app.logIn("alice", "alice123") instanceof ActivityMain);
        app.clickItem("Me");
        assertTrue(app.click(R.id.my_collect) instanceof ActivityMyCollect);
        return app;
    }

    @Test
    public void viewAnImageFullScreenAndSaveIt() throws Exception {
        AppDriver app = new AppDriver();
        // This first driver only gives access to the server's store; openCollections replaces it
        // once the data is in place.
        StandInStore store = app.server().getStore();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a blank 40 by 30 RGB image as PNG; the saved file is later compared with these
        // exact bytes, so any re-encoding on the way fails the test.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        StandInStore.StoredFile photo = store.putFile("pic", "team.png", png.toByteArray());
        // The width and height in the JSON, 40 and 30, match the encoded image.
        collect(store, 1001, "2", "{\"img_url\":\"" + photo.path + "\",\"width\":40,\"hight\":30}");
        app = openCollections();

        RecyclerView list = app.current().findViewById(R.id.recyclerView);
        View row = null;
        // Keeps the last visible row that has an imageView child, which is the image entry among
        // the collected rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.imageView) != null) {
                row = list.getChildAt(i);
            }
        }
        assertTrue(app.tap(row) instanceof ActivitySingleImageView);
        app.click(R.id.btnDownFile);
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
        // The saved copy is named by the last segment of the stored path: a path ending in
        // /name.png is looked for as name.png inside ToolFile.exitDistory().
        File saved = new File(ToolFile.exitDistory(), photo.path.substring(photo.path.lastIndexOf('/') + 1));
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void openAReceivedFileAndViewALocation() throws Exception {
        AppDriver app = new AppDriver();
        StandInStore store = app.server().getStore();
        // In UTF-8 this text is 23 bytes, and that length goes into the JSON as a quoted string,
        // not a number.
        byte[] text = "Agenda: budget, hiring.".getBytes(StandardCharsets.UTF_8);
        StandInStore.StoredFile notes = store.putFile("files", "agenda.txt", text);
        collect(store, 1001, "3", "{\"remote_path\":\"" + notes.path + "\",\"file_name\":\"agenda.txt\",\"size\":\""
                + text.length + "\"}");
        collect(store, 1001, "6", "{\"name\":\"Head office\",\"address\":\"1 Keyuan Road, Nanshan\","
                + "\"latitude\":22.54,\"longitude\":113.95}");
        app = openCollections();

        // Tapping the file's name opens ActivityFileOpen, and by then the file is already saved
        // under its file_name in ToolFile.exitDistory(), byte for byte.
        app.clickText("agenda.txt");
        assertTrue(app.current() instanceof ActivityFileOpen);
        assertTrue(app.current().findViewById(R.id.openFile).isShown());
        assertArrayEquals(text, Files.readAllBytes(new File(ToolFile.exitDistory(), "agenda.txt").toPath()));
        // no app on the device views text: the screen says so; with one, the file goes to it
        app.click(R.id.openFile);
        // With no activity registered for text/plain, the toast is the only outcome of the click.
        assertEquals("Cannot open this file", ShadowToast.getTextOfLatestToast());
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.View");
        IntentFilter texts = new IntentFilter(Intent.ACTION_VIEW);
        texts.addCategory(Intent.CATEGORY_DEFAULT);
        texts.addDataType("text/plain");
        // Registering a viewer with a VIEW filter for text/plain lets the same click resolve. The
        // intent then shows up in app.outside(), the list of intents that leave the app, as its
        // last entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, texts);
        app.click(R.id.openFile);
        Intent view = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // share it: the system's chooser gets the saved copy
        app.clickText("分享");
        Intent chooser = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT. Its EXTRA_STREAM must be a
        // content URI that reads back the original bytes through the content resolver.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = app.current().getContentResolver().openInputStream(stream)) {
            assertArrayEquals(text, in.readAllBytes());
        }
        app.back();

        // The location row opens the position screen, which must show the address from the entry's
        // JSON.
        assertTrue(app.clickText("Head office") instanceof ActivityGaoDePosition);
        assertTrue(app.texts().toString(), app.texts().contains("1 Keyuan Road, Nanshan"));
    }

    @Test
    public void searchContactsGroupsAndMessagesFromTheMessageTab() {
        // Seeds one text from 1002 to 1001 before login, so the message search below has a hit.
        ImServer.get().sendText(1002, 1001, 1, "budget review at noon");
        AppDriver app = new AppDriver();
        assertTrue(app.logIn("alice", "alice123") instanceof ActivityMain);
        assertTrue(app.click(R.id.searchView) instanceof NewSearchActivity);

        // A query that matches nothing must bring up the search_empty view.
        app.search(R.id.edit, "nobody here");
        assertTrue(app.current().findViewById(R.id.search_empty).isShown());

        app.search(R.id.edit, "Bob");
        assertTrue(app.dump(), app.texts().stream().anyMatch(t -> t.contains("Bob Li")));

        // a group by its name, a message by its words; the message opens its chat
        app.search(R.id.edit, "Engineering");
        assertTrue(app.texts().toString(), app.texts().contains("Engineering Team"));
        app.search(R.id.edit, "budget");
        // A message hit is labelled with both sides of its chat, and tapping it opens that chat
        // with the peer's name as title.
        assertTrue(app.texts().toString(), app.texts().contains("Bob Li > Alice Wang"));
        assertTrue(app.clickText("budget review at noon") instanceof ActivityChatNew);
        assertEquals("Bob Li", ((TextView) app.current().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void shareAPictureFromAnotherAppIntoAChat() throws Exception {
        ImServer.get().sendText(1002, 1001, 1, "send me the photo");
        AppDriver app = new AppDriver();
        assertTrue(app.logIn("alice", "alice123") instanceof ActivityMain);

        // Counts the 1001–1002 history before any share, so each check below looks only at the
        // entries appended after it.
        int before = ImServer.get().history(1001, 1002, 1).size();
        // a share that carries no picture: nothing is sent
        Intent empty = new Intent(Intent.ACTION_SEND).setType("image/png");
        assertTrue(app.fromOtherApp(empty) instanceof ActivityUseAppOpen);
        app.clickText("Bob Li");
        app.clickDialogText("Share");
        assertEquals("分享内容未找到", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ImServer.get().history(1001, 1002, 1).size());
        app.back();

        // shared plain text arrives as a text message
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Meet at noon");
        assertTrue(app.fromOtherApp(text) instanceof ActivityUseAppOpen);
        app.clickText("Bob Li");
        app.clickDialogText("Share");
        app.clickDialogText("Leave");
        MsgInfo said = ImServer.get().history(1001, 1002, 1).get(before);
        assertEquals(ImServer.TEXT, said.msgType);
        assertEquals("Meet at noon", said.content);
        before++;

        // The picture is written to the public Pictures directory and passed as a file URI, not a
        // content URI.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "trip.png");
        photo.getParentFile().mkdirs();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Files.write(photo.toPath(), png.toByteArray());
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        assertTrue(app.fromOtherApp(share) instanceof ActivityUseAppOpen);
        app.clickText("Bob Li");
        app.clickDialogText("Share");
        // After the share the dialog shows Shared, and choosing Leave must return to ActivityMain.
        assertTrue(app.texts().toString(), app.texts().contains("Shared"));
        app.clickDialogText("Leave");
        assertTrue(app.current() instanceof ActivityMain);
        List<MsgInfo> chat = ImServer.get().history(1001, 1002, 1);
        // Exactly one message is added, an IMAGE whose content is a store path; the file at that
        // path must hold the PNG bytes written to disk.
        assertEquals(before + 1, chat.size());
        MsgInfo sent = chat.get(chat.size() - 1);
        assertEquals(ImServer.IMAGE, sent.msgType);
        assertArrayEquals(png.toByteArray(), app.server().getStore().file(sent.content).bytes);
    }
}
