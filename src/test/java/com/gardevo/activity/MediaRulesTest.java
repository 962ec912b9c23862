/*
 * Covers two behaviours found under search and share. The first test shows that group search
 * matches case-sensitively and paints the matched key in #3298FE. The second test builds
 * PIMMsgInfo selections with item and puts them into the ToolShareIntent singleton. It then opens
 * ActivityShare with the "app_share" action and forwards the selection to Bob. The server history
 * must then hold the forwarded text, place and file in selection order.
 */
package com.gardevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ChatSteps;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.activity.search.NewSearchActivity;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.MsgInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pjim.ImServer;

/** The rules under search and share: how a key matches and shows, what each forwarded type becomes. */
@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {

    /**
     * "team" finds nothing while "Team" finds the group, which shows that the key is matched as
     * typed, with case.
     */
    @Test
    public void groupsMatchTheKeyAsTypedAndShowItHighlighted() {
        AppDriver app = ChatSteps.logIn();
        assertTrue(app.click(R.id.searchView) instanceof NewSearchActivity);
        app.search(R.id.edit, "team");
        assertFalse(app.texts().toString(), app.texts().contains("Engineering Team"));
        app.search(R.id.edit, "Team");
        assertTrue(app.texts().toString(), app.texts().contains("Engineering Team"));

        // Scans every touchable in the window for a name TextView with this exact text. The last
        // match is kept, and if none is found name stays null and the cast below fails.
        TextView name = null;
        for (View v : app.current().getWindow().getDecorView().getTouchables()) {
            TextView t = v.findViewById(R.id.name);
            if (t != null && "Engineering Team".contentEquals(t.getText())) {
                name = t;
            }
        }
        Spanned shown = (Spanned) name.getText();
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        boolean keyHighlighted = false;
        // The result comes from the last span in the #3298FE colour, and it holds only if that
        // span covers exactly "Team".
        for (ForegroundColorSpan span : spans) {
            if (span.getForegroundColor() == Color.parseColor("#3298FE")) {
                keyHighlighted = "Team".contentEquals(shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)));
            }
        }
        assertTrue(keyHighlighted);
    }

    /**
     * The timestamp is the numeric id times 1000, so ids "1001" to "1004" give rising times and
     * keep the selection ordered. Every item is from 1002 to 1001 with role 1.
     */
    private static PIMMsgInfo item(String id, int type, String content) {
        PIMMsgInfo info = new PIMMsgInfo();
        info.msg.msgId = id;
        info.msg.msgType = type;
        info.msg.content = content;
        info.msg.senderId = 1002;
        info.msg.receiverId = 1001;
        info.msg.receiverRole = 1;
        info.msg.timestamp = Long.parseLong(id) * 1000;
        return info;
    }

    @Test
    public void forwardedItemsGoOutByTheirType() throws Exception {
        // Bob's greeting creates the chat and becomes entry 0 of the history checked below.
        ImServer.get().sendText(1002, 1001, 1, "hello alice");
        AppDriver app = ChatSteps.logIn();
        String place = "{\"type\":\"3\",\"content\":{\"name\":\"Head office\",\"address\":\"1 Keyuan Road\",\"latitude\":22.54,\"longitude\":113.95}}";
        String file = "{\"remote_path\":\"/uploadfiles/im/imuser/other/plan.txt\",\"file_name\":\"plan.txt\",\"size\":8}";
        // The selection lives in a singleton, so it is cleared first to drop anything left from
        // another test.
        ToolShareIntent.getInstance().cleanSelectItem();
        ToolShareIntent.getInstance().setShareClickItem(item("1001", ImServer.TEXT, "the plan"), true);
        ToolShareIntent.getInstance().setShareClickItem(item("1002", ImServer.CUSTOM, place), true);
        ToolShareIntent.getInstance().setShareClickItem(item("1003", ImServer.FILE, file), true);
        // a recalled message is not forwarded
        ToolShareIntent.getInstance().setShareClickItem(item("1004", ImServer.RECALLED, ""), true);
        app.current().startActivity(new Intent(app.current(), ActivityShare.class).setAction("app_share"));
        app.settle();
        app.clickText("Bob Li");
        // Forwarding only happens once the confirm dialog's send button is clicked.
        app.clickDialogText(app.current().getString(R.string.changeSend));

        // Four entries means the greeting plus three forwarded items, with the recalled item left
        // out. The place goes out as CUSTOM with its JSON unchanged, and the file keeps its
        // file_name.
        List<MsgInfo> chat = ImServer.get().history(1001, 1002, 1);
        assertEquals(4, chat.size());
        assertEquals(ImServer.TEXT, chat.get(1).msgType);
        assertEquals("the plan", chat.get(1).content);
        assertEquals(ImServer.CUSTOM, chat.get(2).msgType);
        assertEquals(place, chat.get(2).content);
        assertEquals(ImServer.FILE, chat.get(3).msgType);
        assertEquals("plan.txt", new JSONObject(chat.get(3).content).getString("file_name"));
    }
}
