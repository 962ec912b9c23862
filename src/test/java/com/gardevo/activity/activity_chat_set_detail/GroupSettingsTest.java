package com.gardevo.activity.activity_chat_set_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.ActivityGroupNotice;
import com.gardevo.activity.activity_main.fra_mine.MineTest;
import com.gardevo.activity.localimage.ActivityLocalImage;
import com.gardevo.standin.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import pjim.ImServer;

/** Group chat settings (owner): the group's data, its name, my nickname, the notice. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void ownerSeesRenamesSetsNicknameAndPublishesTheNotice() throws Exception {
        StandInStore store = app.server().getStore();
        // The group message is seeded before logging in. GroupChats.openSettings then finds the
        // group's chat by this exact text.
        ImServer.get().sendText(1002, 5001, 2, "hello all");
        app.logIn("alice", "alice123");
        Activity screen = GroupChats.openSettings(app, "hello all");
        System.out.println("settings: " + screen + " " + app.texts());
        assertTrue(screen instanceof ActivityAttributeCardGroup);
        assertTrue(app.texts().contains("Engineering Team"));
        assertTrue(app.texts().contains("Stand-up at 9:30"));
        assertTrue(app.texts().contains("Bob Li"));

        // rename (owner), my nickname
        app.click(R.id.teamName);
        // The rename dialog's input is the view with id edit_code. After confirming, the new name
        // must reach both the store and the screen.
        app.typeInDialog(R.id.edit_code, "Core Team");
        app.clickText("Confirm");
        assertEquals("Core Team", store.group(5001).name);
        assertTrue(app.texts().contains("Core Team"));
        app.click(R.id.iInTeamNameLayout);
        app.typeInDialog(R.id.edit_remark, "Ali");
        app.clickText("Confirm");
        assertEquals("Ali", store.group(5001).member(1001).nickName);
        assertTrue(app.texts().contains("Ali"));

        // a new group picture (owner), picked from the gallery and uploaded
        String before = store.group(5001).photo;
        // The permissions and the Gallery provider are set up before the picture tap. Gallery
        // answers the picker's media store query with only this one file, so the picker's list is
        // known in advance.
        File picture = picture();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MineTest.Gallery(picture));
        assertTrue(app.click(R.id.userIconLeft) instanceof ActivityLocalImage);
        // Position 1 is the first picture, as in MineTest.pickAvatar.
        GroupChats.tapRow(app, R.id.rv_images, 1, R.id.iv_image_select);
        assertTrue(app.click(R.id.right_text) instanceof ActivityAttributeCardGroup);
        assertEquals("Changed", ShadowToast.getTextOfLatestToast());
        // A new photo path proves the upload replaced the old picture, and the store must also
        // hold a file at that path.
        assertNotEquals(before, store.group(5001).photo);
        assertNotNull(store.file(store.group(5001).photo));
        // the square picture is shown shrunk towards the 320x320 that a group picture needs
        BitmapFactory.Options shown = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the size is read and no pixels are decoded. The
        // 960-pixel-wide source shrinks by a factor of three to 320.
        shown.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(picture.getParent(), "team_compress.jpg").getPath(), shown);
        assertEquals(320, shown.outWidth);

        // the notice, editable by the owner
        assertTrue(app.click(R.id.latGroupNoti) instanceof ActivityGroupNotice);
        assertTrue(app.texts().contains("Stand-up at 9:30"));
        app.clickText("Edit");
        app.type(R.id.inputGroupNoti, "Demo on Friday");
        app.clickText("Publish");
        // The toast confirms the publish, and the store confirms the new text was saved.
        assertEquals("Published", ShadowToast.getTextOfLatestToast());
        assertEquals("Demo on Friday", store.group(5001).notice);
        // publishing it again unchanged leaves it as it is
        app.clickText("Edit");
        // Opening the editor and publishing again without typing must leave the stored notice
        // unchanged.
        app.clickText("Publish");
        assertEquals("Demo on Friday", store.group(5001).notice);
        app.back();
        assertTrue(app.texts().contains("Demo on Friday"));
    }

    /** A 960x960 photo on the device, of varied colours, so it is large enough to be compressed. */
    private static File picture() throws Exception {
        // The picture has 960 × 960 = 921,600 random pixels, with the alpha byte forced to opaque.
        // Seed 1 makes the image the same on every run, and the noise keeps the PNG from
        // compressing to a tiny file.
        int[] pixels = new int[960 * 960];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt();
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 960, 960, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "team.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
