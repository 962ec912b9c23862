package com.gardevo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ChatSteps;
import com.gardevo.activity.activity_main.fra_mine.MineTest;
import com.gardevo.activity.activity_map.ActivityGaoDePosition;
import com.gardevo.activity.activity_map.ActivitySendLocation;
import com.gardevo.activity.localimage.ActivityLocalImage;
import com.taldalia.sdk.msg.MsgInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import pjim.ImServer;

/** Sending from the chat's "more" panel: a gallery picture, a camera photo and video, a place from the map. */
@RunWith(RobolectricTestRunner.class)
public class MediaSendTest {

    /** Alice in her chat with bob, every device permission granted. */
    static AppDriver chatWithBob() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ImServer.get().sendText(1002, 1001, 1, "hi from bob");
        AppDriver app = ChatSteps.logIn();
        app.clickText("hi from bob");
        return app;
    }

    static File picture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void sendsGalleryPicturesCameraShotsAndAPlace() throws Exception {
        File picture = picture("holiday.png");
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MineTest.Gallery(picture));
        AppDriver app = chatWithBob();
        int before = ChatSteps.rows(app);
        ChatSteps.plusEntry(app, "Album");
        assertTrue(app.current() instanceof ActivityLocalImage);
        // nothing ticked yet: "Send" is off
        assertTrue(!app.current().findViewById(R.id.right_text).isEnabled());
        RecyclerView images = app.current().findViewById(R.id.rv_images);
        app.tap(images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image_select));
        assertTrue(app.texts().toString(), app.texts().contains("1/9Send"));
        app.click(R.id.right_text);

        MsgInfo sent = ChatSteps.last(1002, 1001, 1);
        assertEquals(ImServer.IMAGE, sent.msgType);
        assertEquals(picture.length(), app.server().getStore().file(sent.content).bytes.length);
        assertEquals(before + 1, ChatSteps.rows(app));

        // the camera item, a photo: the system's camera app writes it where the app asked
        ChatSteps.plusEntry(app, "Camera");
        app.clickInPopup("Take photo");
        Intent shot = app.outside().get(app.outside().size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        byte[] taken = Files.readAllBytes(picture.toPath());
        try (OutputStream out = app.current().getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(taken);
        }
        shadowOf(app.current()).receiveResult(shot, Activity.RESULT_OK, null);
        app.settle();
        MsgInfo photo = ChatSteps.last(1002, 1001, 1);
        assertEquals(ImServer.IMAGE, photo.msgType);
        assertArrayEquals(taken, app.server().getStore().file(photo.content).bytes);

        // a video: the camera app records a clip and hands back where it is
        ChatSteps.plusEntry(app, "Camera");
        app.clickInPopup("Record video");
        Intent capture = app.outside().get(app.outside().size() - 1);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        File clip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "clip.mp4");
        clip.getParentFile().mkdirs();
        byte[] mp4 = "....ftypmp42 three seconds".getBytes();
        Files.write(clip.toPath(), mp4);
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // what the device's decoder finds in the clip: its length and first frame
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        shadowOf(app.current()).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        app.settle();
        MsgInfo video = ChatSteps.last(1002, 1001, 1);
        assertEquals(ImServer.VIDEO, video.msgType);
        assertArrayEquals(mp4, app.server().getStore().file(new JSONObject(video.content).getString("video")).bytes);

        ChatSteps.plusEntry(app, "Location");
        assertTrue(app.current() instanceof ActivitySendLocation);
        // the places near the device's position are listed first
        assertTrue(app.texts().toString(), app.texts().contains("嘉德办公大厦"));
        app.type(R.id.search_editText, "邮政");
        app.settle();
        app.clickItem("五四路邮政支局");
        app.click(R.id.btnSure);

        MsgInfo place = ChatSteps.last(1002, 1001, 1);
        assertEquals(ImServer.CUSTOM, place.msgType);
        assertTrue(place.content, place.content.contains("五四路邮政支局"));
        app.back(); // closes the "more" panel
        TextView shown = ChatSteps.row(app, ChatSteps.rows(app) - 1).findViewById(R.id.mapText);
        assertEquals("五四路邮政支局", shown.getText().toString());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        assertTrue(app.clickText("五四路邮政支局") instanceof ActivityGaoDePosition);
        app.click(R.id.rightimg);
        app.clickPopupItem("Amap");
        Intent navi = app.outside().get(app.outside().size() - 1);
        assertTrue(navi.toString(), navi.getDataString().startsWith("androidamap://navi?"));
        assertTrue(navi.getDataString(), navi.getDataString().contains("lat=26.05803"));
    }
}
