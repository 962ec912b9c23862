package com.gardevo.activity.activity_chat_set_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.create_group.CreatGroupActivity;
import com.gardevo.standin.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pjim.ImServer;

/** 1:1 chat settings, from the chat's settings button. */
@RunWith(RobolectricTestRunner.class)
public class FriendSetTest {
    @Test
    public void pinMuteClearAndStartAGroupChatFromAFriendChat() {
        ImServer.get().sendText(1002, 1001, 1, "Hello Alice");
        AppDriver app = new AppDriver();
        app.logIn("alice", "alice123");
        // clickText returns the screen the tap leads to, so the assertion checks that bob's row
        // opens the chat.
        assertTrue(app.clickText("Bob Li") instanceof ActivityChatNew);
        Activity screen = app.click(R.id.right_btn);
        System.out.println("friend set: " + screen + " " + app.texts());
        assertTrue(screen instanceof ActivityFriendSet);
        assertTrue(app.texts().contains("Bob Li"));

        // Reads the relation once; the asserts below read the same object after each click, so the
        // store must update it in place.
        StandInStore.Relation note = app.server().getStore().note(1001, 1002);
        app.click(R.id.user_set_top);
        assertEquals("1", note.topFlag);
        app.click(R.id.checkVoice);
        assertEquals("1", note.shielding);
        app.click(R.id.cleanChatHistory);
        // Clearing asks for confirmation first; the toast appears only after it.
        app.clickText("Confirm");
        assertEquals("删除完成", ShadowToast.getTextOfLatestToast());

        // Grid cell 1 starts a new group from this friend chat.
        assertTrue(GroupChats.tapGridCell(app, 1) instanceof CreatGroupActivity);
    }
}
