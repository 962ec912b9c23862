/*
 * Walks alice, and in one test carol, through the Contacts tab with AppDriver, checking both the
 * screens and the server's store. The tests cover browsing by organisation, person and group,
 * department members and the letter index, friend search and requests, and the person card's call,
 * remark, delete, recommend and chat actions. They also cover renaming the organisation and
 * sending a contact card in a chat. Every test logs in through contactsOf on the driver held in
 * the field, then moves by visible texts and view ids. clickInRow and holds find a RecyclerView
 * row by any text inside it, and several tests seed the store before logging in so that the
 * screens load that state.
 */
package com.gardevo.activity.activity_main.mail_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_click_group.ActivityGroupClick;
import com.gardevo.activity.activity_main.OrgRemarkActivity;
import com.gardevo.activity.activity_main.mail_list.org_manager.OrgManagerActivity;
import com.gardevo.activity.activity_main.mail_list.org_manager.OrgManagerInfoEditActivity;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.activity.apply_list.ActivityFriendApply;
import com.gardevo.activity.org_list_detail.ActivityOrgGroup;
import com.gardevo.activity.search_friedn.ActivitySearchFriend;
import com.gardevo.application.YsyApplication;
import com.gardevo.standin.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The Contacts tab and the screens it opens: contacts and organisations. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * JUnit makes a new instance for each test method, so every test runs with its own driver.
     */
    private final AppDriver app = new AppDriver();

    /** Logs in and opens the Contacts tab (the second main tab). */
    private Activity contactsOf(String account, String password) {
        // Returns the screen that clicking the Contacts menu item leaves current.
        app.logIn(account, password);
        return app.clickItem("Contacts");
    }

    /** Taps the view with this id inside the list row that shows text. */
    private void clickInRow(int listId, String text, int id) {
        // Only rows laid out as children are searched, so a row scrolled off screen is not found;
        // the failure message lists every text on screen to show what was there.
        RecyclerView list = app.current().findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (holds(row, text)) {
                app.tap(row.findViewById(id));
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\": " + app.texts());
    }

    /**
     * Depth-first check of every TextView in the tree for exact equality with the whole text, so a
     * trailing space in a displayed name must be part of the text asked for, as with "Bob Li "
     * below.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holds(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void browseByOrganisationPersonAndGroup() {
        contactsOf("alice", "alice123");
        List<String> byOrg = app.texts();
        assertTrue(byOrg.toString(), byOrg.containsAll(List.of("New friends", "Add friend or group",
                "Gardevo Demo Company", "Engineering", "Sales")));
        assertFalse(byOrg.toString(), byOrg.contains("Send")); // no chat button on the entry rows

        app.click(R.id.tabView2);
        List<String> byPerson = app.texts();
        // letter headers before each person, by pinyin of the name; no entry for oneself
        assertTrue(byPerson.toString(), byPerson.indexOf("b") < byPerson.indexOf("Bob Li")
                && byPerson.indexOf("c") < byPerson.indexOf("Carol Zhang"));
        assertFalse(byPerson.contains("Alice Wang"));

        app.click(R.id.tabView3);
        // The group tab shows a shortened group name and its member count as separate texts.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Engineering...", "(3)")));
    }

    @Test
    public void organisationListAndDepartmentMembers() {
        contactsOf("alice", "alice123");
        // nameView opens the list of the user's organisations over the tab.
        app.click(R.id.nameView);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("2 organisations", "Gardevo Demo Company", "Gardevo Labs")));
        // tapping the current organisation only closes the list
        clickInRow(R.id.orgList, "Gardevo Demo Company", R.id.nameRoot);
        assertEquals(View.GONE, app.current().findViewById(R.id.organizeListView).getVisibility());
        // Choosing the organisation already current hides organizeListView and sends nothing: no
        // request containing S20190719001 appears in the server's request log.
        assertFalse(app.server().getRequestLog().stream().anyMatch(s -> s.contains("S20190719001")));

        // Engineering opens ActivityOrgGroup; carol, who is not in that department, is missing,
        // and the text "Developer" appears among the rows.
        assertTrue(app.clickText("Engineering") instanceof ActivityOrgGroup);
        List<String> members = app.texts();
        assertTrue(members.toString(), members.contains("Bob Li") && members.contains("Alice Wang")
                && !members.contains("Carol Zhang"));
        assertTrue(members.contains("Developer"));

        // the index bar moves the list to the first member under the letter touched
        app.back();
        // Twelve extra members, Xu 0 to Xu 11 with ids 3000 to 3011, go into Bob's department and
        // root organisation, so the X section has rows for the index bar to jump to; they are
        // added after back(), and reopening Engineering loads them.
        StandInStore.User bob = app.server().getStore().user(1002);
        for (int i = 0; i < 12; i++) {
            StandInStore.User member = new StandInStore.User();
            member.id = 3000 + i;
            member.account = "xu" + i;
            member.name = "Xu " + i;
            member.dept = bob.dept;
            member.rootOrg = bob.rootOrg;
            member.orgDepts.put(bob.rootOrg, bob.dept);
            app.server().getStore().users.put(member.id, member);
        }
        app.clickText("Engineering");
        ViewGroup bar = app.current().findViewById(R.id.hintSideBar);
        View letters = bar.getChildAt(0); // the bar of letters; a hint view lies over it
        float x = letters.getWidth() / 2f;
        // The bar is split into 27 equal slots, "#" then A to Z, so slot index 24 is X; 24.5 / 27
        // of the height puts the touch in the middle of that slot, for example y = 490 on a
        // 540-pixel bar.
        float y = letters.getHeight() * (24 + 0.5f) / 27; // "#", then A to Z: X is the 25th
        // A down and then an up at the same point, as a finger would tap, and settle() lets the
        // list finish moving.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
        RecyclerView list = app.current().findViewById(R.id.racyclerview);
        // Once the list has moved to X, the first visible row is expected at adapter position 2.
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** With the message tab in the main menu, a member's row offers a chat with them. */
    @Test
    public void departmentMemberRowOpensAChat() {
        contactsOf("alice", "alice123");
        app.clickText("Engineering");
        // The loop taps send_message only in the row showing "Bob Li " with its trailing space; if
        // no laid-out row matches, nothing is tapped and the check below fails.
        RecyclerView members = app.current().findViewById(R.id.racyclerview);
        for (int i = 0; i < members.getChildCount(); i++) {
            if (holds(members.getChildAt(i), "Bob Li ")) {
                app.tap(members.getChildAt(i).findViewById(R.id.send_message));
                break;
            }
        }
        assertTrue(app.current() instanceof ActivityChatNew);
        // The chat screen gets Bob's user id, 1002, in its "id" extra.
        assertEquals(1002, app.current().getIntent().getIntExtra("id", 0));
        // the tap is kept as a chat event, not as a phone one
        assertTrue(YsyApplication.getApplication().getOprLog().getLog().contains("\"oprType\":\"contactsRightChatClick\""));
    }

    @Test
    public void searchPeopleAndSendAFriendRequest() {
        contactsOf("alice", "alice123");
        assertTrue(app.clickText("Add friend or group") instanceof ActivitySearchFriend);
        app.type(R.id.edit_text, "nobody here");
        app.click(R.id.btn_search);
        // An unmatched query shows searchEmpty; isShown also requires every parent to be visible.
        assertTrue(app.current().findViewById(R.id.searchEmpty).isShown());

        app.type(R.id.edit_text, "Carol");
        app.click(R.id.btn_search);
        app.clickText("Add friend");
        // Adding carol opens a dialog for the request's message, and Confirm sends it.
        app.typeInDialog(R.id.edit_code, "Alice from Engineering");
        app.clickText("Confirm");
        assertEquals("Request sent", ShadowToast.getTextOfLatestToast());
        // The last apply from 1001 to 1003 in the store is kept; it must carry the typed message
        // and status "0", with no friendship made yet.
        StandInStore.Apply sent = null;
        for (StandInStore.Apply a : app.server().getStore().applies) {
            if (a.reqUserId == 1001 && a.toUserId == 1003) {
                sent = a;
            }
        }
        assertEquals("Alice from Engineering", sent.content);
        assertEquals("0", sent.status);
        assertFalse(app.server().getStore().areFriends(1001, 1003));
    }

    @Test
    public void acceptAndRefuseNewFriends() {
        StandInStore store = app.server().getStore();
        // Two applies to carol are seeded before she logs in, so the New friends list loads both;
        // the one from alice is held to check its status later.
        store.addApply("1", 1002, 1003, 0, "Bob here");
        StandInStore.Apply fromAlice = store.addApply("1", 1001, 1003, 0, "Alice here");
        contactsOf("carol", "carol123");
        assertTrue(app.clickText("New friends") instanceof ActivityFriendApply);
        assertTrue(app.texts().containsAll(List.of("Bob Li", "Bob here", "Alice Wang", "Alice here")));

        // Accepting Bob's row makes Bob and carol friends in the store.
        clickInRow(R.id.rv_userList_order_friend, "Bob Li", R.id.btn_sure);
        assertEquals("Accepted", ShadowToast.getTextOfLatestToast());
        assertTrue(store.areFriends(1002, 1003));

        // Refusing alice's row makes no friendship and turns her apply's status to "2".
        clickInRow(R.id.rv_userList_order_friend, "Alice Wang", R.id.btn_cancel);
        assertEquals("Rejected", ShadowToast.getTextOfLatestToast());
        assertFalse(store.areFriends(1001, 1003));
        // the refused request stays, refused; on the list again it shows handled
        assertEquals("2", fromAlice.status);
        // Leaving and reopening the list reloads it; the text after the request's message in that
        // row must read "Handled".
        app.back();
        app.clickText("New friends");
        List<String> texts = app.texts();
        assertEquals(texts.toString(), "Handled", texts.get(texts.indexOf("Alice here") + 1));
    }

    @Test
    public void personCardRemarkDeleteRecommendAndChat() {
        contactsOf("alice", "alice123");
        app.click(R.id.tabView2);
        assertTrue(app.clickText("Bob Li ") instanceof ActivityAttributeCardFriend);
        // The card shows Bob's name, phone number and email as separate texts.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Bob Li", "13800000002", "bob@example.com")));

        // call Bob: the sheet shows his number, and tapping it dials
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // CALL_PHONE is granted beforehand; after the number is tapped in the sheet, the last
        // entry of app.outside() is an intent whose data is the tel: URI.
        app.click(R.id.call_phone);
        app.clickText("13800000002");
        assertEquals("tel:13800000002", app.outside().get(app.outside().size() - 1).getDataString());

        app.click(R.id.friend_set);
        app.clickPopupItem("Set remark");
        // A remark of two spaces gets the "Enter a remark" toast; the dialog is then filled with
        // "Bobby", which the store keeps as alice's remark for bob.
        app.typeInDialog(R.id.edit_remark, "  ");
        app.clickText("Confirm");
        assertEquals("Enter a remark", ShadowToast.getTextOfLatestToast());
        app.typeInDialog(R.id.edit_remark, "Bobby");
        app.clickText("Confirm");
        assertEquals("Bobby", app.server().getStore().note(1001, 1002).remarkName);

        // Delete in the popup, then Delete again to confirm, ends the friendship in the store and
        // closes the card.
        app.click(R.id.friend_set);
        app.clickPopupItem("Delete");
        app.clickText("Delete");
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(app.server().getStore().areFriends(1001, 1002));

        // the card closed and Bob left the list; on Carol's card: recommend her, then chat
        assertTrue(app.clickText("Carol Zhang ") instanceof ActivityAttributeCardFriend);
        // Recommend opens ActivityShare; back returns to Carol's card, whose chat button opens
        // ActivityChatNew.
        app.click(R.id.friend_set);
        assertTrue(app.clickPopupItem("Recommend to a friend") instanceof ActivityShare);
        app.back();
        assertTrue(app.click(R.id.chat) instanceof ActivityChatNew);
    }

    @Test
    public void recommendACardToOneOfMyGroupsOfACategory() {
        contactsOf("alice", "alice123");
        app.click(R.id.tabView2);
        app.clickText("Carol Zhang ");
        app.click(R.id.friend_set);
        app.clickPopupItem("Recommend to a friend");
        // the share screen: my friends, then one row per group category; a category lists my groups of it
        assertTrue(app.clickText("Groups") instanceof ActivityGroupClick);
        assertTrue(app.texts().toString(), app.texts().contains("Engineering Team"));
        app.clickText("Engineering Team");
        // The confirm button may read either Share or Forward, so the test taps whichever label
        // the screen shows.
        app.clickText(app.texts().contains("Share") ? "Share" : "Forward");
        assertTrue(app.current().toString(), app.current() instanceof ActivityAttributeCardFriend);
        // The last message in pjim.ImServer's history for the arguments 1001, 5001 and 2 must
        // contain Carol's name, the card just shared.
        List<com.taldalia.sdk.msg.MsgInfo> sent = pjim.ImServer.get().history(1001, 5001, 2);
        assertTrue(sent.get(sent.size() - 1).content.contains("Carol Zhang"));
    }

    @Test
    public void renameTheOrganisationAndOpenItsManagement() {
        contactsOf("alice", "alice123");
        app.click(R.id.nameView);
        // The company row's markView opens OrgRemarkActivity for its short name.
        clickInRow(R.id.orgList, "Gardevo Demo Company", R.id.markView);
        assertTrue(app.current() instanceof OrgRemarkActivity);
        app.click(R.id.reset);
        // After reset the complete button is disabled, so no empty short name can be sent; typing
        // "GDC" lets complete go through.
        assertFalse(app.current().findViewById(R.id.complete).isEnabled());
        app.type(R.id.edit, "GDC");
        app.click(R.id.complete);
        assertEquals("Changed", ShadowToast.getTextOfLatestToast());
        // The store's orgShortName and the tab's nameView both show the new short name.
        assertEquals("GDC", app.server().getStore().orgShortName);
        assertEquals("GDC", ((android.widget.TextView) app.current().findViewById(R.id.nameView)).getText().toString());

        // the company row's manage entry (alice is the organisation's admin)
        assertTrue(app.clickText("Manage") instanceof OrgManagerActivity);
        // its header leads to the organisation's edit screen
        assertTrue(app.click(R.id.org_info_view) instanceof OrgManagerInfoEditActivity);
        // the name row asks for the new name in a dialog and shows the confirmed one
        app.click(R.id.org_name_view);
        // The new name is typed into the dialog's edit field, and its sure button confirms it; the
        // screen's org_name row then shows that name.
        app.typeInDialog(R.id.edit, "Gardevo Ltd");
        app.clickInDialog(R.id.sure);
        assertEquals("Gardevo Ltd", ((android.widget.TextView) app.current().findViewById(R.id.org_name)).getText().toString());
    }

    @Test
    public void searchAndRequestRules() {
        // Bob is made alice's friend before login, so the search result treats him as one.
        app.server().getStore().befriend(1001, 1002);
        contactsOf("alice", "alice123");
        app.clickText("Add friend or group");

        // joining a group one is already in is refused by the server
        app.click(R.id.searchTeam);
        // searchTeam switches the search to groups; Confirm with an empty code only gets a toast,
        // and a second try with a code reaches the server, which refuses because alice is already
        // in Engineering.
        app.type(R.id.edit_text, "Engineering");
        app.click(R.id.btn_search);
        app.clickText("Add friend");
        app.clickText("Confirm");
        assertEquals("Please enter the verification code", ShadowToast.getTextOfLatestToast());
        app.clickText("Add friend");
        app.typeInDialog(R.id.edit_code, "let me in");
        app.clickText("Confirm");
        assertEquals("Already a member of this group", ShadowToast.getTextOfLatestToast());

        // a friend is not asked again: the result opens the chat with them
        app.click(R.id.searchFreind);
        // For a friend, Add friend opens the chat instead, and no apply from 1001 to 1002 is
        // stored.
        app.type(R.id.edit_text, "Bob");
        app.click(R.id.btn_search);
        assertTrue(app.clickText("Add friend") instanceof ActivityChatNew);
        assertFalse(app.server().getStore().applies.stream().anyMatch(a -> a.reqUserId == 1001 && a.toUserId == 1002));
    }

    @Test
    public void pickAContactCardToSendInAChat() {
        // The friendship is made first, so Bob's card offers the chat button.
        app.server().getStore().befriend(1001, 1002);
        contactsOf("alice", "alice123");
        app.click(R.id.tabView2);
        app.clickText("Bob Li ");
        assertTrue(app.click(R.id.chat) instanceof ActivityChatNew);
        app.click(R.id.input_plus);
        // the plus panel's first page: album, camera, file, location, contact card
        GridView actions = app.current().findViewById(R.id.gridView);
        // clickItem with index 4 picks the fifth cell of the grid, the contact card, and returns
        // the picker screen.
        Activity picker = app.clickItem(actions, 4);
        // organisations first, then friends under letter headers
        RecyclerView choices = picker.findViewById(R.id.rv_userList);
        // The list is scrolled to its last row and settled, so the friend rows placed after the
        // organisations are laid out before clickText looks for Bob.
        choices.scrollToPosition(choices.getAdapter().getItemCount() - 1);
        app.settle();
        assertTrue(picker instanceof com.gardevo.activity.add_chose.ActivityAddChose);
        assertTrue(app.clickText("Bob Li") instanceof ActivityChatNew);
        // The last message in the history for the arguments 1001, 1002 and 1 must contain Bob's
        // name, the card just sent.
        java.util.List<com.taldalia.sdk.msg.MsgInfo> sent = pjim.ImServer.get().history(1001, 1002, 1);
        assertTrue(sent.get(sent.size() - 1).content.contains("Bob Li"));
    }
}
