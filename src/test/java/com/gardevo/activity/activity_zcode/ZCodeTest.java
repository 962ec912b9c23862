package com.gardevo.activity.activity_zcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.ActivityTextView;
import com.gardevo.activity.activity_main.fra_mine.MineTest;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.activity.z_xing.android.CaptureActivity;
import com.gardevo.standin.StandInStore;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** My QR card (show, refresh, save, share) and scanning a code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZCodeTest {
    private static String qrText(StandInStore store, String path) throws Exception {
        // Decodes the stored PNG bytes at path into a bitmap and returns the text
        // CaptureActivity.decode reads from it.
        byte[] png = store.file(path).bytes;
        return CaptureActivity.decode(BitmapFactory.decodeByteArray(png, 0, png.length)).getText();
    }

    /** The profile's (hidden) "my code" entry is ActivityZCode.toCodeAct with my id. */
    @Test
    public void showRefreshSaveAndShareMyQrCard() throws Exception {
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new android.content.pm.ActivityInfo();
        sharer.activityInfo.packageName = "com.example.share";
        sharer.activityInfo.name = "Share";
        // A resolvable ACTION_SEND target for images is registered so the share button has a
        // destination; the chooser it launches is then read from app.outside.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), sharer);
        AppDriver app = MineTest.openProfile();
        StandInStore.User alice = app.server().getStore().userByAccount("alice");
        ActivityZCode.toCodeAct(app.current(), String.valueOf(alice.id));
        app.settle();
        assertTrue(app.current() instanceof ActivityZCode);
        assertTrue(app.texts().toString(), app.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.myIdcard)));
        // qrCode holds the store path of the current image; tapping the code requests a new one,
        // so the path changes.
        String first = alice.qrCode;
        assertTrue(qrText(app.server().getStore(), first).contains("userId=" + alice.id));

        app.click(R.id.userZCode);
        assertNotEquals(first, alice.qrCode);

        app.click(R.id.btnGallery);
        // Saving to the gallery reports completion in a toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_finish), ShadowToast.getTextOfLatestToast());

        app.click(R.id.btnWechat);
        Intent chooser = app.outside().get(app.outside().size() - 1);
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, with the image attached
        // as EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    /** Scan from the Mine tab: a picture of bob's card code opens bob's card; a plain-text code shows its text. */
    @Test
    public void scanACodeOpensWhatItNames() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver app = MineTest.openMine();
        StandInStore store = app.server().getStore();
        StandInStore.User bob = store.userByAccount("bob");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        // The album picture is the store's QR image for bob, so scanning it must open bob's card.
        Files.write(picture.toPath(), store.file(store.qrImage("user", bob.id)).bytes);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MineTest.Gallery(picture));

        scan(app);
        assertTrue(app.current().toString(), app.current() instanceof ActivityAttributeCardFriend);
        assertTrue(app.texts().toString(), app.texts().contains(bob.name));

        app.back();
        BitMatrix code = new QRCodeWriter().encode("Gate 3, code 4711", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.RGB_565);
        // Fills the bitmap row by row with x = i % 240 and y = i / 240, so i = 241 sets pixel (1,
        // 1); set modules are black and all others white.
        for (int i = 0; i < 240 * 240; i++) {
            bitmap.setPixel(i % 240, i / 240, code.get(i % 240, i / 240) ? Color.BLACK : Color.WHITE);
        }
        // Overwrites the same cache file that the gallery provider serves, so the next scan picks
        // up the new code.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        scan(app);
        assertTrue(app.current().toString(), app.current() instanceof ActivityTextView);
        assertTrue(app.texts().toString(), app.texts().contains("Gate 3, code 4711"));
    }

    private static void scan(AppDriver app) {
        // The capture screen's right_text opens the album; position 1 is its first picture, after
        // the camera cell, and right_text then confirms the choice.
        app.clickText("Scan");
        assertTrue(app.current() instanceof CaptureActivity);
        app.click(R.id.right_text);
        RecyclerView images = app.current().findViewById(R.id.rv_images);
        app.tap(images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image_select));
        app.click(R.id.right_text);
    }
}
