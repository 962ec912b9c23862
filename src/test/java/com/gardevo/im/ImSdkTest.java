package com.gardevo.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gardevo.baselibrary.BaseMessageCBInterface;
import com.taldalia.sdk.client.LoginResult;
import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgReadState;
import com.taldalia.sdk.ex_lib.result_pack.PIMMyUserInfo;
import com.taldalia.sdk.ex_lib.result_pack.PIMRecallMsg;
import com.taldalia.sdk.msg.MsgAction;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.msg.MsgListResult;
import com.taldalia.sdk.msg.SendMessageResult;
import com.taldalia.sdk.session.QueryRecentContacts;
import com.taldalia.sdk.session.RecentSession;
import com.taldalia.sdk.tribe.TribeMemOperateResult;
import com.taldalia.sdk.user.UserInfo;
import com.taldalia.sdk.util.BaseResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import pjim.ImEngine;
import pjim.ImServer;

/** The IM SDK as the app joins it (PIMManager, PIMCallBack, PIMListener) over the pjim stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImSdkTest {
    /**
     * User ids and one group id. The role argument passed with them is 1 for a single chat and 2
     * for a group, as the received messages below show.
     */
    private static final int ALICE = 1001, BOB = 1002, CAROL = 1003, TEAM = 5001;

    private final List<Integer> codes = new ArrayList<>();
    private final List<BaseResult> results = new ArrayList<>();
    /**
     * Results are appended in arrival order, so last can search backwards for the newest result of
     * a code.
     */
    private final PIMListener listener = (code, result) -> {
        codes.add(code);
        results.add(result);
    };

    @Before
    public void startSdk() {
        ImServer.reset();
        PIMManager.getInstance().setUpUrlIp("127.0.0.1:9001");
        PIMManager.getInstance().init(RuntimeEnvironment.getApplication());
        PIMManager.getInstance().setListener(listener);
    }

    @After
    public void stopListening() {
        // Without removing it, this listener would keep collecting results on the shared manager
        // after the test ends.
        PIMManager.getInstance().removeListener(listener);
    }

    /** Lets the engine answer, then the main looper deliver PIMCallBack's messages. */
    private void deliver() {
        // The order matters: the engine must finish answering before the looper is idled, because
        // PIMCallBack posts its messages to the main looper. A wait longer than 5000 ms fails the
        // test.
        assertTrue(ImEngine.get().awaitIdle(5000));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseResult> T last(int code) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i) == code) {
                return (T) results.get(i);
            }
        }
        throw new AssertionError("no result " + code + " in " + codes);
    }

    private void login(int uid) {
        ImServer.get().registerToken(uid, "token-" + uid);
        int req = PIMManager.getInstance().getClientService().Login(uid + "", "token-" + uid, 4, "invite", 1, true);
        deliver();
        LoginResult result = last(1);
        assertEquals(200, result.getCode());
        assertEquals(req, result.reqId);
    }

    @Test
    public void loginAndTextMessageReachTheListener() {
        login(ALICE);
        assertEquals(2, last(13).code);
        // A second Login while already logged in returns -100 at once instead of a request id.
        assertEquals(-100, PIMManager.getInstance().getClientService().Login(ALICE + "", "token-1001", 4, "invite", 1, true));

        PIMManager.getInstance().getUserService().GetMyProfile(new UserInfo());
        MsgAction action = MsgAction.CreateMsgActionObj();
        // Asking for read receipts is what later produces the read-state result, code 76, when the
        // other side reads the message.
        action.read_req_flag = 1;
        int req = PIMManager.getInstance().getMessageService().SendTextMessage(BOB, 1, "hello bob", action, 0);
        assertNotEquals(0, req);
        deliver();

        PIMMyUserInfo me = last(39);
        assertEquals(200, me.code);
        assertEquals("Alice Wang", me.userInfo.name);
        assertEquals("alice@example.com", me.userInfo.email);
        SendMessageResult sent = last(8);
        assertEquals(200, sent.code);
        assertEquals(req, sent.reqId);
        assertTrue(sent.timestamp > 0);
        // The history is read from Bob's side, so its first entry proves the message was stored
        // for the receiver.
        List<MsgInfo> bobs = ImServer.get().history(BOB, ALICE, 1);
        assertEquals(sent.msgId, bobs.get(0).msgId);
        assertEquals("hello bob", bobs.get(0).content);

        PIMManager.getInstance().getSessionService().QueryRecentSession();
        deliver();
        QueryRecentContacts sessions = last(16);
        RecentSession withBob = sessions.getContactList().get(0);
        assertEquals(BOB, withBob.getId());
        assertEquals(1, withBob.getRole());
        assertEquals("hello bob", withBob.getLatest_msg().content);

        // Bob reads it: Alice's chat learns the message has no unread receiver left.
        List<String> ids = new ArrayList<>();
        ids.add(sent.msgId);
        ImServer.get().setRead(BOB, ALICE, 1, ids);
        deliver();
        // The read state lists the message id with an unread count of 0 once its only receiver has
        // read it.
        PIMMsgReadState read = last(76);
        assertEquals(sent.msgId, read.msgIdLst.get(0));
        assertEquals(0, (int) read.unreadNumLst.get(0));
    }

    @Test
    public void messagesOfOtherUsersArriveAsReceivedMessages() throws Exception {
        login(ALICE);
        String fromBob = ImServer.get().sendText(BOB, ALICE, 1, "hi alice");
        ImServer.get().sendText(CAROL, TEAM, 2, "team news");
        deliver();

        PIMMsgInfo group = last(9);
        assertEquals(TEAM, group.msg.receiverId);
        assertEquals(2, group.msg.receiverRole);
        assertEquals(CAROL, group.msg.senderId);
        // indexOf finds the first result with code 9, which is Bob's single-chat message, while
        // last(9) found the group message sent after it.
        PIMMsgInfo single = (PIMMsgInfo) results.get(codes.indexOf(9));
        assertEquals(fromBob, single.msg.msgId);
        assertEquals(BOB, single.msg.senderId);
        assertEquals(ALICE, single.msg.receiverId);
        assertEquals("hi alice", single.msg.content);
        assertNotNull(single.msg.action);

        // The chat screen's own observer gets the history on the engine thread, reqId already set.
        CountDownLatch answered = new CountDownLatch(1);
        MsgListResult[] page = new MsgListResult[1];
        int[] req = new int[1];
        // This callback runs on the engine thread, not through the main looper, so a latch is used
        // instead of deliver. Holder arrays let the anonymous class store the page and compare
        // with the request id. Results for other requests are ignored by the reqId check.
        BaseMessageCBInterface observer = new BaseMessageCBInterface() {
            @Override
            public void OnGetMessageByRangeResult(int code, MsgListResult result) {
                if (result.reqId == req[0]) {
                    page[0] = result;
                    answered.countDown();
                }
            }
        };
        PIMManager.getInstance().getMessageService().SetObserver(observer);
        req[0] = PIMManager.getInstance().getMessageService().GetMessageByRange(BOB, 1, -1, 0, (short) 100, false, false, true);
        // Waits up to six seconds, and the observer is removed afterwards so it does not outlive
        // the test.
        assertTrue(answered.await(6, TimeUnit.SECONDS));
        PIMManager.getInstance().getMessageService().UnsetObserver(observer);
        assertEquals(200, page[0].code);
        assertEquals("hi alice", page[0].msgLst.get(0).content);

        ImServer.get().recall(BOB, fromBob);
        deliver();
        // A recall by the sender reaches the listener as code 43 with the recalled message id.
        assertEquals(fromBob, ((PIMRecallMsg) last(43)).msgId);
    }

    @Test
    public void refusedCallsReachTheListenerAsErrors() {
        ImServer.get().registerToken(ALICE, "token-1001");
        // Before any login, sending is refused with 0 and no request is made.
        assertEquals(0, PIMManager.getInstance().getMessageService().SendTextMessage(BOB, 1, "nobody logged in", new MsgAction(), 0));
        // A token other than the registered one is refused through the listener as 401 with the
        // message "invalid token".
        PIMManager.getInstance().getClientService().Login(ALICE + "", "stolen", 4, "invite", 1, true);
        deliver();
        LoginResult refused = last(1);
        assertEquals(401, refused.getCode());
        assertEquals("invalid token", refused.getMsg());

        login(ALICE);
        // Applying to join an unknown group gives 404 with the group id in the message.
        PIMManager.getInstance().getTribeService().ApplyJoin(9999, "let me in");
        deliver();
        TribeMemOperateResult apply = last(40);
        assertEquals(404, apply.code);
        assertEquals("no such group: 9999", apply.msg);

        PIMManager.getInstance().getMessageService().SendTextMessage(9999, 2, "anyone?", new MsgAction(), 0);
        PIMManager.getInstance().getUserService().UpdatePwd("wrong", "new-secret");
        deliver();
        // Sending to an unknown group gives 404 under code 8, and changing the password with a
        // wrong old one gives 403 under code 18.
        assertEquals(404, last(8).code);
        assertEquals(403, last(18).code);
    }
}
