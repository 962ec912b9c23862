/*
 * Test of the long-press menu in a one-to-one chat. The logged-in account sends a message and
 * recalls it, then deletes the received message, and the server history is checked after each
 * step.
 */
package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.taldalia.sdk.msg.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pjim.ImServer;

/** The long-press menu of a message: recall my own, delete another's. */
@RunWith(RobolectricTestRunner.class)
public class ChatActionsTest {
    @Test
    public void recallsMyMessageAndDeletesAnother() {
        ImServer.get().sendText(1002, 1001, 1, "hi from bob");
        AppDriver app = ChatSteps.logIn();
        app.clickText("hi from bob");
        app.type(R.id.editEmojicon, "oops");
        app.click(R.id.send);
        // Reads the sent message back from the server to confirm it arrived.
        MsgInfo sent = ChatSteps.last(1002, 1001, 1);
        assertEquals("oops", sent.content);

        // Row 1 is the sent message, below the received one at row 0.
        ChatSteps.longPress(app, 1);
        app.clickInPopup(app.current().getString(R.string.rebackMsg));
        assertEquals(ImServer.RECALLED, ChatSteps.last(1002, 1001, 1).msgType);
        assertFalse(app.texts().contains("oops"));

        ChatSteps.longPress(app, 0);
        app.clickInPopup(app.current().getString(R.string.delete));
        assertFalse(app.texts().contains("hi from bob"));
        // The recalled message stays in 1001's history as RECALLED, while the deleted one is gone
        // from it, leaving 1 entry.
        assertEquals(1, ImServer.get().history(1001, 1002, 1).size());
    }
}
