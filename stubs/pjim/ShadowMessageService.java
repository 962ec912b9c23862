/*
 * Stands in for the native MessageService of the IM engine (libpjim): sending every kind of
 * message, history by range, single messages, read receipts and read states, recall, local
 * deletion and local search, on ImServer. Results reach every observer (PIMCallBack and the
 * app's own MessageCBInterface objects) from the engine thread; a send refused before it starts
 * (nobody logged in) returns 0.
 */
package pjim;

import com.taldalia.sdk.msg.AudioInfo;
import com.taldalia.sdk.msg.FileInfo;
import com.taldalia.sdk.msg.GetOneMessageResult;
import com.taldalia.sdk.msg.ImageInfo;
import com.taldalia.sdk.msg.LocationInfo;
import com.taldalia.sdk.msg.MessageCBInterface;
import com.taldalia.sdk.msg.MessageService;
import com.taldalia.sdk.msg.MsgAction;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.msg.MsgListResult;
import com.taldalia.sdk.msg.SendMessageResult;
import com.taldalia.sdk.msg.VideoInfo;
import com.taldalia.sdk.util.BaseResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@Implements(MessageService.class)
public class ShadowMessageService {

    private static final Set<Integer> cancelled = ConcurrentHashMap.newKeySet();

    private final ImEngine engine = ImEngine.get();

    @Implementation
    protected boolean SetObserver(MessageCBInterface mcb) {
        return engine.addObserver(engine.message, mcb);
    }

    @Implementation
    protected boolean UnsetObserver(MessageCBInterface mcb) {
        return engine.removeObserver(engine.message, mcb);
    }

    // ------------------------------------------------------------------ sending

    @Implementation
    protected int SendTextMessage(int chatId, int chatType, String content, MsgAction ma, int msgAttr) {
        return content == null ? 0 : send(chatId, chatType, ImServer.media(ImServer.TEXT, content, ""), ma, msgAttr);
    }

    @Implementation
    protected int SendImageMessage(int chatId, int chatType, ImageInfo imageInfo, MsgAction ma, int msgAttr) {
        if (imageInfo == null) {
            return 0;
        }
        ImServer.Msg m = ImServer.media(ImServer.IMAGE, imageInfo.remote_path, imageInfo.remote_path);
        m.width = imageInfo.width;
        m.height = imageInfo.height;
        return send(chatId, chatType, m, ma, msgAttr);
    }

    @Implementation
    protected int SendAudioMessage(int chatId, int chatType, AudioInfo aInfo, MsgAction ma, int msgAttr) {
        if (aInfo == null) {
            return 0;
        }
        ImServer.Msg m = ImServer.media(ImServer.AUDIO, aInfo.remote_path, aInfo.remote_path);
        m.duration = aInfo.duration;
        return send(chatId, chatType, m, ma, msgAttr);
    }

    @Implementation
    protected int SendVideoMessage(int chatId, int chatType, VideoInfo vInfo, MsgAction ma, int msgAttr) {
        if (vInfo == null) {
            return 0;
        }
        ImServer.Msg m = ImServer.media(ImServer.VIDEO, vInfo.remote_path, vInfo.remote_path);
        m.duration = vInfo.duration;
        return send(chatId, chatType, m, ma, msgAttr);
    }

    /** The location travels as JSON with the LocationInfo's fields. */
    @Implementation
    protected int SendLocationMessage(int chatId, int chatType, LocationInfo lInfo, MsgAction ma, int msgAttr) {
        if (lInfo == null) {
            return 0;
        }
        JSONObject o = new JSONObject();
        try {
            o.put("latitude", lInfo.latitude);
            o.put("longitude", lInfo.longitude);
            o.put("description", lInfo.description);
        } catch (JSONException e) {
            return 0;
        }
        return send(chatId, chatType, ImServer.media(ImServer.LOCATION, o.toString(), ""), ma, msgAttr);
    }

    @Implementation
    protected int SendFileMessage(int chatId, int chatType, FileInfo fInfo, MsgAction ma, int msgAttr) {
        return fInfo == null ? 0 : send(chatId, chatType, ImServer.file(fInfo), ma, msgAttr);
    }

    @Implementation
    protected int SendCustomizedMesasge(int chatId, int chatType, String content, MsgAction ma, int msgAttr) {
        return content == null ? 0 : send(chatId, chatType, ImServer.media(ImServer.CUSTOM, content, ""), ma, msgAttr);
    }

    /** A file send that has not reached the server yet is dropped and answered as cancelled. */
    @Implementation
    protected void CancelSendFileMessage(int taskID) {
        cancelled.add(taskID);
    }

