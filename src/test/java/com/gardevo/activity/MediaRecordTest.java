/*
 * Drives a forwarded chat record from opening it to saving its media. The helper msg builds
 * Carol's MsgInfo entries, and record wraps them into the type "25" JSON that ImServer delivers as
 * one CUSTOM message. The test puts a picture and a clip into the server's StandInStore before any
 * message refers to their paths. It queues the record and a trailing text before ChatSteps.logIn,
 * so the chat is already populated when alice opens it. The helper rowWith finds a record row by a
 * view it contains, which works without knowing the row's position.
 */
package com.gardevo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.ActivityPlayVideo;
import com.gardevo.activity.activity_chat_new.ChatSteps;
import com.gardevo.activity.activity_sharemsg_chat_info.ActivityShareMsgChatInfo;
import com.gardevo.activity.activity_show_photo.ActivityPhotoView;
import com.gardevo.standin.StandInStore;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.google.gson.Gson;
import com.taldalia.sdk.msg.MsgInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import pjim.ImServer;

/** A forwarded chat record that bob sends: open it, copy and collect a message, view its picture. */
@RunWith(RobolectricTestRunner.class)
public class MediaRecordTest {

    /**
     * Each message goes in as a Gson JSON string rather than a nested object, so content is an
     * array of strings. The info block supplies the title that the bubble later shows in fileName.
     */
    private static String record(MsgInfo... msgs) throws Exception {
        JSONArray content = new JSONArray();
        for (MsgInfo m : msgs) {
            content.put(new Gson().toJson(m));
        }
        JSONObject info = new JSONObject().put("title", "Carol and Bob's chat").put("content", "Carol Zhang:Ship on Friday");
        return new JSONObject().put("type", "25").put("content", content).put("info", info).toString();
    }

    /**
     * The msgId is "r" plus the type, so the text, image and video entries each get a distinct id.
     * Every entry reads as sent by 1003 to 1002, and the timestamp is the current milliseconds
     * times 1000.
     */
    private static MsgInfo msg(int type, String content) {
        MsgInfo m = new MsgInfo();
        m.msgId = "r" + type;
        m.msgType = type;
        m.content = content;
        m.senderId = 1003;
        m.senderName = "Carol Zhang";
        m.receiverId = 1002;
        m.receiverRole = 1;
        m.timestamp = System.currentTimeMillis() * 1000;
        return m;
    }

    @Test
    public void opensAForwardedRecordCopiesCollectsAndViewsItsPicture() throws Exception {
        AppDriver app = new AppDriver();
        StandInStore store = app.server().getStore();
        byte[] png = MediaViewTest.png(40, 40);
        StandInStore.StoredFile photo = store.putFile("pic", "board.png", png);
        byte[] mp4 = "....ftypmp42 a short clip".getBytes();
        StandInStore.StoredFile clip = store.putFile("/uploadfiles/im/imuser/video/", "demo.mp4", mp4);
        // The video entry reuses the picture's path as its snapshoot, so one stored file serves as
        // both the picture and the video's preview.
        MsgInfo video = msg(ImServer.VIDEO, "{\"video\":\"" + clip.path + "\",\"snapshoot\":\"" + photo.path + "\"}");
        video.duration = 5;
        ImServer.get().send(1002, 1001, 1, ImServer.CUSTOM,
                record(msg(ImServer.TEXT, "Ship on Friday"), msg(ImServer.IMAGE, photo.path), video));
        // This text follows the record, and clicking it in the chat list is how the test enters
        // the conversation.
        ImServer.get().sendText(1002, 1001, 1, "the record above");
        app = ChatSteps.logIn();
        app.clickText("the record above");

        // Row 0 is the record bubble because it was queued before the text.
        android.view.View bubble = ChatSteps.row(app, 0);
        assertEquals("Carol and Bob's chat", ((android.widget.TextView) bubble.findViewById(R.id.fileName)).getText().toString());
        assertTrue(app.tap(bubble.findViewById(R.id.subLayout)) instanceof ActivityShareMsgChatInfo);
        assertTrue(app.texts().toString(), app.texts().contains("Ship on Friday"));

        app.longClickText("Ship on Friday");
        app.clickInPopup(app.current().getString(R.string.copy));
        ClipboardManager board = (ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Ship on Friday", board.getPrimaryClip().getItemAt(0).getText().toString());

        // Takes a baseline first, so the check below asks for exactly one new collect whatever
        // earlier steps stored.
        int collects = store.collects.size();
        app.longClickText("Ship on Friday");
        app.clickInPopup(app.current().getString(R.string.msgCollect));
        assertEquals("收藏完成", ShadowToast.getTextOfLatestToast());
        assertEquals(collects + 1, store.collects.size());
        assertEquals("Ship on Friday", store.collects.get(store.collects.size() - 1).content);

        // the record's picture, full screen, saved
        RecyclerView rows = app.current().findViewById(R.id.recyclerMsg);
        // Finds the image message by its magImage view rather than by index, then taps its content
        // to open the full-screen viewer.
        assertTrue(app.tap(rowWith(rows, R.id.magImage).findViewById(R.id.msgContent)) instanceof ActivityPhotoView);
        app.longTap(app.current().findViewById(R.id.photo_view));
        app.clickPopupItem("下载图片");
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
        // The download is saved under the last path segment of the stored path, inside
        // ToolFile.getImgRoot.
        String name = photo.path.substring(photo.path.lastIndexOf('/') + 1);
        assertArrayEquals(png, Files.readAllBytes(new File(ToolFile.getImgRoot(app.current()), name).toPath()));
        // The rows list was looked up before the viewer opened, so after going back it still
        // points at the record's messages.
        app.back();

        // the record's video: fetched, played, saved
        assertTrue(app.tap(rowWith(rows, R.id.imageVideo).findViewById(R.id.msgContent)) instanceof ActivityPlayVideo);
        // Tapping the video first writes it to ToolFile.exitDistory() under its own file name, and
        // the player is then pointed at that local file.
        File played = new File(ToolFile.exitDistory(), clip.path.substring(clip.path.lastIndexOf('/') + 1));
        assertArrayEquals(mp4, Files.readAllBytes(played.toPath()));
        VideoView player = app.current().findViewById(R.id.videoView);
        assertEquals(played.getAbsolutePath(), shadowOf(player).getVideoPath());
        app.click(R.id.btnDownFile);
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Only children currently attached to the RecyclerView are scanned, and the first match wins.
     * The thrown AssertionError carries the raw resource id.
     */
    private static android.view.View rowWith(RecyclerView rows, int id) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(id) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + id);
    }
}
