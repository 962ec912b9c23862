/*
 * Test that a chat applies stored look settings and handles a message that arrives while it is
 * open. After login and before the chat opens, it writes a background picture for this chat, a
 * bubble style flag and a font scale through PreferencesUtil. It then checks the opened chat's
 * views against those settings. Finally it has 1002 send a message that must appear at once with
 * an unread count of 0.
 */
package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.util_ysy.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import pjim.ImServer;

@RunWith(RobolectricTestRunner.class)
public class ChatReceiveTest {
    @Test
    public void receivesWhileOpenAndSendsReadReceiptsInTheChosenLook() throws Exception {
        ImServer.get().sendText(1002, 1001, 1, "hi from bob");
        AppDriver app = ChatSteps.logIn();

        // what the settings screens keep: this chat's background, white bubbles, larger text
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beach.png");
        // An 8 by 8 PNG in the app's files dir serves as the picture; its path is stored under a
        // key ending in the peer's id, 1002.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreferencesUtil.setStringAttr("bg_chat1002", picture.getPath());
        PreferencesUtil.setBooleanAttr("GaryChatBackgoundStyle", false);
        // With scale 1.5, a txt_14 that resolves to 14 px must give text of 21 px, within 0.5.
        PreferencesUtil.setFloatAttr("FontScale", 1.5f);

        app.clickText("hi from bob");
        ImageView background = app.current().findViewById(R.id.bg_imageView_history);
        // With a background picture set, its view is drawn at alpha 0.7.
        assertEquals(0.7f, background.getAlpha(), 0.001f);
        assertEquals(app.current().getColor(R.color.bg_content_item),
                ((ColorDrawable) app.current().findViewById(R.id.chat_bg).getBackground()).getColor());
        TextView text = ChatSteps.row(app, 0).findViewById(R.id.historyText);
        assertEquals(app.current().getResources().getDimension(R.dimen.txt_14) * 1.5f, text.getTextSize(), 0.5f);
        TextView time = ChatSteps.row(app, 0).findViewById(R.id.messageTime);
        assertEquals(app.current().getColor(R.color.text_time), time.getCurrentTextColor());

        // Sent while the chat is open; after settle the text must be shown and the server's copy
        // must have unread_num 0.
        ImServer.get().send(1002, 1001, 1, ImServer.TEXT, "please confirm", 1);
        app.settle();
        assertTrue(app.texts().contains("please confirm"));
        assertEquals(0, ChatSteps.last(1002, 1001, 1).unread_num);
    }
}
