package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import pjim.ImServer;

@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {
    @Test
    public void emptyTextIsNotSentAndARefusedSendCanBeResent() {
        ImServer.get().sendText(1003, 5001, 2, "group hello");
        AppDriver app = ChatSteps.logIn();
        app.clickText("group hello");
        app.type(R.id.editEmojicon, "   ");
        app.click(R.id.send);
        assertEquals("group hello", ChatSteps.last(1002, 5001, 2).content);

        ImServer.get().muteMembers(1001, 5001, Collections.singletonList(1001), true);
        app.type(R.id.editEmojicon, "muted words");
        app.click(R.id.send);
        assertEquals("group hello", ChatSteps.last(1002, 5001, 2).content);
        RecyclerView rv = app.current().findViewById(R.id.recyclerHistory);
        int lastRow = rv.getAdapter().getItemCount() - 1;
        rv.scrollToPosition(lastRow);
        app.settle();
        View row = rv.findViewHolderForAdapterPosition(lastRow).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.sendMsgErr).getVisibility());

        ImServer.get().muteMembers(1001, 5001, Collections.singletonList(1001), false);
        row.findViewById(R.id.sendMsgErr).performClick();
        app.settle();
        app.clickInPopup(app.current().getString(R.string.resend_msg));
        assertEquals("muted words", ChatSteps.last(1002, 5001, 2).content);
        assertEquals(2, ChatSteps.rows(app));
    }
}
