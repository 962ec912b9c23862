package com.gardevo.activity.activity_main.mail_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_main.fra_my_work.FragmentMyWork;
import com.gardevo.activity.activity_main.fra_my_work.WorkbenchTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Switching alice's current organisation (she is in Gardevo Demo Company and Gardevo Labs) from
 * the Contacts tab and from the Workbench tab. Its own class: the switch stays on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgSwitchTest {
    private final AppDriver app = new AppDriver();

    /** The view of the main screen's page of this type. */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Opens the page's organisation list and taps the organisation with this name. */
    private void switchTo(View page, String org) {
        if (page.findViewById(R.id.organizeListView).getVisibility() != View.VISIBLE) {
            app.tap(page.findViewById(R.id.nameView));
        }
        RecyclerView list = page.findViewById(R.id.orgList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.defaultNameView); // the full name
            if (org.contentEquals(name.getText())) {
                app.tap(list.getChildAt(i).findViewById(R.id.nameRoot));
                return;
            }
        }
        throw new AssertionError("no organisation " + org);
    }

    private String header(View page) {
        return ((TextView) page.findViewById(R.id.nameView)).getText().toString();
    }

    @Test
    public void switchTheOrganisationInContactsAndInTheWorkbench() {
        app.logIn("alice", "alice123");
        app.clickItem("Contacts");
        View contacts = page(FragmentMyFriend.class);
        assertEquals("Gardevo", header(contacts));
        app.tap(contacts.findViewById(R.id.nameView));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("2 organisations", "Gardevo Demo Company", "Gardevo Labs")));

        // Contacts: the organisation tab, the header and the people follow the new organisation
        switchTo(contacts, "Gardevo Labs");
        assertEquals("Change saved", ShadowToast.getTextOfLatestToast());
        assertEquals("200", app.server().getStore().userByAccount("alice").rootOrg);
        assertEquals("Labs", header(contacts));
        List<String> byOrg = app.texts();
        assertTrue(byOrg.toString(), byOrg.containsAll(List.of("Gardevo Labs", "Research")) && !byOrg.contains("Engineering"));
        app.click(R.id.tabView2);
        assertTrue(app.texts().toString(), app.texts().contains("Dave Chen") && !app.texts().contains("Bob Li"));

        // Workbench: its apps are the new organisation's; switching back there brings the old ones
        app.clickItem("Workbench");
        assertTrue(app.texts().toString(), app.texts().contains("Sample tracking") && !app.texts().contains("Office"));
        // my apps, the search's hot words and its results are the new organisation's too
        assertTrue(app.texts().toString(), !app.texts().contains("Leave request"));
        app.tap(WorkbenchTest.find(page(FragmentMyWork.class), com.gardevo.widget.SearchView.class));
        assertTrue(app.texts().toString(), app.texts().contains("Sample tracking") && !app.texts().contains("Meeting rooms"));
        app.search(R.id.edit, "Leave");
        assertEquals(0, ((RecyclerView) app.current().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        app.back();
        switchTo(page(FragmentMyWork.class), "Gardevo Demo Company");
        assertEquals("100", app.server().getStore().userByAccount("alice").rootOrg);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Office", "Meeting rooms"))
                && !app.texts().contains("Sample tracking"));
        app.clickItem("Contacts");
        assertEquals("Gardevo", header(contacts));
        assertTrue(app.texts().toString(), !app.texts().contains("Dave Chen") && app.texts().contains("Bob Li"));
    }
}
