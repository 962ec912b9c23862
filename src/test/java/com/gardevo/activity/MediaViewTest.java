/*
 * Robolectric test of the chat image viewer. Three image messages are seeded, one of them pointing
 * at a path the store never received, and the viewer's ViewPager is paged to save one picture and
 * forward it to a chat and to a group. png builds test images whose bytes differ by size.
 * shownPage finds the pager child on screen, which the long presses need because a ViewPager also
 * holds neighbouring pages as children.
 */
package com.gardevo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_img.ActivityImageView;
import com.gardevo.activity.activity_chat_new.ChatSteps;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.standin.StandInStore;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.taldalia.sdk.msg.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import pjim.ImServer;

/** A chat's pictures in the viewer: page through them, save one, forward one. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewTest {

    /**
     * Encodes a blank RGB image of the given size as PNG; different sizes give different bytes, so
     * the test can tell which picture was saved.
     */
    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    /** The page of the viewer's pager that is on screen now. */
    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is on screen when its left edge equals currentItem times the pager width:
            // with a width of 1080 and item 1, the child whose left is 1080 is returned.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no child sits at that offset.
        throw new AssertionError("no page on screen");
    }

    @Test
    public void pagesThroughAChatsPicturesSavesOneAndForwardsIt() throws Exception {
        AppDriver app = new AppDriver();
        StandInStore store = app.server().getStore();
        byte[] second = png(50, 20);
        StandInStore.StoredFile one = store.putFile("pic", "one.png", png(30, 30));
        StandInStore.StoredFile two = store.putFile("pic", "two.png", second);
        ImServer.get().send(1002, 1001, 1, ImServer.IMAGE, one.path);
        ImServer.get().send(1002, 1001, 1, ImServer.IMAGE, two.path);
        // a picture whose file the server no longer has
        ImServer.get().send(1002, 1001, 1, ImServer.IMAGE, "/uploadfiles/im/imuser/pic/gone.png");
        // The text is sent last, so clicking it in the list opens the chat that holds all three
        // images.
        ImServer.get().sendText(1002, 1001, 1, "three pictures");
        app = ChatSteps.logIn();
        app.clickText("three pictures");

        // Row 0 is the first image. The viewer it opens pages through all three images of the chat
        // and starts at item 0.
        assertTrue(app.tap(ChatSteps.row(app, 0).findViewById(R.id.imageView)) instanceof ActivityImageView);
        ViewPager pager = app.current().findViewById(R.id.imagePager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // swipe to the third: its file is gone from the server, saving it fails
        pager.setCurrentItem(2);
        // Lets the page change settle before the click, since the download button acts on the
        // current item.
        ChatSteps.frame(app);
        app.click(R.id.btnDownFile);
        // Item 2 points at a path missing from the store, so its download fails.
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());

        // back to the second: save it
        pager.setCurrentItem(1);
        ChatSteps.frame(app);
        app.click(R.id.btnDownFile);
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
        // Saved under the last segment of the stored path, like the collected image.
        File saved = new File(ToolFile.exitDistory(), two.path.substring(two.path.lastIndexOf('/') + 1));
        assertArrayEquals(second, Files.readAllBytes(saved.toPath()));

        // long press: forward it to a recent chat
        app.longTap(shownPage(pager).findViewById(R.id.scImageView));
        assertTrue(app.clickPopupItem("发送给朋友") instanceof ActivityShare);
        app.clickText("Bob Li");
        // The confirm button in the dialog is matched by the changeSend string resource.
        app.clickDialogText(app.current().getString(R.string.changeSend));
        MsgInfo forwarded = ChatSteps.last(1001, 1002, 1);
        assertEquals(1001, forwarded.senderId);
        assertEquals(ImServer.IMAGE, forwarded.msgType);
        // The forward comes from 1001 and carries the same store path, and the viewer is back on
        // top afterwards.
        assertEquals(two.path, forwarded.content);
        assertTrue(app.current() instanceof ActivityImageView);

        // and to a group, picked from the share screen's group list
        app.longTap(shownPage(pager).findViewById(R.id.scImageView));
        app.clickPopupItem("发送给朋友");
        // Switches the share screen to its group list.
        app.clickText("Groups");
        app.clickText("Engineering Team");
        app.clickDialogText(app.current().getString(R.string.changeSend));
        List<MsgInfo> group = ImServer.get().history(1001, 5001, 2);
        // Group 5001, type 2, had no messages before, so its history holds exactly this forward.
        assertEquals(1, group.size());
        assertEquals(two.path, group.get(0).content);
        assertTrue(app.current() instanceof ActivityImageView);
    }
}
