package com.gardevo.activity.activity_notification.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.activity.activity_main.fra_my_work.WorkbenchTest;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.activity.activity_web.web_inter.JsInterfaceWeb;
import com.gardevo.standin.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The to-do centre: its five lists, their filters and search, opening, finishing and deleting a task. */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    /** A task of this tab type for the user, sent some days ago, in a flow of a category. */
    static StandInStore.Task task(StandInStore store, int user, String type, String title, String flow,
                                  String category, String status, int daysAgo) {
        // The request id is derived from the store's id, so id 42 gives "r42". Flow "f1" is named
        // Leave request and any other flow Business trip; category "leave" is named Leave and any
        // other Travel.
        StandInStore.Task t = new StandInStore.Task();
        t.id = store.nextId();
        t.requestId = "r" + t.id;
        t.userId = user;
        t.taskType = type;
        t.title = title;
        t.defineId = flow;
        t.defineName = "f1".equals(flow) ? "Leave request" : "Business trip";
        t.category = category;
        t.categoryName = "leave".equals(category) ? "Leave" : "Travel";
        t.flowStatus = status;
        t.senderId = user;
        t.url = "/h/flow/leave-1";
        // Send time is a local date some days back at 09:00:00; daysAgo 60 falls outside the
        // last-7-days filter, while 1 and 2 fall inside it.
        t.sendTime = LocalDate.now().minusDays(daysAgo) + " 09:00:00";
        store.tasks.add(t);
        return t;
    }

    /** Alice on her to-do screen (the message tab's to-do entry). */
    static AppDriver toDos(AppDriver app) {
        // Alice is user 1001, the id her seeded tasks and her notice use.
        return toDos(app, "alice", "alice123", 1001);
    }

    static AppDriver toDos(AppDriver app, String account, String password, int user) {
        assertTrue(app.logIn(account, password) instanceof ActivityMain);
        // A to-do notice puts the to-do entry on the message tab.
        app.server().getStore().sendNotice(user, "103", "Approve the trip", "", "trip");
        app.settle();
        assertTrue(app.click(R.id.agent) instanceof NewTodoListActivity);
        return app;
    }

    /** The titles of the rows of the list shown now. */
    static List<String> rows(AppDriver app) {
        List<String> rows = new ArrayList<>();
        for (String t : app.texts()) {
            // Only row titles start with 【, so other labels are skipped; the rows keep the
            // screen's order.
            if (t.startsWith("【")) {
                rows.add(t);
            }
        }
        return rows;
    }

    /** Long-presses a row and picks delete in its menu. */
    static void delete(AppDriver app, String row) {
        app.longClickText(row);
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = WorkbenchTest.find(pop.getContentView(), ListView.class);
        // Item 0 of the popup's list, found by type, is the delete entry.
        app.clickItem(list, 0);
    }

    @Test
    public void startedByMeDeletesAndFiltersByFlowTimeAndStatus() {
        AppDriver app = new AppDriver();
        StandInStore store = app.server().getStore();
        // Type "30" tasks appear under Started by me; only the 60-day-old one has status "2".
        task(store, 1001, "30", "Leave for the wedding", "f1", "leave", "1", 1);
        task(store, 1001, "30", "Trip to Shenzhen", "f2", "trip", "1", 2);
        task(store, 1001, "30", "Old trip to Fuzhou", "f2", "trip", "2", 60);
        toDos(app);
        app.clickText("Started by me");
        assertEquals(Arrays.asList("【Business trip】Old trip to Fuzhou", "【Business trip】Trip to Shenzhen",
                "【Leave request】Leave for the wedding"), rows(app));

        delete(app, "【Leave request】Leave for the wedding");
        assertEquals(2, rows(app).size());
        // The wedding task is gone from the store as well as from the list.
        assertTrue(store.tasks.stream().noneMatch(t -> t.title.equals("Leave for the wedding")));

        // Travel then Business trip keeps the two trip rows. Last 7 days drops the 60-day one, and
        // Finished drops the remaining status-"1" row, leaving the empty text.
        app.clickText("Flow");
        app.clickInPopup("Travel");
        app.clickInPopup("Business trip");
        assertEquals(2, rows(app).size());
        app.clickText("Started time");
        app.clickInPopup("Last 7 days");
        assertEquals(Arrays.asList("【Business trip】Trip to Shenzhen"), rows(app));
        app.clickText("Status");
        app.clickInPopup("Finished");
        assertTrue(rows(app).isEmpty());
        assertTrue(app.texts().toString(), app.texts().contains("No messages"));
    }

    @Test
    public void searchOpenAndAFinishedTaskLeavesTheToDoList() {
        AppDriver app = toDos(new AppDriver());
        StandInStore store = app.server().getStore();
        // Alice's single to-do comes from the store's seed; a non-matching keyword empties the
        // list and "leave" brings the row back.
        String row = "【Leave request】Bob Li: leave 2 days";
        assertEquals(Arrays.asList(row), rows(app));
        app.search(R.id.search_editText, "overtime");
        assertTrue(rows(app).isEmpty());
        app.search(R.id.search_editText, "leave");
        assertEquals(Arrays.asList(row), rows(app));

        assertTrue(app.clickText(row) instanceof ActivityWebTitle);
        // The page approves it (the server moves it to done) and tells the app.
        StandInStore.Task task = store.tasks.stream().filter(t -> t.userId == 1001 && t.taskType.equals("10")).findFirst().get();
        task.taskType = "20";
        JsInterfaceWeb ysapp = (JsInterfaceWeb) Shadows.shadowOf(WorkbenchTest.find(
                app.current().findViewById(R.id.layoutRoot), android.webkit.WebView.class)).getJavascriptInterface("ysapp");
        ysapp.onTodoFinish(String.valueOf(task.id));
        assertTrue(app.back() instanceof NewTodoListActivity);
        assertTrue(rows(app).isEmpty());
        app.clickText("Done");
        assertEquals(Arrays.asList(row), rows(app));
    }

    @Test
    public void aDeleteTheServerRefusesShowsItsReasonAndKeepsTheRow() {
        AppDriver app = new AppDriver();
        StandInStore store = app.server().getStore();
        task(store, 1001, "30", "Training trip", "f2", "trip", "1", 1);
        toDos(app);
        app.clickText("Started by me");
        // Withdrawn elsewhere while the list still shows it.
        store.tasks.removeIf(t -> t.title.equals("Training trip"));
        delete(app, "【Business trip】Training trip");
        assertEquals("No such flow", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(app).contains("【Business trip】Training trip"));
    }

    /** Read state of copied flows: the tab counts the unread ones, and opening one counts it read. */
    @Test
    public void theCopiedTabCountsUnreadFlowsAndOpeningOneReadsIt() {
        AppDriver app = toDos(new AppDriver(), "carol", "carol123", 1003);
        // Carol (user 1003) has one unread copied flow, shown as (1) in the tab label; after
        // opening it and going back, the label has no count.
        assertTrue(app.texts().toString(), app.texts().contains("Copied to me(1)"));
        app.clickText("Copied to me(1)");
        assertTrue(app.clickText("【Leave request】Bob Li: leave 2 days") instanceof ActivityWebTitle);
        app.back();
        assertTrue(app.texts().toString(), app.texts().contains("Copied to me"));
    }
}
