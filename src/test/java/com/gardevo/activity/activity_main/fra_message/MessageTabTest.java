/*
 * Tests the message tab that appears after login, with messages pushed through ImServer before
 * logging in. It checks chat order, unread counts, pinning and deleting a row by swiping it,
 * marking a chat read when it is opened, and how an @ mention shows in a preview. The h1200dp
 * qualifier gives a tall screen, so the rows read by index are laid out. swiped() replays a left
 * swipe as raw touch events.
 */
package com.gardevo.activity.activity_main.fra_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_chat_new.ChatSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import pjim.ImServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MessageTabTest {
    @Test
    public void messageTabListsChatsWithUnreadPinsDeletesAndOpensOne() {
        ImServer.get().sendText(1002, 1001, 1, "hi from bob");
        ImServer.get().sendText(1002, 1001, 1, "are you there");
        ImServer.get().sendText(1003, 5001, 2, "group hello");
        AppDriver app = ChatSteps.logIn();
        // the tab polls the sessions for a while after it shows
        app.settle(Duration.ofSeconds(40));
        // The test reads texts in display order and compares their positions.
        List<String> tab = app.texts();
        // newest first, with the last message and the unread count; the notices' counts on top
        assertTrue(tab.toString(), tab.indexOf("Engineering Team") < tab.indexOf("Bob Li"));
        // The unread count comes two texts after the chat's last message. It is "2" for the two
        // messages from user 1002.
        assertEquals("2", tab.get(tab.indexOf("are you there") + 2));
        assertTrue(tab.contains("Notifications"));

        RecyclerView list = app.current().findViewById(R.id.layoutRecycler);
        // The second attached row is swiped to show its buttons, and its pin button is tapped.
        // Afterwards the direct chat must sort above the group.
        app.tap(swiped(app, list.getChildAt(1)).findViewById(R.id.setTop));
        tab = app.texts();
        assertTrue(tab.toString(), tab.indexOf("Bob Li") < tab.indexOf("Engineering Team"));

        Activity chat = app.clickText("are you there");
        assertTrue(chat instanceof ActivityChatNew);
        assertTrue(app.texts().contains("hi from bob"));
        chat.onBackPressed();
        app.settle();
        tab = app.texts();
        // Once the chat has been opened, no "2" is left anywhere on the tab.
        assertFalse("read on opening: " + tab, tab.contains("2"));

        // After the pin reorder, the second row is the group chat. Deleting that row removes its
        // preview.
        app.tap(swiped(app, list.getChildAt(1)).findViewById(R.id.delete));
        assertFalse(app.texts().contains("group hello"));
    }

    @Test
    public void previewShowsAnAtAsTheChatHistoryDoes() {
        // The bracketed marker names user 1001. The preview must show it as "@" followed by that
        // user's display name, as the chat history does.
        ImServer.get().sendText(1002, 5001, 2, "[#@1001@@#] lunch?");
        AppDriver app = ChatSteps.logIn();
        app.settle(Duration.ofSeconds(20));
        assertTrue(app.texts().toString(), app.texts().contains("@Alice Wang lunch?"));
    }

    /** Swipes the row to the left, as a finger does, so its buttons show. */
    private static View swiped(AppDriver app, View row) {
        // All events share one down time and run along the row's middle. x moves from 340 to 20,
        // leftwards, and the 300 ms settle lets the row finish sliding.
        long down = SystemClock.uptimeMillis();
        int y = row.getHeight() / 2;
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 340}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_UP, 20}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), step[0], step[1], y, 0));
        }
        app.settle(Duration.ofMillis(300));
        return row;
    }
}
