/*
 * Test of group chat 5001, type 2, as seen by 1001. A sent message shows a read count that drops
 * as members read it, and the count opens the list behind it. Typing @ opens a member picker that
 * fills in a mention, and dissolving the group closes the chat.
 */
package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_at.ActivityAtUser;
import com.gardevo.activity.activity_msg_read_list.ActivityMsgReadList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import pjim.ImServer;

@RunWith(RobolectricTestRunner.class)
public class ChatReadListTest {
    @Test
    public void groupShowsWhoReadMyMessageAndAtPicksAMember() {
        ImServer.get().sendText(1003, 5001, 2, "group hello");
        AppDriver app = ChatSteps.logIn();
        app.clickText("group hello");
        app.type(R.id.editEmojicon, "for all");
        app.click(R.id.send);
        // Right after sending, the label carries 2; once 1002 marks the last message read through
        // setRead and the app settles, it carries 1.
        assertTrue(app.texts().contains("2人未读"));
        ImServer.get().setRead(1002, 5001, 2, Collections.singletonList(ChatSteps.last(1002, 5001, 2).msgId));
        app.settle();
        assertTrue(app.texts().contains("1人未读"));
        Activity readList = app.clickText("1人未读");
        assertTrue(readList instanceof ActivityMsgReadList);
        List<String> t = app.texts();
        // The list opened from the label names the member still counted, 1003.
        assertTrue(t.toString(), t.contains("Carol Zhang"));
        readList.onBackPressed();
        app.settle();

        ((EditText) app.current().findViewById(R.id.editEmojicon)).getText().append("@");
        // Appending @ straight to the input text opens ActivityAtUser, and settle returns the
        // activity on top.
        Activity at = app.settle();
        assertTrue(at instanceof ActivityAtUser);
        RecyclerView members = at.findViewById(R.id.member_recycler);
        assertEquals(3, members.getAdapter().getItemCount());
        app.tap(members.getChildAt(1));
        // The picker lists 3 members; tapping the second fills the input with the mention plus a
        // trailing space.
        assertEquals("@Bob Li ", ChatSteps.edit(app));

        // the chat follows its group: dissolved by its owner, it closes
        ImServer.get().dismissTribe(1001, 5001);
        // The owner, 1001, dissolves the group, and on the next settle the chat must no longer be
        // on top.
        app.settle();
        assertFalse(String.valueOf(app.current()), app.current() instanceof ActivityChatNew);
    }
}
