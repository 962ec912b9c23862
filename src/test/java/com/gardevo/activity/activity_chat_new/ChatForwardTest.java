/*
 * Tests three ways to forward from a chat's message menu, all ending at the share screen through
 * toCarol. The first sends one message, the second sends a multi-selection as separate messages,
 * and the third merges a multi-selection into one CUSTOM message. Before login 1003 sends one
 * message, giving 1001 a chat with 1003, and 1002 sends two. Each check reads the 1001–1003
 * history.
 */
package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_sharemsg_chat_info.ActivityShareMsgChatInfo;
import com.taldalia.sdk.msg.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pjim.ImServer;

/** Forwarding from the message menu: one message, several one by one, several merged into a record. */
@RunWith(RobolectricTestRunner.class)
public class ChatForwardTest {
    /**
     * Requires the share screen on top, picks the target by its label and confirms with the
     * changeSend button. It is used after every forward.
     */
    private static void toCarol(AppDriver app) {
        assertTrue(String.valueOf(app.current()), app.current() instanceof ActivityShare);
        app.clickText("Carol Zhang");
        app.clickDialogText(app.current().getString(R.string.changeSend));
    }

    /**
     * Ticks a row's checkbox in multi-select mode; row 0 is already selected by the long press
     * that opened the menu.
     */
    private static void tick(AppDriver app, int row) {
        app.tap(ChatSteps.row(app, row).findViewById(R.id.checkBox));
    }

    @Test
    public void forwardsOneSeveralAndMerged() {
        ImServer.get().sendText(1003, 1001, 1, "hello alice");
        ImServer.get().sendText(1002, 1001, 1, "meet at 3");
        ImServer.get().sendText(1002, 1001, 1, "room 5");
        AppDriver app = ChatSteps.logIn();
        app.clickText("room 5");

        // Row 0 is the first of 1002's two messages.
        ChatSteps.longPress(app, 0);
        ChatSteps.menu(app, app.current().getString(R.string.changeSend));
        toCarol(app);
        MsgInfo one = ChatSteps.last(1001, 1003, 1);
        assertEquals("meet at 3", one.content);

        // multi-select both, forwarded one by one
        ChatSteps.longPress(app, 0);
        ChatSteps.menu(app, app.current().getString(R.string.moreSelect));
        tick(app, 1);
        app.click(R.id.moreSelectToOther);
        app.clickInPopup(app.current().getString(R.string.forward_one_by_one));
        toCarol(app);
        List<MsgInfo> carol = ImServer.get().history(1001, 1003, 1);
        // The history holds 1003's hello, the single forward and the two new forwards, 4 in all,
        // with the last two in row order.
        assertEquals(4, carol.size());
        assertEquals("meet at 3", carol.get(2).content);
        assertEquals("room 5", carol.get(3).content);

        // and merged into one record
        ChatSteps.longPress(app, 0);
        ChatSteps.menu(app, app.current().getString(R.string.moreSelect));
        tick(app, 1);
        app.click(R.id.moreSelectToOther);
        app.clickInPopup(app.current().getString(R.string.forward_merged));
        toCarol(app);
        MsgInfo merged = ChatSteps.last(1001, 1003, 1);
        assertEquals(ImServer.CUSTOM, merged.msgType);
        // The merged record is a CUSTOM message whose JSON starts with type 25 and holds each line
        // as sender:text, joined by an escaped newline.
        assertTrue(merged.content, merged.content.startsWith("{\"type\":\"25\"")
                && merged.content.contains("Bob Li:meet at 3\\nBob Li:room 5"));

        // in the chat with Carol the record shows by its title and opens the messages it holds
        app.back();
        app.clickText("Carol Zhang");
        assertTrue(app.texts().toString(), app.texts().contains("Bob Li: Alice Wang"));
        // The record shows by a title naming both sides of the chat, and it opens
        // ActivityShareMsgChatInfo listing the messages it holds.
        assertTrue(app.clickText("Bob Li: Alice Wang") instanceof ActivityShareMsgChatInfo);
        assertTrue(app.texts().toString(), app.texts().contains("room 5"));
    }
}
