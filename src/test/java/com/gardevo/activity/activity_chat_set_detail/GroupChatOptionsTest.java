package com.gardevo.activity.activity_chat_set_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.ActivityChangeChatBG;
import com.gardevo.activity.search_chat.ActiitySearchChatMsg;
import com.gardevo.standin.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pjim.ImServer;

/** A group chat's options in its settings: pin, mute, clear, search, report, background. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatOptionsTest {
    /**
     * One driver for the test instance; the store is read through it before login.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void pinMuteClearSearchReportAndResetTheBackground() {
        StandInStore store = app.server().getStore();
        // Carol writes last, so "lunch?" is the text the group's row shows and openSettings opens
        // it by.
        ImServer.get().sendText(1002, 5001, 2, "deploy at noon");
        ImServer.get().sendText(1003, 5001, 2, "lunch?");
        app.logIn("alice", "alice123");
        assertTrue(GroupChats.openSettings(app, "lunch?") instanceof ActivityAttributeCardGroup);

        // pin, mute, clear the history (owner)
        app.click(R.id.setTeamTop);
        // The flags are kept per member, so alice's (1001) entry in the group holds them.
        assertEquals("1", store.group(5001).member(1001).topFlag);
        app.click(R.id.checkVoice);
        assertEquals("1", store.group(5001).member(1001).shielding);
        app.click(R.id.cleanHistoryTalk);
        app.clickText("Confirm");
        // The same toast as when clearing a one-to-one chat.
        assertEquals("删除完成", ShadowToast.getTextOfLatestToast());

        // search the history by keyword
        assertTrue(app.click(R.id.search_chat_history) instanceof ActiitySearchChatMsg);
        // The search still finds bob's message after the clear above.
        app.search(R.id.search_editText, "deploy");
        System.out.println("search: " + app.texts());
        assertTrue(app.texts().contains("deploy at noon"));
        // Only messages that contain the keyword are listed.
        assertFalse(app.texts().contains("lunch?"));
        app.back();

        // report the group; set the background back to the plain one (closes the settings)
        app.click(R.id.report);
        app.clickPopupItem("Spam");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // The newest report is the one just made.
        StandInStore.Report r = store.reports.get(store.reports.size() - 1);
        // The three fields joined into one string: group 5001 as the reported target, type 2, and
        // report type 1 for the Spam entry.
        assertEquals("5001/2/1", r.beReportUser + "/" + r.type + "/" + r.reportType);
        assertTrue(app.click(R.id.setBackGround) instanceof ActivityChangeChatBG);
        app.clickText("Default background");
        // Choosing a background returns past the settings screen.
        assertFalse(app.current() instanceof ActivityAttributeCardGroup);
    }
}
