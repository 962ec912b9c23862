/*
 * Test of chat paging. Thirty messages are seeded, the chat first shows the newest 20, and
 * scrolling to the top loads the other 10. Opening the chat through startChat aimed at m3 must
 * load older pages until m3 is among the rows.
 */
package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pjim.ImServer;

@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {
    @Test
    public void chatShowsHistoryAndLoadsOlderPages() {
        for (int i = 1; i <= 30; i++) {
            ImServer.get().sendText(1002, 1001, 1, "m" + i);
        }
        AppDriver app = ChatSteps.logIn();
        app.clickText("m30");
        // One page is 20 rows, m11 to m30.
        assertEquals(20, ChatSteps.rows(app));
        RecyclerView rv = app.current().findViewById(R.id.recyclerHistory);
        rv.smoothScrollToPosition(0);
        app.settle();
        assertEquals(30, ChatSteps.rows(app));

        // a search hit opens the chat at the message, loading older pages until it is there
        app.current().finish();
        app.settle();
        // The last argument names the message to show; m3 sits in the older page, so all 30 rows
        // end up loaded.
        ActivityChatNew.startChat(app.current(), 1002, 1, "m3");
        app.settle();
        rv = app.current().findViewById(R.id.recyclerHistory);
        assertEquals(30, ChatSteps.rows(app));
        assertTrue(app.texts().toString(), app.texts().contains("m3"));
    }
}
