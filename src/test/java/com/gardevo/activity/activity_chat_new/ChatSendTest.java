/*
 * Checks alice's one-to-one chat with bob (1002): a sent text reaches bob's history and the screen
 * and empties the box, a draft survives leaving the chat, and tapping an emoji puts its name into
 * the box.
 */
package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.util_ysy.EmojiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pjim.ImServer;

@RunWith(RobolectricTestRunner.class)
public class ChatSendTest {
    @Test
    public void sendsTextKeepsTheDraftAndInsertsEmoji() {
        // Bob writes first so the chat has a row to open by his text.
        ImServer.get().sendText(1002, 1001, 1, "hi from bob");
        AppDriver app = ChatSteps.logIn();
        app.clickText("hi from bob");
        app.type(R.id.editEmojicon, "hello bob");
        app.click(R.id.send);
        assertEquals("hello bob", ChatSteps.last(1002, 1001, 1).content);
        assertTrue(app.texts().contains("hello bob"));
        // The box is emptied once the send succeeds.
        assertEquals("", ChatSteps.edit(app));

        app.type(R.id.editEmojicon, "unfinished");
        // Leaves with text still typed; the row now shows "hello bob" as its newest message, which
        // the next tap opens by.
        app.current().onBackPressed();
        app.settle();
        app.clickText("hello bob");
        assertEquals("unfinished", ChatSteps.edit(app));

        app.click(R.id.expression);
        GridView grid = app.current().findViewById(R.id.gridView);
        // Grid cell 0 inserts emojiName[0], the name of the first emoji, into the text box.
        app.clickItem(grid, 0);
        assertTrue(ChatSteps.edit(app), ChatSteps.edit(app).contains(EmojiUtil.emojiName[0]));
    }
}
