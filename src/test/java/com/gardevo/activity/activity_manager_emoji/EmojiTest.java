/*
 * Drives alice's own-emoji manager end to end. It seeds three emoji in the server's store, writes
 * a real PNG and serves it as the album, then enters the manager from a chat's emoji panel. It
 * then adds, previews, reorders and deletes emoji, checking both the grid and the store. Two
 * conventions hold throughout: order() lists the store's emoji by orderNum, highest first, and the
 * manager grid has an extra leading cell at position 0 that opens the album. So the grid count is
 * always the store count plus one.
 */
package com.gardevo.activity.activity_manager_emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_chat_new.ChatSteps;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_main.fra_mine.MineTest;
import com.gardevo.activity.localimage.ActivityLocalImage;
import com.gardevo.standin.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;
import java.util.stream.Collectors;

import pjim.ImServer;

/** My own emoji, managed from a chat's emoji panel. */
@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    /**
     * orderNum is set to the emoji's own fresh id. The test relies on this: the first one seeded
     * ends up last, both in order() and in the grid.
     */
    private static StandInStore.Emoji emoji(StandInStore store, int user, String path) {
        StandInStore.Emoji e = new StandInStore.Emoji();
        e.id = store.nextId();
        e.userId = user;
        e.conImg = path;
        e.imgW = 120;
        e.imgH = 120;
        e.orderNum = e.id;
        store.emojis.add(e);
        return e;
    }

    /** The ids of the user's emoji, first first. */
    private static List<Integer> order(StandInStore store, int user) {
        return store.emojis.stream().filter(e -> e.userId == user)
                .sorted((a, b) -> Integer.compare(b.orderNum, a.orderNum)).map(e -> e.id).collect(Collectors.toList());
    }

    private static AdapterView<?> grid(AppDriver app) {
        return app.current().findViewById(R.id.gridview);
    }

    private static View cell(AppDriver app, int position) {
        AdapterView<?> grid = grid(app);
        // getChildAt counts only the views laid out now, so the adapter position is shifted by the
        // first visible position. With no scrolling that shift is zero.
        return grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.imageview);
    }

    private static View inPopup(int id) {
        // The latest PopupWindow recorded by the application shadow is the menu that the preceding
        // long tap opened.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView().findViewById(id);
    }

    @Test
    public void viewAddPreviewMoveFirstAndDeleteMyEmoji() throws Exception {
        // A real 64×64 PNG is written so the upload has bytes to send; its file length is compared
        // with the stored upload below.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "party.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC3366);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Album queries under the MediaStore authority go to MineTest.Gallery built on this
        // picture. Camera and storage permissions are granted beforehand.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MineTest.Gallery(picture));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver app = new AppDriver();
        StandInStore store = app.server().getStore();
        StandInStore.Emoji older = emoji(store, 1001, "/emoji/smile.png");
        StandInStore.Emoji newer = emoji(store, 1001, "/emoji/wave.png");
        StandInStore.Emoji third = emoji(store, 1001, "/emoji/clap.png");
        assertTrue(app.logIn("alice", "alice123") instanceof ActivityMain);

        // from a chat's emoji panel, my own emoji tab, its first cell
        ImServer.get().send(1002, 1001, ImServer.SINGLE, 1, "Hello Alice");
        app.settle();
        assertTrue(app.clickText("Bob Li") instanceof ActivityChatNew);
        app.click(R.id.expression);
        app.click(R.id.radio_self);
        ChatSteps.frame(app);
        // The own-emoji grid is found by its adapter's class rather than by an id, so the whole
        // window is searched.
        AdapterView<?> mine = selfEmojiGrid(app.current().getWindow().getDecorView());
        assertTrue(app.tap(mine.getChildAt(0).findViewById(R.id.imageview)) instanceof ActivityManagerEmoji);
        // Three seeded emoji plus the add cell make four.
        assertEquals(4, grid(app).getAdapter().getCount());

        // add one from the album: uploaded, stored, and shown first
        assertTrue(app.tap(cell(app, 0)) instanceof ActivityLocalImage);
        RecyclerView images = app.current().findViewById(R.id.rv_images);
        app.tap(images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image_select));
        assertTrue(app.click(R.id.right_text) instanceof ActivityManagerEmoji);
        assertEquals(5, grid(app).getAdapter().getCount());
        // The upload becomes the head of order(), and its stored file must be exactly as long as
        // the PNG written above.
        StandInStore.Emoji added = store.emojis.stream().filter(e -> e.id == order(store, 1001).get(0)).findFirst().get();
        assertEquals(picture.length(), store.file(added.conImg).bytes.length);

        // preview
        app.tap(cell(app, 1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.clickText("Confirm");

        // move the last one first
        app.longTap(cell(app, 4));
        // Cell 4 is the last of five, the first-seeded emoji; the popup's moreToPro action moves
        // it to the head of order().
        app.tap(inPopup(R.id.moreToPro));
        assertEquals(older.id, (int) order(store, 1001).get(0));

        // delete one: the popup's delete is pressed twice
        app.longTap(cell(app, 2));
        app.tap(inPopup(R.id.delete));
        app.tap(inPopup(R.id.delete));
        // The store drops to three emoji and the grid to four.
        assertEquals(3, order(store, 1001).size());
        assertEquals(4, grid(app).getAdapter().getCount());

        // bulk delete in manage mode
        app.clickText("整理");
        // Child 1 is the first emoji after the add cell.
        app.tap(grid(app).getChildAt(1).findViewById(R.id.checkBox));
        assertTrue(app.texts().contains("删除(1)"));
        app.click(R.id.deleteEmoji);
        app.clickText("Confirm");
        assertEquals(2, order(store, 1001).size());
    }

    /**
     * Depth-first search for the first AdapterView whose adapter's simple class name is
     * AdapterEmojSelf. It returns null when nothing in the tree matches.
     */
    private static AdapterView<?> selfEmojiGrid(View view) {
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null
                && ((AdapterView<?>) view).getAdapter().getClass().getSimpleName().equals("AdapterEmojSelf")) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = selfEmojiGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
