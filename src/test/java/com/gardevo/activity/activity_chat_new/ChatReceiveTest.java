package com.gardevo.activity.activity_chat_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardevo.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pjim.ImServer;

@RunWith(RobolectricTestRunner.class)
public class ChatReceiveTest {
    @Test
    public void receivesWhileOpenAndSendsReadReceipts() {
        ImServer.get().sendText(1002, 1001, 1, "hi from bob");
        AppDriver app = ChatSteps.logIn();
        app.clickText("hi from bob");
        ImServer.get().send(1002, 1001, 1, ImServer.TEXT, "please confirm", 1);
        app.settle();
        assertTrue(app.texts().contains("please confirm"));
        assertEquals(0, ChatSteps.last(1002, 1001, 1).unread_num);
    }
}
