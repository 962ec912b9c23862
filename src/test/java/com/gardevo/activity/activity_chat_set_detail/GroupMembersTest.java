package com.gardevo.activity.activity_chat_set_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.AddMemberActivity;
import com.gardevo.activity.DeleteMemberActivity;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.contactslist.ActivityAddFriendOrGroup;
import com.gardevo.activity.create_group.CreatGroupActivity;
import com.gardevo.activity.invite.ActivityInvite;
import com.gardevo.standin.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import pjim.ImServer;

/** The owner's member actions in a group's settings: add, remove, hand over, dissolve, invite. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void ownerAddsRemovesHandsOverDissolvesAndInvites() {
        StandInStore store = app.server().getStore();
        // Three separate groups, so dissolving and inviting do not disturb the group whose
        // ownership moves.
        int team = GroupChats.newGroup(app, "Members", Arrays.asList(1002));
        int other = GroupChats.newGroup(app, "Dissolving", Arrays.asList(1002, 1003));
        int inviting = GroupChats.newGroup(app, "Inviting", Arrays.asList(1003));
        // Bob's message is the text that opens this group's chat from the Messages tab.
        ImServer.get().sendText(1002, team, 2, "hello all");
        app.logIn("alice", "alice123");
        GroupChats.openSettings(app, "hello all");

        // add: the grid's "+" (alice, bob, "+", "-") picks from contacts, members hidden; nobody
        // picked is refused
        assertTrue(GroupChats.tapGridCell(app, 2) instanceof CreatGroupActivity);
        app.click(R.id.creat_group_creat);
        // Creating with nobody picked is refused, and the member count stays at 2 (alice and bob).
        assertEquals("Please select users", ShadowToast.getTextOfLatestToast());
        assertEquals(2, store.group(team).members.size());
        GroupChats.tapGridCell(app, 2);
        app.click(R.id.order_by_person_tab);
        // Bob is already a member, so the contact picker leaves him out.
        assertFalse(app.texts().contains("Bob Li"));
        app.clickText("Carol Zhang");
        // A successful add returns to the settings screen.
        assertTrue(app.click(R.id.creat_group_creat) instanceof ActivityAttributeCardGroup);
        assertNotNull(store.group(team).member(1003));
        assertTrue(ImServer.get().membersOf(team).contains(1003));
        assertTrue(app.texts().contains("Carol Zhang"));

        // remove: the grid's "-" lists the others (bob, carol)
        assertTrue(GroupChats.tapGridCell(app, 4) instanceof DeleteMemberActivity);
        // The removal list holds the others, bob then carol; viewId 0 taps the whole row, so row 1
        // picks carol.
        GroupChats.tapRow(app, R.id.member_recycler, 1, 0);
        app.click(R.id.confirm_delete);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertNull(store.group(team).member(1003));
        assertFalse(ImServer.get().membersOf(team).contains(1003));
        assertFalse(app.texts().contains("Carol Zhang"));

        // hand over: one pick is needed, then the settings close
        app.click(R.id.outTeam);
        assertTrue(app.clickPopupItem("Transfer group ownership") instanceof AddMemberActivity);
        // Confirming with no new owner picked is refused with a toast.
        app.click(R.id.title_right);
        app.clickText("Confirm");
        assertEquals("Please select the new group owner", ShadowToast.getTextOfLatestToast());
        // Row 0 is bob, the only member besides alice now.
        GroupChats.tapRow(app, R.id.member_recycler, 0, 0);
        app.click(R.id.title_right);
        app.clickText("Confirm");
        // Bob becomes owner and alice stays a member.
        assertEquals(1002, store.group(team).master);
        assertNotNull(store.group(team).member(1001));
        assertFalse(app.current() instanceof ActivityAttributeCardGroup);

        // dissolve another group from its settings
        for (int i = 0; i < 3 && !(app.current() instanceof ActivityMain); i++) {
            app.back();
        }
        ImServer.get().sendText(1002, other, 2, "last one"); // bob writes there now: its row comes first
        app.settle();
        GroupChats.openSettings(app, "last one");
        app.click(R.id.outTeam);
        app.clickPopupItem("Dissolve group");
        app.clickText("Confirm");
        // Dissolving removes the group from the store and from bob's groups on the IM server.
        assertNull(store.group(other));
        assertFalse(ImServer.get().tribesOf(1002).contains(other));
        assertFalse(app.current() instanceof ActivityAttributeCardGroup);

        // invite: the owner's add icon opens the invite screen, whose friend list (bob) refuses
        // nobody ticked
        for (int i = 0; i < 3 && !(app.current() instanceof ActivityMain); i++) {
            app.back();
        }
        // Carol writes in the third group so its row shows this text.
        ImServer.get().sendText(1003, inviting, 2, "who else?");
        app.settle();
        GroupChats.openSettings(app, "who else?");
        // The owner's add icon opens the add screen, and to_select_friend opens the invite list
        // from there.
        assertTrue(app.click(R.id.addTeamUser) instanceof ActivityAddFriendOrGroup);
        assertTrue(app.click(R.id.to_select_friend) instanceof ActivityInvite);
        // Inviting with nobody ticked is refused.
        app.click(R.id.title_right);
        assertEquals("Please select the users to invite", ShadowToast.getTextOfLatestToast());
        app.clickText("Bob Li");
        // A successful invite returns to the add screen.
        assertTrue(app.click(R.id.title_right) instanceof ActivityAddFriendOrGroup);
        // Bob joins the group in both the store and the IM server.
        assertNotNull(store.group(inviting).member(1002));
        assertTrue(ImServer.get().membersOf(inviting).contains(1002));
    }
}
