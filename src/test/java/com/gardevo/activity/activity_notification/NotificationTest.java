/*
 * Checks the message tab's notice entries against the server's store. Unread counts are recomputed
 * from the store and compared with the entry badges, the app-wide counters and the bottom menu's
 * badge. Each test sends notices, lets the app settle, then drives a list screen to search, open,
 * mark read or delete. As the assertions pair them, type "101" feeds the notification entry, "102"
 * the reminder entry and "103" the to-do entry.
 */
package com.gardevo.activity.activity_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.standin.StandInStore;
import com.gardevo.util_ysy.TooPoint;
import com.gardevo.util_ysy.config.ConfigAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** Notifications and to-dos, reached from the message tab's entries. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Each test starts a fresh driver and fails at once if login does not land on ActivityMain.
     */
    private static AppDriver logIn(String account, String password) {
        AppDriver app = new AppDriver();
        assertTrue(app.logIn(account, password) instanceof ActivityMain);
        return app;
    }

    /** Picks the row at this position of the popup menu that is open (the long-press menu). */
    private static long unread(StandInStore store, int user, String type) {
        // Counts the user's notices of one type that are not deleted and whose isRead is not "1";
        // a null isRead counts as unread.
        return store.notices.stream().filter(n -> n.userId == user && type.equals(n.type) && !n.deleted
                && !"1".equals(n.isRead)).count();
    }

    @Test
    public void notificationsListSearchOpenAndMarkAllRead() {
        AppDriver app = logIn("alice", "alice123");
        StandInStore store = app.server().getStore();
        // the counts of unread notifications and to-dos on the message tab's entries and on its button below
        long notices = unread(store, 1001, "101");
        long toDos = unread(store, 1001, "103");
        // The reminder count must be zero, so the total below is notices plus to-dos alone; for
        // example, 3 notices and 1 to-do give 4.
        assertTrue(notices > 0 && toDos > 0 && unread(store, 1001, "102") == 0);
        assertEquals(String.valueOf(notices), ((TextView) app.current().findViewById(R.id.unread_notification)).getText().toString());
        assertEquals(String.valueOf(toDos), ((TextView) app.current().findViewById(R.id.unread_agent)).getText().toString());
        assertEquals(View.GONE, app.current().findViewById(R.id.unread_reminder).getVisibility());
        assertEquals(notices + toDos, ConfigAppInfo.getInstance().getUnRead());
        assertEquals(String.valueOf(TooPoint.getInstance().getUnRead()), messageButtonBadge(app));
        // The store returns the notice it keeps, so the creator set here is what the detail's "IT
        // | " line shows. settle delivers the new notice to the app.
        store.sendNotice(1001, "101", "Server upgrade tonight", "The mail server restarts at 22:00.", "").creator = "IT";
        app.settle();

        assertTrue(app.click(R.id.notification) instanceof ActivityDetailNotificationNew);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Server upgrade tonight") && texts.contains("Office closed on Friday"));

        app.search(R.id.search_text, "upgrade");
        texts = app.texts();
        assertTrue(texts.contains("Server upgrade tonight"));
        assertFalse(texts.contains("Office closed on Friday"));

        assertTrue(app.clickText("Server upgrade tonight") instanceof NoticeDetailActivity);
        texts = app.texts();
        assertTrue(texts.toString(), texts.contains("The mail server restarts at 22:00."));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("IT | ")));
        app.back();

        // The right button opens a menu dialog; its mark-all-read item clears every unread
        // type-"101" notice for alice in the store.
        app.click(R.id.right_btn);
        app.clickInDialog(R.id.markReadAllView);
        assertEquals(0, unread(store, 1001, "101"));

        // back on the message tab, its notification entry shows no unread count any more
        assertTrue(app.back() instanceof ActivityMain);
        // Back on the main screen, the type-"101" counter is zero and the total falls to the to-do
        // count alone.
        assertEquals(0, ConfigAppInfo.getInstance().getUnRead101());
        assertEquals(View.GONE, app.current().findViewById(R.id.unread_notification).getVisibility());
        assertEquals(toDos, ConfigAppInfo.getInstance().getUnRead());
        assertEquals(String.valueOf(TooPoint.getInstance().getUnRead()), messageButtonBadge(app));
    }

    /** Read state: opening a notice with a link marks it read on the server; one without a link stays unread. */
    @Test
    public void openingALinkedNoticeMarksItReadAPlainOneStaysUnread() {
        AppDriver app = logIn("bob", "bob123");
        StandInStore store = app.server().getStore();
        // The link path is set on the stored object before settle, so the app sees it. Opening the
        // linked notice goes to a web page and sets isRead to "1"; the plain notice keeps "0".
        StandInStore.Notice linked = store.sendNotice(1002, "102", "Book your room", "", "");
        linked.linkUrl = "/h/rooms";
        StandInStore.Notice plain = store.sendNotice(1002, "102", "Fire drill at noon", "Leave by the stairs.", "");
        app.settle();
        app.click(R.id.reminder);

        assertTrue(app.clickText("Book your room") instanceof com.gardevo.activity.activity_web.ActivityWebTitle);
        assertEquals("1", linked.isRead);
        app.back();
        assertTrue(app.clickText("Fire drill at noon") instanceof NoticeDetailActivity);
        assertEquals("0", plain.isRead);
    }

    /** The count on the message tab's button in the bottom menu. */
    private static String messageButtonBadge(AppDriver app) {
        // Gathers every shown msgNumb view in the window and requires exactly one, so a missing or
        // duplicated badge fails here.
        List<TextView> found = new java.util.ArrayList<>();
        collect(app.current().getWindow().getDecorView(), found);
        assertEquals(1, found.size());
        return found.get(0).getText().toString();
    }

    private static void collect(View v, List<TextView> found) {
        // isShown is false when this view or any ancestor is not visible, so hidden badges are
        // skipped.
        if (v.getId() == R.id.msgNumb && v.isShown()) {
            found.add((TextView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    @Test
    public void selectedRowsAreMarkedReadOrDeletedAndALongPressRemovesOneRowHere() {
        AppDriver app = logIn("carol", "carol123");
        StandInStore store = app.server().getStore();
        // Three type-"102" notices for carol (user 1003) fill the reminder list. All start unread,
        // as the count of 2 after one is marked shows.
        store.sendNotice(1003, "102", "Expense report due", "Hand in March expenses.", "");
        store.sendNotice(1003, "102", "Badge renewal", "Renew your badge at reception.", "");
        store.sendNotice(1003, "102", "Parking change", "Level B2 closes on Monday.", "");
        app.settle();

        app.click(R.id.reminder);
        assertEquals("Reminders", ((TextView) app.current().findViewById(R.id.title)).getText().toString());
        // an empty search shows the empty notice; an empty keyword lists all again
        app.search(R.id.search_text, "holiday");
        assertTrue(app.texts().contains("No new messages"));
        app.search(R.id.search_text, "");

        // mark one read: the button counts the selection
        app.click(R.id.right_btn);
        app.clickInDialog(R.id.markReadView);
        // With nothing selected the action button is disabled; one selection changes its label to
        // the counted mark-as-read text.
        assertFalse(app.current().findViewById(R.id.buttonDelete).isEnabled());
        app.clickText("Badge renewal");
        assertTrue(app.texts().contains("Mark as read (1)"));
        app.click(R.id.buttonDelete);
        assertEquals(2, unread(store, 1003, "102"));

        // delete one after confirming
        app.click(R.id.right_btn);
        // In manage mode the same buttonDelete deletes. After Confirm the row leaves the list, and
        // the store keeps the notice flagged deleted.
        app.clickInDialog(R.id.startManagerView);
        app.clickText("Parking change");
        app.click(R.id.buttonDelete);
        app.clickText("Confirm");
        assertFalse(app.texts().contains("Parking change"));
        assertTrue(store.notices.stream().anyMatch(n -> n.title.equals("Parking change") && n.deleted));

        // a long-press removes the row from this list only
        app.longClickText("Expense report due");
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        app.tap(pop.getContentView().findViewById(R.id.textView));
        app.clickText("Confirm");
        assertFalse(app.texts().contains("Expense report due"));
        assertTrue(store.notices.stream().anyMatch(n -> n.title.equals("Expense report due") && !n.deleted));
    }


}
