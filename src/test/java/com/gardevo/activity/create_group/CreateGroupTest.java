package com.gardevo.activity.create_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_main.ActivityMain;
import com.gardevo.standin.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Group chats made from picked contacts, from the Messages tab's "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {
    private final AppDriver app = new AppDriver();

    /**
     * Keeps groups whose master id is 1001 and whose id is not 5001. The counts 1, 2 and 3 below
     * assume no other stored group passes this filter before the test starts.
     */
    private List<StandInStore.Group> groupsOfAlice() {
        List<StandInStore.Group> list = new ArrayList<>();
        for (StandInStore.Group g : app.server().getStore().groups.values()) {
            // A new group's name is its members' names joined by "、" and cut to 15 characters plus
            // "...". For example, "Alice Wang、Bob Li" has 17 characters, so it becomes "Alice
            // Wang、Bob " followed by "...".
            if (g.id != 5001 && g.master == 1001) {
                list.add(g);
            }
        }
        return list;
    }

    private void openPicker() {
        app.click(R.id.moreMessage);
        assertTrue(app.clickPopupItem("Create group chat") instanceof CreatGroupActivity);
    }

    @Test
    public void createGroupChatsFromAPickedContactATypedNameAndTheOrganisationTree() {
        app.logIn("alice", "alice123");

        // picked from the list by person; the name is made from the names, cut at 15 characters
        openPicker();
        app.click(R.id.order_by_person_tab);
        app.clickText("Bob Li");
        assertTrue(app.click(R.id.creat_group_creat) instanceof ActivityChatNew);
        assertEquals(1, groupsOfAlice().size());
        StandInStore.Group made = groupsOfAlice().get(0);
        assertEquals("Alice Wang、Bob ...", made.name);
        // A group made from one picked contact has two members: the picked contact and the
        // creator.
        assertEquals(2, made.members.size());

        // found by typing a name
        for (int i = 0; i < 3 && !(app.current() instanceof ActivityMain); i++) {
            app.back();
        }
        openPicker();
        EditText search = app.current().findViewById(R.id.textView14);
        // The field is focused and then sent IME_ACTION_DONE, because the search is expected to
        // run on that editor action and not on each typed character. settle then lets the results
        // show before "Carol Zhang" is clicked.
        search.requestFocus();
        app.type(R.id.textView14, "carol");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
        System.out.println("found: " + app.texts());
        app.clickText("Carol Zhang");
        assertTrue(app.click(R.id.creat_group_creat) instanceof ActivityChatNew);
        assertEquals(2, groupsOfAlice().size());
        made = groupsOfAlice().get(1);
        assertEquals("Alice Wang、Caro...", made.name);
        assertTrue(made.member(1003) != null);

        // picked by organisation: a department adds a step to the path, an earlier step goes back
        for (int i = 0; i < 3 && !(app.current() instanceof ActivityMain); i++) {
            app.back();
        }
        openPicker();
        RecyclerView path = app.current().findViewById(R.id.level_recycler_view);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Gardevo Demo Company", "Engineering", "Sales")));
        app.clickText("Engineering");
        // At the root the path shows one step; opening a department adds a second step, and that
        // list then holds its people but not its sibling department.
        assertEquals(2, path.getAdapter().getItemCount());
        assertTrue(app.texts().toString(), app.texts().contains("Bob Li") && !app.texts().contains("Sales"));
        app.clickText("Gardevo Demo Company");
        assertEquals(1, path.getAdapter().getItemCount());
        app.clickText("Sales");
        app.clickText("Carol Zhang");
        assertTrue(app.click(R.id.creat_group_creat) instanceof ActivityChatNew);
        assertEquals(3, groupsOfAlice().size());
        assertTrue(groupsOfAlice().get(2).member(1003) != null);
    }
}
