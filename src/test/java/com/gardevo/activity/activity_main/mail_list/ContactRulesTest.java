package com.gardevo.activity.activity_main.mail_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.standin.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Rules of the Contacts tab: names grouped by the pinyin of their first letter, and friend state. */
@RunWith(RobolectricTestRunner.class)
public class ContactRulesTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void chineseNamesGroupByPinyinAndAnUnverifiedRequestMakesFriendsAtOnce() {
        StandInStore store = app.server().getStore();
        store.note(1001, 1003).remarkName = "张伟"; // alice knows carol by a Chinese name: "z"
        store.unfriend(1001, 1002);
        app.logIn("alice", "alice123");
        app.clickItem("Contacts");
        app.click(R.id.tabView2);
        List<String> people = app.texts();
        assertTrue(people.toString(), people.indexOf("b") < people.indexOf("Bob Li")
                && people.indexOf("Bob Li") < people.indexOf("z") && people.indexOf("z") < people.indexOf("张伟"));
        assertFalse(people.contains("Carol Zhang"));

        // bob asks no verification (isValidate "0"): the request makes us friends, no dialog
        app.click(R.id.tabView1);
        app.clickText("Add friend or group");
        app.type(R.id.edit_text, "Bob");
        app.click(R.id.btn_search);
        app.clickText("Add friend");
        assertEquals("Already your friend", ShadowToast.getTextOfLatestToast());
        assertTrue(store.areFriends(1001, 1002));
    }
}
