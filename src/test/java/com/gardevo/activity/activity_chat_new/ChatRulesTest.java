/*
 * Checks the group chat's sending and display rules as alice in group 5001, where carol (1003)
 * writes and bob's (1002) copy of the history on the IM server stands in for what the group
 * received. It covers five cases: a blank send, a send refused while alice is muted and resent
 * once unmuted, a recall refused after the time limit, a custom type the app does not know, and a
 * recall by the sender. The steps build on each other, so history rows 0 to 3 are, in order,
 * "group hello", "muted words", the unknown custom message and "typo"; reordering the steps shifts
 * every row index used below.
 */
package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import pjim.ImServer;

@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {
    @Test
    public void emptyTextIsNotSentAndARefusedSendCanBeResent() {
        // Carol writes before login so the group's row on the Messages tab shows this text. The
        // last argument is 2 for the group here and 1 for a one-to-one chat in every call in these
        // tests.
        ImServer.get().sendText(1003, 5001, 2, "group hello");
        AppDriver app = ChatSteps.logIn();
        app.clickText("group hello");
        // Three spaces only: the unchanged last message in bob's history shows that nothing
        // reached the server.
        app.type(R.id.editEmojicon, "   ");
        app.click(R.id.send);
        assertEquals("group hello", ChatSteps.last(1002, 5001, 2).content);

        // Mutes alice (1001) in group 5001 on the IM server, so her next send is refused there.
        ImServer.get().muteMembers(1001, 5001, Collections.singletonList(1001), true);
        app.type(R.id.editEmojicon, "muted words");
        app.click(R.id.send);
        // The refused send does not reach bob's history, yet it keeps a row of its own in alice's
        // list, which the error icon below marks.
        assertEquals("group hello", ChatSteps.last(1002, 5001, 2).content);
        RecyclerView rv = app.current().findViewById(R.id.recyclerHistory);
        // The refused message is the newest row; scrolling and settling first is needed because
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        int lastRow = rv.getAdapter().getItemCount() - 1;
        rv.scrollToPosition(lastRow);
        app.settle();
        View row = rv.findViewHolderForAdapterPosition(lastRow).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.sendMsgErr).getVisibility());

        // Unmute before resending, or the resend would be refused as well.
        ImServer.get().muteMembers(1001, 5001, Collections.singletonList(1001), false);
        app.tap(row.findViewById(R.id.sendMsgErr));
        app.clickInPopup(app.current().getString(R.string.resend_msg));
        assertEquals("muted words", ChatSteps.last(1002, 5001, 2).content);
        // Two rows, "group hello" and "muted words": the resend reuses the failed row instead of
        // adding a third.
        assertEquals(2, ChatSteps.rows(app));

        // recall after the time limit: the menu still offered it, the server refuses and the
        // app shows the server's reason; the message stays
        ImServer.get().passTime(Duration.ofMinutes(4).toMillis());
        // Row 1 is the resent "muted words", now older than the four minutes just passed on the
        // server's clock.
        ChatSteps.longPress(app, 1);
        ChatSteps.menu(app, app.current().getString(R.string.rebackMsg));
        // The toast shows the server's reason word for word, leading space included.
        assertEquals(" too late to recall this message", ShadowToast.getTextOfLatestToast());
        assertEquals(ImServer.TEXT, ChatSteps.last(1002, 5001, 2).msgType);
        assertTrue(app.texts().contains("muted words"));

        // a message shows by its type: a custom type the app does not know shows its raw text,
        // and one its sender recalls becomes a line in the middle naming them
        String unknown = "{\"type\":\"99\",\"content\":\"poll\"}";
        // Custom type "99" is not one the app renders, so row 2 should show the JSON exactly as
        // sent.
        ImServer.get().send(1003, 5001, 2, ImServer.CUSTOM, unknown);
        // sendText returns the message's id, which the recall below needs.
        String typo = ImServer.get().sendText(1003, 5001, 2, "typo");
        app.settle();
        // The failure message lists the row's texts to show what was rendered instead.
        assertTrue(ChatSteps.rowTexts(app, 2).toString(), ChatSteps.rowTexts(app, 2).contains(unknown));
        assertTrue(ChatSteps.rowTexts(app, 3).contains("typo"));
        // Carol (1003), the sender, recalls her own message, which sits in row 3.
        ImServer.get().recall(1003, typo);
        app.settle();
        List<String> recalled = ChatSteps.rowTexts(app, 3);
        assertTrue(recalled.toString(), recalled.contains("\"Carol Zhang\" recalled a message") && !recalled.contains("typo"));
    }
}
