package com.gardevo.activity.activity_main.fra_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_user_detail.ActivityMyDetail;
import com.gardevo.activity.activity_user_detail.NewMyDetailActivity;
import com.gardevo.activity.localimage.ActivityLocalImage;
import com.gardevo.activity.set_pack.MyInfoActivity;
import com.gardevo.application.TestYsyApplication;
import com.gardevo.standin.StandInStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/** The Mine tab, my profile, avatar and name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {
    /** Logs alice in and opens the "mine" tab. */
    public static AppDriver openMine() {
        // Each call logs in on a new driver, so every caller starts from the Me tab.
        AppDriver app = new AppDriver();
        app.logIn("alice", "alice123");
        app.clickItem("Me");
        return app;
    }

    /** From the Mine tab: my card opens my profile. */
    public static AppDriver openProfile() {
        AppDriver app = openMine();
        app.click(R.id.layout_my_info_bg);
        return app;
    }

    /** From my profile: "⋯", then "My information". */
    static AppDriver openMyInfo() {
        AppDriver app = openProfile();
        app.click(R.id.right_btn);
        // The popup item is found through its string resource, so the match uses the same text the
        // app shows.
        app.clickPopupItem(RuntimeEnvironment.getApplication().getString(R.string.my_info));
        return app;
    }

    static StandInStore.User alice(AppDriver app) {
        return app.server().getStore().userByAccount("alice");
    }

    /** The stand-in server lives as long as the JVM: each test starts from the seed's alice. */
    @After
    public void restoreTheServer() {
        StandInStore store = TestYsyApplication.server().getStore();
        // This resets the upload cap to 20 × 1024 × 1024 = 20,971,520 bytes, undoing the 1000-byte
        // cap set in aRefusedUploadKeepsTheOldAvatarWithTheServersMessage.
        store.maxUploadBytes = 20 * 1024 * 1024;
        // This restores the name that changeMyAvatarAndName replaces.
        store.userByAccount("alice").name = "Alice Wang";
    }

    @Test
    public void mineTabShowsMyCardAndOpensMyFeatures() {
        AppDriver app = openMine();
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList(
                "Me", "Alice Wang", "Gardevo Demo Company", "My collection", "Scan", "My feedback", "Settings")));
        app.clickText("Scan");
        // Tapping Scan ends on a screen showing the permission request title.
        assertTrue(app.texts().toString(), app.texts().contains(
                RuntimeEnvironment.getApplication().getString(R.string.request_permission_title)));
    }

    @Test
    public void myProfileShowsMyDetails() {
        AppDriver app = openProfile();
        assertTrue(app.current() instanceof NewMyDetailActivity);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList(
                "Gardevo Demo Company", "Engineering", "Engineering Manager", "Alice Wang", "More information")));

        // The chat's tap on my own avatar opens the older profile screen the same way.
        app.current().startActivity(new android.content.Intent(app.current(), ActivityMyDetail.class));
        // The screen is started straight from an intent, and settle lets it finish opening before
        // its texts are read.
        app.settle();
        assertTrue(app.current() instanceof ActivityMyDetail);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList(
                "Alice Wang", "Gardevo Demo Company", "Engineering", "Engineering Manager", "13800000001")));
    }

    /** On my information: the avatar row, the picker's first picture, "finish". */
    static void pickAvatar(AppDriver app, File picture) {
        // This is the same permission and Gallery setup that GroupSettingsTest uses for its
        // picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery(picture));
        app.clickText("Avatar");
        assertTrue(app.current() instanceof ActivityLocalImage);
        RecyclerView images = app.current().findViewById(R.id.rv_images);
        // Position 1 is the first picture. findViewHolderForAdapterPosition only finds items that
        // are laid out, and would give null otherwise.
        app.tap(images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image_select));
        app.click(R.id.right_text);
        assertTrue(app.current() instanceof MyInfoActivity);
    }

    @Test
    public void changeMyAvatarAndName() throws Exception {
        File picture = photo();
        AppDriver app = openMyInfo();
        assertTrue(app.current() instanceof MyInfoActivity);
        String before = alice(app).photo;
        pickAvatar(app, picture);
        assertNotEquals(before, alice(app).photo);
        // The stored avatar must be smaller than the source PNG, which shows it was compressed
        // before upload. The message argument is the photo path.
        assertTrue(alice(app).photo, app.server().getStore().file(alice(app).photo).bytes.length < picture.length());

        app.clickText("Name");
        // The dialog's confirm button stays disabled until text is typed.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure).isEnabled());
        app.typeInDialog(R.id.edit, "Alice Lee");
        app.clickInDialog(R.id.sure);
        assertEquals("Alice Lee", alice(app).name);
        assertTrue(app.texts().toString(), app.texts().contains("Alice Lee"));
    }

    @Test
    public void aRefusedUploadKeepsTheOldAvatarWithTheServersMessage() throws Exception {
        File picture = photo();
        AppDriver app = openMyInfo();
        String before = alice(app).photo;
        // With a cap of 1000 bytes, the server refuses the compressed picture. Its message shows
        // as a toast, and the stored photo stays as it was.
        app.server().getStore().maxUploadBytes = 1000;
        pickAvatar(app, picture);
        assertEquals("The file is too large", ShadowToast.getTextOfLatestToast());
        assertEquals(before, alice(app).photo);
    }

    /** A 700x700 noisy PNG: large enough for the compression to work on it. */
    static File photo() throws Exception {
        // The picture has 700 × 700 = 490,000 pixels. nextInt(0xFFFFFF) gives RGB values from 0 to
        // 0xFFFFFE, and OR-ing in 0xFF000000 makes each pixel opaque. Seed 1 makes the picture
        // repeatable.
        Bitmap bitmap = Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        int[] pixels = new int[700 * 700];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        bitmap.setPixels(pixels, 0, 700, 0, 0, 700, 700);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The device's media store, holding one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * These are the files the provider reports, in order, for any image query.
         */
        private final File[] pictures;

        public Gallery(File... pictures) {
            this.pictures = pictures;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns come from the caller's projection, but each row supplies eight values in
            // a fixed order. MatrixCursor.addRow throws unless the projection has exactly eight
            // columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only URIs containing "images" get rows. Any other query gets an empty cursor.
            for (File picture : uri.toString().contains("images") ? pictures : new File[0]) {
                cursor.addRow(new Object[]{picture.getAbsolutePath(), "image/png", "1", "Camera",
                        picture.length(), System.currentTimeMillis(), 700, 700});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the system the provider loaded.
            return true;
        }

        /**
         * getType and the write methods do nothing here, returning null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
