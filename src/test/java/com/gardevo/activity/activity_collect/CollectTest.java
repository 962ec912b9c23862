package com.gardevo.activity.activity_collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_collect_detail.ActivityMyCollectTextAdd;
import com.gardevo.activity.activity_collect_detail.ActivityMyCollectTextDetail;
import com.gardevo.activity.activity_collect_detail.ActivityMyCollectVoiceDetail;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.standin.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** My collections, opened from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    /**
     * Each record takes a fresh id from store.nextId(). Title and file are left empty, and remark
     * and creation time are fixed. The record is returned so that a test can later remove it from
     * the store behind the app's back.
     */
    public static StandInStore.Collect collect(StandInStore store, int user, String type, String content) {
        StandInStore.Collect c = new StandInStore.Collect();
        c.id = store.nextId();
        c.userId = user;
        c.collectType = type;
        c.title = "";
        c.content = content;
        c.file = "";
        c.remark = "Engineering Team";
        c.createTime = "2026-12-01 10:00:00";
        store.collects.add(c);
        return c;
    }

    /**
     * Every call builds a new AppDriver. The tests seed through one driver and then replace it
     * with this one. The seeded records survive because they live in the server's store, not in
     * the driver.
     */
    private static AppDriver openCollections(String account, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = new AppDriver();
        assertTrue(app.logIn(account, password) instanceof ActivityMain);
        app.clickItem("Me");
        assertTrue(app.click(R.id.my_collect) instanceof ActivityMyCollect);
        return app;
    }

    private static StandInStore.Collect stored(StandInStore store, String content) {
        // This is an exact match on content, and the first hit wins. A missing record gives null,
        // which the delete checks assert. Calling equals on the search text copes with records
        // whose content is null.
        return store.collects.stream().filter(c -> content.equals(c.content)).findFirst().orElse(null);
    }

    /** Ticks the multi-select box of the row that shows this text. */
    private static void tick(AppDriver app, String text) {
        // Only rows currently attached to the RecyclerView are searched. A row scrolled out of
        // view is not found and ends in the AssertionError below.
        RecyclerView list = app.current().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            CheckBox box = row.findViewById(R.id.cbSelect);
            // Children without a cbSelect view are skipped. A row is ticked only if one of its
            // views shows exactly this text.
            if (box != null && shows(row, text)) {
                app.tap(box);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View view, String text) {
        // This search is depth-first over the whole view tree. contentEquals compares the full
        // text of a TextView with the string, so partial matches do not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void viewFilterOpenEditCopyDeleteAndMultiSelect() {
        AppDriver app = new AppDriver();
        StandInStore store = app.server().getStore();
        // This record's content is JSON holding a title and a toUrl. The list shows the title,
        // "Leave request", which the final step taps to open the web page.
        collect(store, 1001, "10", "{\"content\":{\"title\":\"Leave request\",\"toUrl\":\"http://127.0.0.1/h/index\"}}");
        collect(store, 1001, "4", "http://127.0.0.1/h/index");
        collect(store, 1001, "9", "See you at three");
        collect(store, 1001, "7", "Paper for the printer");
        collect(store, 1001, "7", "Team lunch on Friday");
        // The app is opened as user 1001, who owns all five seeded records.
        app = openCollections("alice", "alice123");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList(
                "Team lunch on Friday", "Paper for the printer", "See you at three", "http://127.0.0.1/h/index")));

        // filter by type, then back to all
        app.clickItem("链接");
        // After the filter, the link record stays in the list and the notes drop out.
        assertTrue(app.texts().contains("http://127.0.0.1/h/index"));
        assertFalse(app.texts().contains("Team lunch on Friday"));
        assertTrue(app.clickText("http://127.0.0.1/h/index") instanceof ActivityMyCollectTextDetail);
        app.back();
        app.clickItem("全部");

        // a chat text opens read-only; a note opens in the editor, and leaving it saves
        assertTrue(app.clickText("See you at three") instanceof ActivityMyCollectTextDetail);
        // This record opens read-only, while the next one opens in the editor.
        app.back();
        assertTrue(app.clickText("Paper for the printer") instanceof ActivityMyCollectTextAdd);
        app.type(R.id.inputEdt, "Paper and toner for the printer");
        // Leaving the editor saves the edit. The new text must show in the list and also exist in
        // the store.
        assertTrue(app.click(R.id.back) instanceof ActivityMyCollect);
        assertTrue(app.texts().contains("Paper and toner for the printer"));
        assertTrue(stored(store, "Paper and toner for the printer") != null);

        // long-press: copy a note, delete one after confirming
        app.longClickText("Team lunch on Friday");
        // Copy is taken from the long-press menu, and the system clipboard is then read back to
        // check the copied text.
        app.clickText("复制");
        ClipboardManager clip = (ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Team lunch on Friday", clip.getPrimaryClip().getItemAt(0).getText().toString());
        app.longClickText("Team lunch on Friday");
        app.clickText("Delete");
        app.clickText("Confirm");
        assertFalse(app.texts().contains("Team lunch on Friday"));
        // The delete must remove the record from the server as well as from the screen.
        assertEquals(null, stored(store, "Team lunch on Friday"));

        // multi-select two and delete them
        app.longClickText("See you at three");
        // Choosing Select from the long-press menu puts the list in multi-select mode. Both rows
        // are then ticked and deleted with a single confirmation.
        app.clickText("Select");
        tick(app, "See you at three");
        tick(app, "http://127.0.0.1/h/index");
        app.click(R.id.moreSelectToDelete);
        app.clickText("Confirm");
        assertFalse(app.texts().contains("See you at three"));
        assertEquals(null, stored(store, "See you at three"));
        assertEquals(null, stored(store, "http://127.0.0.1/h/index"));
        assertTrue(app.texts().contains("Paper and toner for the printer"));

        // a collected work-app card shows its title and opens its page
        assertTrue(app.clickText("Leave request") instanceof ActivityWebTitle);
    }

    @Test
    public void playACollectedVoiceAddANoteAndTheErrorPaths() throws Exception {
        AppDriver app = new AppDriver();
        StandInStore store = app.server().getStore();
        // The WAV is a 44-byte header followed by 32000 × 2 = 64,000 zero bytes of data. At 64,000
        // bytes per second, that is one second of silence.
        byte[] wav = new byte[44 + 32000 * 2];
        System.arraycopy("RIFF".getBytes(), 0, wav, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, wav, 8, 8);
        // These values are written little-endian from offset 16. 16 is the fmt chunk size.
        // 0x00010001 packs format 1 (the low half) with 1 channel (the high half). 32000 is the
        // sample rate and 64000 the byte rate. 0x00100002 packs a block alignment of 2 with 16
        // bits per sample.
        int[] header = {16, 0x00010001, 32000, 64000, 0x00100002};
        for (int i = 0; i < header.length; i++) {
            for (int b = 0; b < 4; b++) {
                // Byte b of each int is shifted down by 8 × b bits, so the least significant byte
                // is stored first.
                wav[16 + i * 4 + b] = (byte) (header[i] >> (8 * b));
            }
        }
        System.arraycopy("data".getBytes(), 0, wav, 36, 4);
        for (int b = 0; b < 4; b++) {
            // The data chunk's size, 64,000, is written the same way after the "data" tag at
            // offset 36.
            wav[40 + b] = (byte) ((32000 * 2) >> (8 * b));
        }
        StandInStore.StoredFile voice = store.putFile("voice", "hello.wav", wav);
        // The content points to the stored file and gives a duration of "1000". The list shows
        // this as "1.0″", which is the text the next step taps.
        collect(store, 1002, "5", "{\"url\":\"" + voice.path + "\",\"duration\":\"1000\"}");
        // The returned record is kept so that it can be deleted from the store later, while the
        // app still shows it.
        StandInStore.Collect gone = collect(store, 1002, "7", "Old reminder");
        app = openCollections("bob", "bob123");

        // a voice message plays after it is fetched once
        assertTrue(app.clickText("1.0″") instanceof ActivityMyCollectVoiceDetail);
        app.click(R.id.layoutPlay);
        // The cached copy is named after the last path segment of the stored file. It sits in a
        // folder named after the package, under external storage. The byte comparison proves the
        // file was fetched unchanged.
        String name = voice.path.substring(voice.path.lastIndexOf('/') + 1);
        File cached = new File(Environment.getExternalStorageDirectory(),
                app.current().getPackageName() + "/" + name);
        assertArrayEquals(wav, Files.readAllBytes(cached.toPath()));
        app.back();

        // an empty note is not saved; a new note is
        app.click(R.id.right_btn);
        // Leaving the new-note editor without typing anything must not create a record. User 1002
        // then still has only the one note record, "Old reminder".
        assertTrue(app.click(R.id.back) instanceof ActivityMyCollect);
        long notes = store.collects.stream().filter(c -> c.userId == 1002 && "7".equals(c.collectType)).count();
        assertEquals(1, notes);
        app.click(R.id.right_btn);
        app.type(R.id.inputEdt, "Call the supplier");
        app.click(R.id.back);
        assertTrue(stored(store, "Call the supplier") != null);

        // a delete that the server refuses (gone already) shows its reason and keeps the row
        store.collects.remove(gone);
        // The record was already removed from the store, so the server refuses this delete. Its
        // message appears as a toast, and the row stays in the list.
        app.longClickText("Old reminder");
        app.clickText("Delete");
        app.clickText("Confirm");
        assertEquals("No such collection", ShadowToast.getTextOfLatestToast());
        assertTrue(app.texts().contains("Old reminder"));
    }
}