    private int send(int chatId, int chatType, ImServer.Msg m, MsgAction ma, int msgAttr) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        m.attr = msgAttr;
        return engine.request(req -> {
            SendMessageResult result = new SendMessageResult();
            ImServer.Refused refused;
            if (cancelled.remove(req)) {
                refused = new ImServer.Refused(400, "cancelled");
            } else {
                refused = ImEngine.attempt(() -> {
                    ImServer.Msg sent = ImServer.get().send(uid, chatId, chatType, m, ma);
                    result.msgId = sent.id;
                    result.timestamp = sent.timestamp;
                });
            }
            if (refused != null) {
                // a refused message keeps its place in the chat: it is stamped with the attempt's time
                result.timestamp = System.currentTimeMillis() * 1000;
            }
            ImEngine.answer(result, req, refused);
            engine.each(engine.message, o -> o.OnSendMsgResult(req, result));
        });
    }

    // ------------------------------------------------------------------ reading

    @Implementation
    protected int GetMessageByRange(int chatId, int chatType, long from, long to, short count, boolean desc,
                                    boolean front, boolean back) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            MsgListResult result = new MsgListResult();
            result.msgLst = new ArrayList<>();
            ImEngine.answer(result, req, ImEngine.attempt(() ->
                    result.msgLst.addAll(ImServer.get().range(uid, chatId, chatType, from, to, count, desc))));
            engine.each(engine.message, o -> o.OnGetMessageByRangeResult(req, result));
        });
    }

    @Implementation
    protected int GetOneMessage(String msgId) {
        int uid = engine.loggedInUser();
        if (uid == 0 || msgId == null) {
            return 0;
        }
        return engine.request(req -> {
            GetOneMessageResult result = new GetOneMessageResult();
            ImEngine.answer(result, req, ImEngine.attempt(() -> result.setMsgInfo(ImServer.get().one(uid, msgId))));
            engine.each(engine.message, o -> o.OnGetOneMessageResult(req, result));
        });
    }

    /**
     * Messages of the chat (mateId, mateRole) whose text holds key, between t1 and t2 (see
     * ImServer.search), at most count of them, of msgType when it is above 0.
     */
    @Implementation
    protected int SearchLocalMessage(int mateId, int mateRole, long t1, long t2, String key, short count, int msgType) {
        int uid = engine.loggedInUser();
        if (uid == 0) {
            return 0;
        }
        return engine.request(req -> {
            List<MsgInfo> list = new ArrayList<>();
            boolean[] more = {false};
            BaseResult result = ImEngine.answer(new BaseResult(), req, ImEngine.attempt(() ->
                    list.addAll(ImServer.get().search(uid, mateId, mateRole, t1, t2, key, count, msgType, more))));
            engine.each(engine.message, o -> o.OnSearchLocalMsgResult(req, mateId, mateRole, key, msgType, list, more[0], result));
        });
    }

    @Implementation
    protected int DeleteLocalMessage(int mateId, int mateRole, String msgId) {
        int uid = engine.loggedInUser();
        if (uid == 0 || msgId == null) {
            return 0;
        }
        return engine.request(req -> {
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> ImServer.get().deleteLocal(uid, msgId)));
            engine.each(engine.message, o -> o.OnDeleteLocalMessageResult(req, msgId, result));
        });
    }

    @Implementation
    protected int RecallMsg(String msgId) {
        int uid = engine.loggedInUser();
        if (uid == 0 || msgId == null) {
            return 0;
        }
        return engine.request(req -> {
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> ImServer.get().recall(uid, msgId)));
            engine.each(engine.message, o -> o.OnRecallMsgResult(req, result));
        });
    }

    // ------------------------------------------------------------------ read states

    @Implementation
    protected int SetMsgRead(int chatId, int chatType, List<String> msgIds) {
        int uid = engine.loggedInUser();
        if (uid == 0 || msgIds == null) {
            return 0;
        }
        List<String> ids = new ArrayList<>(msgIds);
        return engine.request(req -> {
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> ImServer.get().setRead(uid, chatId, chatType, ids)));
            engine.each(engine.message, o -> o.OnSetMsgReadResult(req, chatId, chatType, result));
        });
    }

    @Implementation
    protected int QueryMsgUnreadNum(int chatId, int chatType, List<String> msgIds) {
        int uid = engine.loggedInUser();
        if (uid == 0 || msgIds == null) {
            return 0;
        }
        List<String> ids = new ArrayList<>(msgIds);
        return engine.request(req -> {
            List<Integer> counts = new ArrayList<>();
            BaseResult result = ImEngine.answer(new BaseResult(), req,
                    ImEngine.attempt(() -> counts.addAll(ImServer.get().unreadCounts(uid, ids))));
            engine.each(engine.message, o -> o.OnQueryMsgUnreadNumResult(req, chatId, chatType, ids, counts, result));
        });
    }

    @Implementation
    protected int QueryTribeRead(int tribeID, String msgID) {
        int uid = engine.loggedInUser();
        if (uid == 0 || msgID == null) {
            return 0;
        }
        return engine.request(req -> {
            List<Integer> read = new ArrayList<>();
            List<Integer> unread = new ArrayList<>();
            BaseResult result = ImEngine.answer(new BaseResult(), req, ImEngine.attempt(() -> {
                List<List<Integer>> states = ImServer.get().readers(uid, msgID);
                read.addAll(states.get(0));
                unread.addAll(states.get(1));
            }));
            engine.each(engine.message, o -> o.OnQueryTribeReadResult(req, tribeID, msgID, read, unread, result));
        });
    }

    @Implementation
    protected int QueryMulticastMsgRead(String msgID) {
        int uid = engine.loggedInUser();
        if (uid == 0 || msgID == null) {
            return 0;
        }
        return engine.request(req -> {
            List<Integer> read = new ArrayList<>();
            List<Integer> unread = new ArrayList<>();
            int[] mate = {0, 0};
            BaseResult result = ImEngine.answer(new BaseResult(), req, ImEngine.attempt(() -> {
                int[] m = ImServer.get().mateOf(uid, msgID);
                mate[0] = m[0];
                mate[1] = m[1];
                List<List<Integer>> states = ImServer.get().readers(uid, msgID);
                read.addAll(states.get(0));
                unread.addAll(states.get(1));
            }));
            engine.each(engine.message, o -> o.OnQueryMulticastMsgReadResult(req, mate[0], mate[1], msgID, read, unread, result));
        });
    }
}
