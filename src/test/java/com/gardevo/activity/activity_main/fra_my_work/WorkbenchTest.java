/*
 * Drives the app through AppDriver as the seeded user alice to check the workbench tab from end to
 * end: the app tiles and their badges, the banner, opening an app's web page, searching apps and
 * editing the "my apps" list. The static workbench() helper logs in and switches to the tab, and
 * WorkbenchRulesTest starts from it as well as every test here. find walks a view tree, and
 * loadedUrl uses it to reach the WebView whose last URL Robolectric's shadow records. The
 * assertions read back both the screen texts and the server's store, so a change on either side
 * shows up here.
 */
package com.gardevo.activity.activity_main.fra_my_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_search_workbench.SearchMyworkActivity;
import com.gardevo.activity.activity_web.ActivityWebTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The workbench tab, its app search and the "my apps" editor, as alice reaches them. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    /**
     * Each call builds a new AppDriver, logs in with alice's seeded password and picks the
     * Workbench item of the main menu, so callers start on the tab without sharing a driver with
     * another test.
     */
    public static AppDriver workbench() {
        AppDriver app = new AppDriver();
        app.logIn("alice", "alice123");
        app.clickItem("Workbench");
        return app;
    }

    /** The URL that the web container of the current screen loaded last. */
    static String loadedUrl(AppDriver app) {
        // The search starts from the view with id layoutRoot, so only screens with that id work
        // here; if no WebView lies below it, find returns null and no URL can be read.
        return shadowOf(find(app.current().findViewById(R.id.layoutRoot), WebView.class)).getLastLoadedUrl();
    }

    /**
     * Depth-first, pre-order search: the view itself is checked first, then its children in index
     * order, so the first match in layout order wins; returns null when nothing matches, which
     * callers must allow for.
     */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void workbenchShowsAppsBySystemBannerMyAppsAndBadgesAndOpensThem() {
        AppDriver app = workbench();
        List<String> texts = app.texts();
        // My apps (the seed's "mine"), then the Office system with both apps; Leave request has 2 to do.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("My apps", "Manage", "Office", "Leave request", "Meeting rooms")));
        // The badge comes straight after its system title in the text order, so indexOf("Office")
        // + 1 picks it; a header without a badge would make this read the first app name instead.
        assertEquals("2", texts.get(texts.indexOf("Office") + 1));
        ViewPager banner = app.current().findViewById(R.id.bannerPager);
        // The seed holds a single banner, so the pager's adapter counts one page.
        assertEquals(1, banner.getAdapter().getCount());

        Activity web = app.clickText("Meeting rooms");
        assertTrue(web instanceof ActivityWebTitle);
        // startsWith checks the server's base URL plus the /h/rooms path and leaves room for
        // anything appended after the path.
        assertTrue(loadedUrl(app), loadedUrl(app).startsWith(app.server().getBaseUrl() + "/h/rooms"));
        app.back();

        // The pager is read again after back() so that it comes from the screen that is current
        // now, not from the reference taken before the web page opened.
        banner = app.current().findViewById(R.id.bannerPager);
        // Tapping the pager's first child opens the banner's target, which the check below expects
        // to be the leave page.
        app.tap(banner.getChildAt(0));
        assertTrue(app.current() instanceof ActivityWebTitle);
        assertTrue(loadedUrl(app), loadedUrl(app).contains("/h/leave"));
    }

    @Test
    public void searchFindsAnAppAndOpensIt() {
        AppDriver app = workbench();
        // The workbench's own search field (the hidden message tab has one too).
        View page = WorkbenchRulesTest.page(app);
        // The search field is looked up only inside the workbench fragment's view, and tapping it
        // returns the screen that opened.
        Activity search = app.tap(find(page, com.gardevo.widget.SearchView.class));
        assertTrue(search instanceof SearchMyworkActivity);
        // The hot words are the app names.
        assertTrue(app.texts().toString(), app.texts().contains("Meeting rooms"));

        android.widget.EditText field = ((com.gardevo.widget.SearchEditView) search.findViewById(R.id.searchView)).getEdit();
        app.seen(field);
        field.setText("room");
        // The search runs on the editor action IME_ACTION_SEARCH, as a keyboard's search key would
        // send, and settle() lets the answer reach the result list before it is counted.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        RecyclerView results = app.current().findViewById(R.id.recyclerView);
        // Only Meeting rooms matches "room", so the list holds one row, whose Open button is
        // tapped next.
        assertEquals(1, results.getAdapter().getItemCount());
        app.clickText("Open");
        assertTrue(app.current() instanceof ActivityWebTitle);
        assertTrue(loadedUrl(app), loadedUrl(app).contains("/h/rooms"));
    }

    @Test
    public void manageMyAppsAddsReordersRemovesAndSaves() {
        AppDriver app = workbench();
        // The guanli entry opens WorkCenterActivity; its grid my_list holds the user's apps (one,
        // Leave request, at the start) and its grid bottom lists all apps.
        Activity center = app.click(R.id.guanli);
        assertTrue(center instanceof WorkCenterActivity);
        RecyclerView mine = center.findViewById(R.id.my_list);
        RecyclerView all = center.findViewById(R.id.bottom);
        assertEquals(1, mine.getAdapter().getItemCount());

        // Tick Meeting rooms among all apps, then remove Leave request from my apps.
        clickRowWithText(app, all, "Meeting rooms");
        // Ticking a row in the all-apps grid appends it to my apps: 1 + 1 = 2, with Meeting rooms
        // at position 1.
        assertEquals(2, mine.getAdapter().getItemCount());
        // Drag Meeting rooms to the front, as the grid's touch helper moves it.
        androidx.recyclerview.widget.ItemTouchHelper drag = null;
        // An attached ItemTouchHelper is added to the grid as an item decoration, so scanning the
        // decorations finds it; the drag is then played by calling its callback's onMove from
        // position 1 to 0, reached through the private field mCallback.
        for (int i = 0; i < mine.getItemDecorationCount(); i++) {
            if (mine.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                drag = (androidx.recyclerview.widget.ItemTouchHelper) mine.getItemDecorationAt(i);
            }
        }
        ((androidx.recyclerview.widget.ItemTouchHelper.Callback) org.robolectric.util.ReflectionHelpers.getField(drag, "mCallback"))
                .onMove(mine, mine.findViewHolderForAdapterPosition(1), mine.findViewHolderForAdapterPosition(0));
        app.settle();
        assertEquals("Meeting rooms", ((android.widget.TextView) mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv)).getText().toString());
        // Remove Leave request, now second.
        app.tap(mine.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check));
        assertEquals(1, mine.getAdapter().getItemCount());

        // Save returns to the main screen, and the store then keeps alice's list under the key
        // "100" as only m102, the order chosen here.
        app.click(R.id.save);
        assertTrue(app.current().toString(), app.current() instanceof com.gardevo.activity.activity_main.ActivityMain);
        assertEquals(Arrays.asList("m102"), app.server().getStore().userByAccount("alice").myModules.get("100"));
        RecyclerView myList = app.current().findViewById(R.id.mylist);
        assertEquals(1, myList.getAdapter().getItemCount());
        // Meeting rooms, now in my apps, appears before the Office system header in the page's
        // texts.
        assertTrue(app.texts().toString(), app.texts().indexOf("Meeting rooms") < app.texts().indexOf("Office"));
    }

    /**
     * Only rows laid out as children are searched, so the row must be on screen; the text of its
     * R.id.tv view must match exactly, or the method throws.
     */
    static void clickRowWithText(AppDriver app, RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            android.widget.TextView tv = row.findViewById(R.id.tv);
            if (tv != null && text.contentEquals(tv.getText())) {
                app.tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
