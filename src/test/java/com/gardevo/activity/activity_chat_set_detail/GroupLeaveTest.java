package com.gardevo.activity.activity_chat_set_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.gardevo.AppDriver;
import com.gardevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import pjim.ImServer;

/** A member who is not the owner: the owner's actions and a removed member's settings are refused; leaving. */
@RunWith(RobolectricTestRunner.class)
public class GroupLeaveTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void memberGetsNoOwnerActionsAndLeaves() {
        // Both groups are created with alice (1001) as owner, on both the store and the IM server.
        int id = GroupChats.newGroup(app, "Leaving", Arrays.asList(1002, 1003));
        int gone = GroupChats.newGroup(app, "Removed", Arrays.asList(1002, 1003));
        // Carol writes in each group, so each has a row bob can open by its text.
        ImServer.get().sendText(1003, gone, 2, "bye bob");
        ImServer.get().sendText(1003, id, 2, "hello all");
        app.logIn("bob", "bob123");

        // the owner removes bob while he looks at the settings: the server's refusal is shown
        assertTrue(GroupChats.openSettings(app, "bye bob") instanceof ActivityAttributeCardGroup);
        // The removal happens straight in the store, behind the open screen, so the next request
        // from it is the one refused.
        app.server().getStore().removeMember(app.server().getStore().group(gone), 1002);
        app.click(R.id.checkVoice);
        assertEquals("You are not a member of this group", ShadowToast.getTextOfLatestToast());
        // The checkbox is put back unchecked after the refusal.
        assertFalse(((CheckBox) app.current().findViewById(R.id.checkVoice)).isChecked());
        app.back();
        // Two backs leave the settings and then the chat.
        app.back();

        assertTrue(GroupChats.openSettings(app, "hello all") instanceof ActivityAttributeCardGroup);
        app.click(R.id.teamName);
        assertEquals("You have no permission to change this", ShadowToast.getTextOfLatestToast());
        app.click(R.id.cleanHistoryTalk);
        assertEquals("非群主无权限删除历史聊天记录", ShadowToast.getTextOfLatestToast());
        // With alice, bob and carol the grid reads alice, bob, carol, "+", "-".
        GroupChats.tapGridCell(app, 4); // "-"
        assertEquals("You have no permission", ShadowToast.getTextOfLatestToast());
        // A member who is not the owner is offered only leaving here, where the owner's button
        // opens a menu of transfer and dissolve.
        assertTrue(app.texts().contains("Leave this group"));

        app.click(R.id.outTeam);
        app.clickText("Confirm");
        // Leaving takes bob out of both the store and the IM server.
        assertNull(app.server().getStore().group(id).member(1002));
        assertFalse(ImServer.get().membersOf(id).contains(1002));
        assertFalse(app.current() instanceof ActivityAttributeCardGroup);
    }
}
