/*
 * Stands in for the IM server behind the native engine (libpjim): users, tokens, friends and
 * friend requests, groups (tribes) with their members, muted members and join requests, messages
 * with their read states, each user's recent sessions with unread badges and local deletions,
 * and custom emoticons. Everything is kept in memory, seeded from the shared seed file (ImSeed).
 *
 * The shadows in this package call it for the logged-in user of the device; everything that
 * concerns that user is pushed to the device through ImEngine, as a server push would be. Runs
 * and tests use the same public methods to act as ANOTHER user (get().sendText(1002, 1001, 1,
 * "hi") makes user 1002 write to user 1001); what they change reaches the app through the same
 * callbacks. The business server's stand-in registers each login token it issues with
 * registerToken, which Login checks.
 */
package pjim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldalia.sdk.friend.FriendOperation;
import com.taldalia.sdk.friend.FriendProfile;
import com.taldalia.sdk.msg.FileInfo;
import com.taldalia.sdk.msg.MsgAction;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.msg.RecallMsg;
import com.taldalia.sdk.session.RecentSession;
import com.taldalia.sdk.tribe.TribeJoinReq;
import com.taldalia.sdk.tribe.TribeMemProfile;
import com.taldalia.sdk.tribe.TribeProfile;
import com.taldalia.sdk.tribe.TribeUpdateProfile;
import com.taldalia.sdk.user.CustomEmoticon;
import com.taldalia.sdk.user.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ImServer {

    // Message types, as the app reads them.
    public static final int TEXT = 1;
    public static final int IMAGE = 2;
    /** The app's custom location messages carry "type":"3" too. */
    public static final int LOCATION = 3;
    public static final int AUDIO = 5;
    public static final int VIDEO = 6;
    public static final int FILE = 10;
    public static final int RECALLED = 14;
    public static final int CUSTOM = 500;

    // Session (mate) roles.
    public static final int SINGLE = 1;
    public static final int GROUP = 2;

    // update_operation bits of a recent session.
    static final int OP_REMOVED = 2;
    static final int OP_TOP = 4;

    // Profile fields of TribeUpdateProfile.tribeField.
    static final int FIELD_NAME = 2;
    static final int FIELD_ANNOUNCEMENT = 8;
    static final int FIELD_INTRODUCE = 16;
    static final int FIELD_MEMBER_NICK = 4096;

    /** How long after sending a message its sender may recall it (the app offers Recall as long). */
    static final long RECALL_WINDOW_MS = 3 * 60 * 1000;

    /** A request the server turns down: code and message go into the result. */
    public static final class Refused extends RuntimeException {
        public final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        int id;
        String account = "";
        String password = "";
        String name = "";
        String nick = "";
        String pic = "";
        String email = "";
        boolean autoConfirm;
        /** friend id -> {alias, extend} as this user set them */
        final Map<Integer, String[]> friends = new LinkedHashMap<>();
        final Map<String, Session> sessions = new LinkedHashMap<>();
        final Set<String> deleted = new HashSet<>();
        final List<CustomEmoticon> emoticons = new ArrayList<>();
        String pushAccount;
    }

    static final class Msg {
        String id;
        int senderId;
        int senderRole = SINGLE;
        int receiverId;
        int receiverRole;
        int type;
        String content = "";
        String resPath = "";
        int width;
        int height;
        int duration;
        long fileSize;
        int attr;
        long timestamp;
        int readReqFlag;
        boolean needReceipt;
        final Set<Integer> recipients = new LinkedHashSet<>();
        final Set<Integer> readers = new LinkedHashSet<>();

        int unread() {
            return readReqFlag == 0 ? 0 : recipients.size() - readers.size();
        }
    }

    static final class Session {
        int id;
        int role;
        int badge;
        int op;
        Msg latest;
    }

    static final class Tribe {
        int id;
        int owner;
        String name = "";
        String announcement = "";
        String introduce = "";
        String image = "";
        int verifyMode = 1;
        int inviteeVerify;
        int memberLimit = 500;
        long createTime;
        long version = 1;
        long memVersion = 1;
        final Set<Integer> members = new LinkedHashSet<>();
        final Set<Integer> muted = new LinkedHashSet<>();
        final Map<Integer, String> memberNick = new HashMap<>();
    }

    static final class JoinReq {
        int tid;
        int joinUid;
        int operatorUid;
        String description = "";
    }

    static final class FriendReq {
        int from;
        int to;
        String description = "";
    }

    private static ImServer instance;

    /** The server, seeded on first use. */
    public static synchronized ImServer get() {
        if (instance == null) {
            instance = new ImServer();
        }
        return instance;
    }

    /** Back to the seed data: every message, session, token and change is dropped. */
    public static synchronized void reset() {
        instance = new ImServer();
        ImEngine.get().setLoggedIn(0);
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Tribe> tribes = new LinkedHashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, Msg> byId = new HashMap<>();
    private final List<JoinReq> joinReqs = new ArrayList<>();
    private final List<FriendReq> friendReqs = new ArrayList<>();
    private final Map<Integer, String> tokens = new HashMap<>();
    private long lastTimestamp;
    private long timePassed;
    private int emoticonSeq;

    private ImServer() {
        JsonObject seed = ImSeed.read();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = ImSeed.num(o, "id", 0);
            u.account = ImSeed.str(o, "account", "");
            u.password = ImSeed.str(o, "password", "");
            u.name = ImSeed.str(o, "name", u.account);
            u.nick = ImSeed.str(o, "nick", u.name);
            u.pic = ImSeed.str(o, "photo", "");
            u.email = ImSeed.str(o, "email", "");
            users.put(u.id, u);
        }
        if (seed.has("friends")) {
            for (JsonElement e : seed.getAsJsonArray("friends")) {
                JsonArray pair = e.getAsJsonArray();
                befriend(pair.get(0).getAsInt(), pair.get(1).getAsInt());
            }
        }
        if (seed.has("groups")) {
            for (JsonElement e : seed.getAsJsonArray("groups")) {
                JsonObject o = e.getAsJsonObject();
                Tribe t = new Tribe();
                t.id = ImSeed.num(o, "id", 0);
                t.owner = ImSeed.num(o, "owner", 0);
                t.name = ImSeed.str(o, "name", "");
                t.announcement = ImSeed.str(o, "notice", "");
                t.introduce = ImSeed.str(o, "introduce", "");
                t.image = ImSeed.str(o, "image", "");
                t.verifyMode = ImSeed.num(o, "verify", 1);
                t.createTime = System.currentTimeMillis() * 1000;
                for (JsonElement m : o.getAsJsonArray("members")) {
                    t.members.add(m.getAsInt());
                }
                t.members.add(t.owner);
                tribes.put(t.id, t);
            }
        }
    }

    private ImEngine engine() {
        return ImEngine.get();
    }

    // ------------------------------------------------------------------ accounts and login

    /** Called by the business server's stand-in for every login token it issues. */
    public synchronized void registerToken(int uid, String token) {
        tokens.put(uid, token);
    }

    /** The token stops being accepted (the business server logged the user out). */
    public synchronized void revokeToken(int uid) {
        tokens.remove(uid);
    }

    /** Checks the user id and the token the business server issued; returns the user id. */
    synchronized int login(String userId, String token) {
        int uid;
        try {
            uid = Integer.parseInt(userId.trim());
        } catch (RuntimeException e) {
            throw new Refused(404, "no such user: " + userId);
        }
        if (!users.containsKey(uid)) {
            throw new Refused(404, "no such user: " + userId);
        }
        String issued = tokens.get(uid);
        if (token == null || token.isEmpty() || !token.equals(issued)) {
            throw new Refused(401, "invalid token");
        }
        return uid;
    }

    synchronized UserInfo profile(int uid) {
        User u = user(uid);
        UserInfo info = new UserInfo();
        fill(info, u);
        return info;
    }

    static void fill(UserInfo info, User u) {
        info.uid = u.id;
        info.name = u.name;
        info.nick = u.nick;
        info.picUrl = u.pic;
        info.email = u.email;
    }

    synchronized void updatePassword(int uid, String oldPwd, String newPwd) {
        User u = user(uid);
        if (!u.password.equals(oldPwd)) {
            throw new Refused(403, "old password is wrong");
        }
        if (newPwd == null || newPwd.isEmpty()) {
            throw new Refused(400, "new password is empty");
        }
        u.password = newPwd;
    }

    synchronized void registerPush(int uid, String account) {
        user(uid).pushAccount = account;
    }

    synchronized void unregisterPush(int uid) {
        user(uid).pushAccount = null;
    }

    /** The push account (device token) the user's device registered with RegPushAndroid, or null. */
    public synchronized String pushAccount(int uid) {
        return user(uid).pushAccount;
    }

    /**
     * The user's session ends from the server's side (the account logged in on another device):
     * the device logged in as uid is told so (OnKickoutNotify) and is no longer logged in.
     */
    public synchronized void kickOut(int uid) {
        ImEngine engine = engine();
        engine.push(uid, () -> {
            engine.setLoggedIn(0);
            engine.each(engine.client, o -> o.OnKickoutNotify(0, 200));
        });
    }

    private User user(int uid) {
        User u = users.get(uid);
        if (u == null) {
            throw new Refused(404, "no such user: " + uid);
        }
        return u;
    }

    // ------------------------------------------------------------------ messages

    public synchronized String sendText(int fromUid, int toId, int toRole, String text) {
        return send(fromUid, toId, toRole, TEXT, text);
    }

    /** fromUid writes content of msgType to user or group toId; returns the message id. */
    public synchronized String send(int fromUid, int toId, int toRole, int msgType, String content) {
        Msg m = new Msg();
        m.type = msgType;
        m.content = content;
        return send(fromUid, toId, toRole, m, new MsgAction()).id;
    }

    /** As send, with the read request flag the sender's app sets (1: receivers send read receipts). */
    public synchronized String send(int fromUid, int toId, int toRole, int msgType, String content, int readReqFlag) {
        Msg m = new Msg();
        m.type = msgType;
        m.content = content;
        MsgAction action = new MsgAction();
        action.read_req_flag = readReqFlag;
        return send(fromUid, toId, toRole, m, action).id;
    }

    /**
     * A notice into a channel that is not a user, e.g. the system channel (fromRole 200, the app's
     * ConfigAppInfo.systemId as fromId): it is stored for toUid and pushed as a new message.
     */
    public synchronized String sendNotice(int fromId, int fromRole, int toUid, int msgType, String content) {
        user(toUid);
        Msg m = new Msg();
        m.id = newId();
        m.senderId = fromId;
        m.senderRole = fromRole;
        m.receiverId = toUid;
        m.receiverRole = SINGLE;
        m.type = msgType;
        m.content = content;
        m.timestamp = nextTimestamp();
        m.recipients.add(toUid);
        store(m);
        return m.id;
    }

    /** Stores a message that uid sends to toId of toRole and pushes it to the receivers. */
    synchronized Msg send(int uid, int toId, int toRole, Msg m, MsgAction action) {
        User sender = user(uid);
        if (toRole == SINGLE) {
            user(toId);
            m.recipients.add(toId);
        } else if (toRole == GROUP) {
            Tribe t = tribe(toId);
            if (!t.members.contains(uid)) {
                throw new Refused(403, "not a member of group " + toId);
            }
            if (t.muted.contains(uid)) {
                throw new Refused(403, "muted in group " + toId);
            }
            m.recipients.addAll(t.members);
            m.recipients.remove(uid);
        } else {
            throw new Refused(400, "unsupported session type " + toRole);
        }
        m.id = newId();
        m.senderId = sender.id;
        m.senderRole = SINGLE;
        m.receiverId = toId;
        m.receiverRole = toRole;
        m.timestamp = nextTimestamp();
        if (action != null) {
            m.readReqFlag = action.read_req_flag;
            m.needReceipt = action.need_receipt;
        }
        store(m);
        return m;
    }

    private void store(Msg m) {
        messages.add(m);
        byId.put(m.id, m);
        if (users.containsKey(m.senderId) && m.senderRole == SINGLE) {
            Session s = session(users.get(m.senderId), m.receiverId, m.receiverRole);
            s.latest = m;
            s.op &= ~OP_REMOVED;
        }
        for (int r : m.recipients) {
            User u = users.get(r);
            if (u == null) {
                continue;
            }
            int[] mate = mateOf(r, m);
            Session s = session(u, mate[0], mate[1]);
            s.latest = m;
            s.badge++;
            s.op &= ~OP_REMOVED;
            MsgInfo info = view(r, m);
            engine().push(r, () -> engine().each(engine().message, o -> o.OnRecvMessageNotify(info)));
        }
    }

    /** The other side of message m as user uid sees it: {id, role}. */
    static int[] mateOf(int uid, Msg m) {
        if (m.receiverRole == GROUP) {
            return new int[] {m.receiverId, GROUP};
        }
        if (m.senderId == uid && m.senderRole == SINGLE) {
            return new int[] {m.receiverId, m.receiverRole};
        }
        return new int[] {m.senderId, m.senderRole};
    }

    private boolean visible(int uid, Msg m) {
        return (m.senderId == uid && m.senderRole == SINGLE || m.recipients.contains(uid))
                && !user(uid).deleted.contains(m.id);
    }

    private boolean inChat(int uid, Msg m, int mateId, int mateRole) {
        if (!visible(uid, m)) {
            return false;
        }
        int[] mate = mateOf(uid, m);
        return mate[0] == mateId && mate[1] == mateRole;
    }

    /** The message as the engine hands it to uid. */
    private MsgInfo view(int uid, Msg m) {
        MsgInfo info = new MsgInfo();
        MsgAction action = new MsgAction();
        action.read_req_flag = m.readReqFlag;
        action.need_receipt = m.needReceipt;
        info.action = action;
        info.senderId = m.senderId;
        info.senderRole = m.senderRole;
        info.receiverId = m.receiverId;
        info.receiverRole = m.receiverRole;
        info.msgId = m.id;
        info.content = m.content;
        info.msgType = m.type;
        info.msgAttr = m.attr;
        info.timestamp = m.timestamp;
        info.res_path = m.resPath;
        User sender = m.senderRole == SINGLE ? users.get(m.senderId) : null;
        if (sender != null) {
            info.senderName = sender.name;
            info.senderPic = sender.pic;
        }
        info.width = m.width;
        info.height = m.height;
        info.duration = m.duration;
        info.file_size = m.fileSize;
        info.unread_num = m.unread();
        return info;
    }

    /**
     * Up to count messages of uid's chat with mateId. With to > 0 the window is (from, to]
     * (from -1: no lower end); otherwise it is everything before from (-1: up to the newest).
     * The newest of the window are taken; desc lists them newest first.
     */
    synchronized List<MsgInfo> range(int uid, int mateId, int mateRole, long from, long to, int count, boolean desc) {
        if (mateRole == GROUP) {
            tribe(mateId);
        }
        List<Msg> window = new ArrayList<>();
        for (Msg m : messages) {
            if (!inChat(uid, m, mateId, mateRole)) {
                continue;
            }
            if (to > 0) {
                if (m.timestamp > to || (from > 0 && m.timestamp <= from)) {
                    continue;
                }
            } else if (from > 0 && m.timestamp >= from) {
                continue;
            }
            window.add(m);
        }
        List<Msg> page = window.subList(Math.max(0, window.size() - count), window.size());
        List<MsgInfo> out = new ArrayList<>();
        for (Msg m : page) {
            out.add(view(uid, m));
        }
        if (desc) {
            Collections.reverse(out);
        }
        return out;
    }

    synchronized MsgInfo one(int uid, String msgId) {
        Msg m = byId.get(msgId);
        if (m == null || !visible(uid, m)) {
            throw new Refused(404, "no such message: " + msgId);
        }
        return view(uid, m);
    }

    /** uid has read the messages ids of its chat with mateId; their senders learn it. */
    public synchronized void setRead(int uid, int mateId, int mateRole, List<String> ids) {
        Map<Integer, List<Msg>> bySender = new LinkedHashMap<>();
        for (String id : ids) {
            Msg m = byId.get(id);
            if (m == null || !inChat(uid, m, mateId, mateRole) || !m.recipients.contains(uid)) {
                continue;
            }
            if (m.readers.add(uid)) {
                bySender.computeIfAbsent(m.senderId, k -> new ArrayList<>()).add(m);
            }
        }
        for (Map.Entry<Integer, List<Msg>> e : bySender.entrySet()) {
            int sender = e.getKey();
            List<String> idList = new ArrayList<>();
            List<Integer> unread = new ArrayList<>();
            List<Integer> read = new ArrayList<>();
            for (Msg m : e.getValue()) {
                idList.add(m.id);
                unread.add(m.unread());
                read.add(m.readers.size());
            }
            Msg first = e.getValue().get(0);
            int[] mate = mateOf(sender, first);
            engine().push(sender, () -> engine().each(engine().message,
                    o -> o.OnRecvMsgReadNotify(mate[0], mate[1], idList, unread, read)));
        }
    }

    synchronized List<Integer> unreadCounts(int uid, List<String> ids) {
        List<Integer> out = new ArrayList<>();
        for (String id : ids) {
            Msg m = byId.get(id);
            out.add(m == null || !visible(uid, m) ? 0 : m.unread());
        }
        return out;
    }

    /** {readers, not yet readers} of a message that uid can see. */
    synchronized List<List<Integer>> readers(int uid, String msgId) {
        Msg m = byId.get(msgId);
        if (m == null || !visible(uid, m)) {
            throw new Refused(404, "no such message: " + msgId);
        }
        List<Integer> read = new ArrayList<>(m.readers);
        List<Integer> unread = new ArrayList<>(m.recipients);
        unread.removeAll(m.readers);
        List<List<Integer>> out = new ArrayList<>();
        out.add(read);
        out.add(unread);
        return out;
    }

    synchronized int[] mateOf(int uid, String msgId) {
        Msg m = byId.get(msgId);
        if (m == null || !visible(uid, m)) {
            throw new Refused(404, "no such message: " + msgId);
        }
        return mateOf(uid, m);
    }

    /** Only the sender recalls; the message turns into a recall notice for everyone. */
    public synchronized void recall(int uid, String msgId) {
        Msg m = byId.get(msgId);
        if (m == null) {
            throw new Refused(404, "no such message: " + msgId);
        }
        if (m.senderId != uid || m.senderRole != SINGLE) {
            throw new Refused(403, "only the sender can recall a message");
        }
        if (m.type == RECALLED) {
            throw new Refused(400, "message already recalled");
        }
        if (now() - m.timestamp / 1000 >= RECALL_WINDOW_MS) {
            throw new Refused(403, "too late to recall this message");
        }
        m.type = RECALLED;
        for (int r : m.recipients) {
            int[] mate = mateOf(r, m);
            RecallMsg rm = new RecallMsg();
            rm.mateId = mate[0];
            rm.mateRole = mate[1];
            rm.msgId = m.id;
            engine().push(r, () -> engine().each(engine().message, o -> o.OnRecvRecallNotify(rm)));
        }
    }

    /** Removes the message from uid's own copy of the chat only. */
    synchronized void deleteLocal(int uid, String msgId) {
        Msg m = byId.get(msgId);
        if (m == null || !visible(uid, m)) {
            throw new Refused(404, "no such message: " + msgId);
        }
        users.get(uid).deleted.add(msgId);
    }

    /**
     * Messages of uid's chat with mateId whose content holds key (msgType > 0: of that type only)
     * between t1 and t2: t1 < t2 lists upwards from after t1 to t2, t1 > t2 downwards from before
     * t1 to t2 (0: no end). Returns up to count; hasMore[0] tells whether more were found.
     */
    synchronized List<MsgInfo> search(int uid, int mateId, int mateRole, long t1, long t2, String key,
                                      int count, int msgType, boolean[] hasMore) {
        boolean up = t1 < t2;
        String k = key == null ? "" : key.toLowerCase();
        List<Msg> found = new ArrayList<>();
        for (Msg m : messages) {
            if (!inChat(uid, m, mateId, mateRole) || (msgType > 0 && m.type != msgType)
                    || !m.content.toLowerCase().contains(k)) {
                continue;
            }
            if (up ? (m.timestamp <= t1 || m.timestamp > t2) : (m.timestamp >= t1 || (t2 > 0 && m.timestamp < t2))) {
                continue;
            }
            found.add(m);
        }
        if (!up) {
            Collections.reverse(found);
        }
        hasMore[0] = found.size() > count;
        List<MsgInfo> out = new ArrayList<>();
        for (Msg m : found.subList(0, Math.min(count, found.size()))) {
            out.add(view(uid, m));
        }
        return out;
    }

    /** The messages user uid has in its chat with mateId, oldest first (for runs and tests). */
    public synchronized List<MsgInfo> history(int uid, int mateId, int mateRole) {
        return range(uid, mateId, mateRole, -1, 0, Integer.MAX_VALUE, false);
    }

    private String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private long nextTimestamp() {
        lastTimestamp = Math.max(now() * 1000, lastTimestamp + 1);
        return lastTimestamp;
    }

    /** The server's time in milliseconds: the machine's, moved on by passTime. */
    private long now() {
        return System.currentTimeMillis() + timePassed;
    }

    /** Lets ms of the server's time pass at once (for runs and tests of time limits). */
    public synchronized void passTime(long ms) {
        timePassed += ms;
    }

    static Msg media(int type, String content, String resPath) {
        Msg m = new Msg();
        m.type = type;
        m.content = content == null ? "" : content;
        m.resPath = resPath == null ? "" : resPath;
        return m;
    }

    /** A file message carries its FileInfo as JSON, the way the app reads it back. */
    static Msg file(FileInfo f) {
        JSONObject o = new JSONObject();
        try {
            o.put("remote_path", f.remote_path);
            o.put("file_name", f.file_name);
            o.put("size", f.size);
            o.put("extention", f.extention);
            o.put("md5", f.md5);
            o.put("file_server", f.file_server);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Msg m = media(FILE, o.toString(), f.remote_path);
        m.fileSize = f.size;
        return m;
    }

    // ------------------------------------------------------------------ recent sessions

    private static Session session(User u, int id, int role) {
        String key = role + ":" + id;
        Session s = u.sessions.get(key);
        if (s == null) {
            s = new Session();
            s.id = id;
            s.role = role;
            u.sessions.put(key, s);
        }
        return s;
    }

    /** uid's recent sessions, pinned ones first, then the latest message first. */
    synchronized List<RecentSession> sessions(int uid) {
        List<Session> list = new ArrayList<>(user(uid).sessions.values());
        list.sort((a, b) -> {
            int top = Integer.compare(b.op & OP_TOP, a.op & OP_TOP);
            if (top != 0) {
                return top;
            }
            return Long.compare(b.latest == null ? 0 : b.latest.timestamp, a.latest == null ? 0 : a.latest.timestamp);
        });
        List<RecentSession> out = new ArrayList<>();
        for (Session s : list) {
            RecentSession r = new RecentSession();
            r.id = s.id;
            r.role = s.role;
            r.badge_count = s.badge;
            r.update_operation = s.op;
            if (s.latest != null) {
                r.latest_msg.msg_id = s.latest.id;
                r.latest_msg.msg_type = s.latest.type;
                r.latest_msg.content = s.latest.content;
                r.latest_msg.timestamp = s.latest.timestamp;
            }
            out.add(r);
        }
        return out;
    }

    synchronized void clearBadge(int uid, int id, int role) {
        Session s = user(uid).sessions.get(role + ":" + id);
        if (s != null) {
            s.badge = 0;
        }
    }

    synchronized void removeSession(int uid, int id, int role) {
        Session s = user(uid).sessions.get(role + ":" + id);
        if (s != null) {
            s.op |= OP_REMOVED;
            s.badge = 0;
        }
    }

    synchronized void setTop(int uid, int id, int role, boolean top) {
        Session s = session(user(uid), id, role);
        s.op = top ? (s.op | OP_TOP) : (s.op & ~OP_TOP);
    }

    // ------------------------------------------------------------------ friends

    private void befriend(int a, int b) {
        user(a).friends.put(b, new String[] {"", ""});
        user(b).friends.put(a, new String[] {"", ""});
    }

    synchronized boolean isFriend(int uid, int other) {
        return user(uid).friends.containsKey(other);
    }

    /** from asks to to be friends; with to's auto-confirm on they are friends at once. */
    public synchronized void requestFriend(int from, int to, String description) {
        User u = user(from);
        User target = user(to);
        if (from == to || u.friends.containsKey(to)) {
            throw new Refused(400, "already friends");
        }
        if (target.autoConfirm) {
            befriend(from, to);
            engine().push(from, () -> engine().each(engine().friend,
                    o -> o.OnReplyNotify(to, true, target.account, target.name, "")));
            return;
        }
        friendReqs.removeIf(r -> r.from == from && r.to == to);
        FriendReq r = new FriendReq();
        r.from = from;
        r.to = to;
        r.description = description == null ? "" : description;
        friendReqs.add(r);
        engine().push(to, () -> engine().each(engine().friend,
                o -> o.OnRequestNotify(200, r.description, "request", from, String.valueOf(to), u.name, "")));
    }

    /** uid answers the request of friendId: errorCode 0 accepts, anything else declines. */
    public synchronized void replyFriend(int uid, int friendId, int errorCode, String description) {
        FriendReq found = null;
        for (FriendReq r : friendReqs) {
            if (r.from == friendId && r.to == uid) {
                found = r;
            }
        }
        if (found == null) {
            throw new Refused(404, "no request from " + friendId);
        }
        friendReqs.remove(found);
        boolean accepted = errorCode == 0;
        if (accepted) {
            befriend(uid, friendId);
        }
        User u = user(uid);
        engine().push(friendId, () -> engine().each(engine().friend,
                o -> o.OnReplyNotify(uid, accepted, u.account, u.name, description == null ? "" : description)));
    }

    public synchronized void deleteFriend(int uid, int friendId) {
        if (user(uid).friends.remove(friendId) == null) {
            throw new Refused(404, "not a friend: " + friendId);
        }
        user(friendId).friends.remove(uid);
        engine().push(friendId, () -> engine().each(engine().friend, o -> o.OnDeleteNotify(uid)));
    }

    synchronized List<FriendOperation> friendRequests(int uid) {
        List<FriendOperation> out = new ArrayList<>();
        for (FriendReq r : friendReqs) {
            if (r.to != uid) {
                continue;
            }
            User from = user(r.from);
            User to = user(r.to);
            FriendOperation op = new FriendOperation();
            op.from_id = from.id;
            op.from_name = from.account;
            op.from_nick = from.name;
            op.to_id = to.id;
            op.to_name = to.account;
            op.to_nick = to.name;
            op.description = r.description;
            out.add(op);
        }
        return out;
    }

    synchronized void setAutoConfirm(int uid, boolean on) {
        user(uid).autoConfirm = on;
    }

    /** Stores uid's alias and extend for friendId. */
    synchronized void updateFriend(int uid, int friendId, FriendProfile p) {
        String[] f = user(uid).friends.get(friendId);
        if (f == null) {
            throw new Refused(404, "not a friend: " + friendId);
        }
        f[0] = p.alias == null ? "" : p.alias;
        f[1] = p.extend == null ? "" : p.extend;
    }

    /** Fills p with friendId as uid's friend list holds it; false when not a friend. */
    synchronized boolean friendProfile(int uid, int friendId, FriendProfile p) {
        String[] f = user(uid).friends.get(friendId);
        if (f == null) {
            return false;
        }
        User u = user(friendId);
        p.uid = u.id;
        p.nick = u.name;
        p.image = u.pic;
        p.alias = f[0];
        p.extend = f[1];
        return true;
    }

    synchronized List<FriendProfile> friends(int uid) {
        List<FriendProfile> out = new ArrayList<>();
        for (int id : user(uid).friends.keySet()) {
            FriendProfile p = new FriendProfile();
            friendProfile(uid, id, p);
            out.add(p);
        }
        return out;
    }

    // ------------------------------------------------------------------ groups

    private Tribe tribe(int tid) {
        Tribe t = tribes.get(tid);
        if (t == null) {
            throw new Refused(404, "no such group: " + tid);
        }
        return t;
    }

    private Tribe ownedBy(int uid, int tid) {
        Tribe t = tribe(tid);
        if (t.owner != uid) {
            throw new Refused(403, "only the owner of group " + tid + " may do this");
        }
        return t;
    }

    synchronized TribeProfile tribeProfile(int tid) {
        Tribe t = tribe(tid);
        TribeProfile p = new TribeProfile();
        p.tid = t.id;
        p.creatorID = t.owner;
        p.memberLimit = t.memberLimit;
        p.verifyMode = t.verifyMode;
        p.inviteeVerify = t.inviteeVerify;
        p.memberCount = t.members.size();
        p.name = t.name;
        p.announcement = t.announcement;
        p.introduce = t.introduce;
        p.image = t.image;
        p.createTime = t.createTime;
        p.version = t.version;
        p.memVersion = t.memVersion;
        return p;
    }

    private static List<TribeMemProfile> memberList(int n) {
        List<TribeMemProfile> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            out.add(new TribeMemProfile());
        }
        return out;
    }

    /**
     * Creates group tid (0: a new id) owned by owner with the given members (the owner is always
     * one); each member is told it entered the group. Returns the group id.
     */
    public synchronized int createTribe(int tid, int owner, String name, List<Integer> members) {
        user(owner);
        Tribe t = new Tribe();
        t.id = tid > 0 ? tid : nextTribeId();
        if (tribes.containsKey(t.id)) {
            throw new Refused(400, "group exists: " + t.id);
        }
        t.owner = owner;
        t.name = name == null ? "" : name;
        t.createTime = System.currentTimeMillis() * 1000;
        t.members.add(owner);
        for (int m : members) {
            user(m);
            t.members.add(m);
        }
        tribes.put(t.id, t);
        for (int m : t.members) {
            enterNotice(t, m);
        }
        return t.id;
    }

    private int nextTribeId() {
        int max = 5000;
        for (int id : tribes.keySet()) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    private void enterNotice(Tribe t, int uid) {
        TribeProfile p = tribeProfile(t.id);
        List<TribeMemProfile> list = memberList(t.members.size());
        engine().push(uid, () -> engine().each(engine().tribe, o -> o.OnTribeEnterNotify(p, list)));
    }

    private void join(Tribe t, List<Integer> uids) {
        List<Integer> added = new ArrayList<>();
        for (int uid : uids) {
            if (t.members.add(uid)) {
                added.add(uid);
            }
        }
        if (added.isEmpty()) {
            return;
        }
        t.memVersion++;
        for (int m : t.members) {
            if (added.contains(m)) {
                enterNotice(t, m);
            } else {
                List<TribeMemProfile> list = memberList(added.size());
                engine().push(m, () -> engine().each(engine().tribe, o -> o.OnMemberJoinNotify(t.id, list)));
            }
        }
    }

    /**
     * Removed members are told they left (the app closes the group's chat on that notice); those
     * who stay learn the new member list from the business server.
     */
    private void leave(Tribe t, List<Integer> uids) {
        List<Integer> gone = new ArrayList<>();
        for (int uid : uids) {
            if (t.members.remove(uid)) {
                t.muted.remove(uid);
                gone.add(uid);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        t.memVersion++;
        joinReqs.removeIf(r -> r.tid == t.id && gone.contains(r.joinUid));
        for (int g : gone) {
            List<Integer> list = Collections.singletonList(g);
            engine().push(g, () -> engine().each(engine().tribe, o -> o.OnMemberLeaveNotify(t.id, list)));
        }
    }

    /**
     * actor adds uids to the group: directly, or as invitations each invitee must accept when the
     * group wants that. Returns the member count afterwards.
     */
    public synchronized int addMembers(int actor, int tid, List<Integer> uids) {
        Tribe t = tribe(tid);
        if (!t.members.contains(actor)) {
            throw new Refused(403, "not a member of group " + tid);
        }
        List<Integer> direct = new ArrayList<>();
        List<Integer> invited = new ArrayList<>();
        for (int uid : uids) {
            user(uid);
            if (!t.members.contains(uid)) {
                (t.inviteeVerify != 0 ? invited : direct).add(uid);
            }
        }
        if (t.members.size() + direct.size() > t.memberLimit) {
            throw new Refused(400, "group " + tid + " is full");
        }
        String account = user(actor).account;
        for (int uid : invited) {
            addJoinReq(t, uid, actor, "");
            engine().push(uid, () -> engine().each(engine().tribe, o -> o.OnRecvInviteJoinNotify(tid, actor, account)));
        }
        join(t, direct);
        return t.members.size();
    }

    /** The owner removes members. */
    public synchronized void removeMembers(int actor, int tid, List<Integer> uids) {
        Tribe t = ownedBy(actor, tid);
        if (uids.contains(actor)) {
            throw new Refused(400, "the owner cannot remove himself");
        }
        leave(t, uids);
    }

    /** A member leaves the group (its devices close the chat); the owner dissolves it instead. */
    public synchronized void quitTribe(int uid, int tid) {
        Tribe t = tribe(tid);
        if (!t.members.contains(uid)) {
            throw new Refused(403, "not a member of group " + tid);
        }
        if (t.owner == uid) {
            throw new Refused(400, "the owner dissolves the group instead");
        }
        t.members.remove(uid);
        t.muted.remove(uid);
        t.memVersion++;
        engine().push(uid, () -> engine().each(engine().tribe, o -> o.OnTribeExitNotify(tid, uid)));
    }

    /** The owner dissolves the group; every member leaves it. */
    public synchronized void dismissTribe(int actor, int tid) {
        Tribe t = ownedBy(actor, tid);
        tribes.remove(tid);
        joinReqs.removeIf(r -> r.tid == tid);
        for (int m : t.members) {
            engine().push(m, () -> engine().each(engine().tribe, o -> o.OnTribeExitNotify(tid, m)));
        }
    }

    /** The owner mutes (or lets speak again) members; members learn the muted list. */
    public synchronized void muteMembers(int actor, int tid, List<Integer> uids, boolean mute) {
        Tribe t = ownedBy(actor, tid);
        for (int uid : uids) {
            if (!t.members.contains(uid)) {
                throw new Refused(404, "not a member of group " + tid + ": " + uid);
            }
            if (mute) {
                t.muted.add(uid);
            } else {
                t.muted.remove(uid);
            }
        }
        List<Integer> muted = new ArrayList<>(t.muted);
        for (int m : t.members) {
            engine().push(m, () -> engine().each(engine().tribe, o -> o.OnMemberMuteNotify(tid, muted)));
        }
    }

    /** A member changes the group's name, announcement or introduction, or its nick in it. */
    public synchronized void updateTribe(int actor, int tid, TribeUpdateProfile p) {
        Tribe t = tribe(tid);
        if (!t.members.contains(actor)) {
            throw new Refused(403, "not a member of group " + tid);
        }
        switch (p.tribeField) {
            case FIELD_NAME:
                t.name = p.name;
                break;
            case FIELD_ANNOUNCEMENT:
                t.announcement = p.announcement;
                break;
            case FIELD_INTRODUCE:
                t.introduce = p.introduce;
                break;
            case FIELD_MEMBER_NICK:
                t.memberNick.put(actor, p.name);
                break;
            default:
                throw new Refused(400, "unknown group field " + p.tribeField);
        }
        t.version++;
        TribeUpdateProfile notice = new TribeUpdateProfile();
        notice.tid = tid;
        notice.tribeField = p.tribeField;
        notice.name = p.name;
        notice.announcement = p.announcement;
        notice.introduce = p.introduce;
        for (int m : t.members) {
            if (m != actor) {
                engine().push(m, () -> engine().each(engine().tribe, o -> o.OnTribeProfileUpdateNotify(notice)));
            }
        }
    }

    /** uid asks to join: at once in an open group, else the owner must agree. */
    public synchronized void applyJoin(int uid, int tid, String reason) {
        Tribe t = tribe(tid);
        User u = user(uid);
        if (t.members.contains(uid)) {
            throw new Refused(400, "already a member of group " + tid);
        }
        if (t.verifyMode == 0) {
            join(t, Collections.singletonList(uid));
            return;
        }
        addJoinReq(t, uid, uid, reason);
        engine().push(t.owner, () -> engine().each(engine().tribe, o -> o.OnRecvApplyJoinNotify(tid, uid, u.account)));
    }

    private void addJoinReq(Tribe t, int joinUid, int operatorUid, String description) {
        joinReqs.removeIf(r -> r.tid == t.id && r.joinUid == joinUid);
        JoinReq r = new JoinReq();
        r.tid = t.id;
        r.joinUid = joinUid;
        r.operatorUid = operatorUid;
        r.description = description == null ? "" : description;
        joinReqs.add(r);
    }

    /** The join requests uid has to answer or sent: as joiner, sender or owner of the group. */
    synchronized List<TribeJoinReq> joinRequests(int uid) {
        List<TribeJoinReq> out = new ArrayList<>();
        for (JoinReq r : joinReqs) {
            Tribe t = tribes.get(r.tid);
            if (r.joinUid != uid && r.operatorUid != uid && t.owner != uid) {
                continue;
            }
            TribeJoinReq q = new TribeJoinReq();
            q.tid = r.tid;
            q.join_uid = r.joinUid;
            q.operator_uid = r.operatorUid;
            q.t_name = t.name;
            q.operator_nick = user(r.operatorUid).name;
            q.join_nick = user(r.joinUid).name;
            q.description = r.description;
            q.pic = t.image;
            out.add(q);
        }
        return out;
    }

    private JoinReq takeJoinReq(int tid, int joinUid, int operatorUid) {
        for (Iterator<JoinReq> it = joinReqs.iterator(); it.hasNext(); ) {
            JoinReq r = it.next();
            if (r.tid == tid && r.joinUid == joinUid && r.operatorUid == operatorUid) {
                it.remove();
                return r;
            }
        }
        throw new Refused(404, "no such join request");
    }

    /** The owner answers joinUid's request (sent by operatorUid). */
    public synchronized void verifyJoin(int actor, int tid, int operatorUid, int joinUid, boolean accept) {
        Tribe t = ownedBy(actor, tid);
        takeJoinReq(tid, joinUid, operatorUid);
        if (accept) {
            join(t, Collections.singletonList(joinUid));
        }
    }

    /** The invited user answers operatorUid's invitation. */
    public synchronized void verifyInvite(int actor, int tid, int operatorUid, boolean accept) {
        Tribe t = tribe(tid);
        takeJoinReq(tid, actor, operatorUid);
        if (accept) {
            join(t, Collections.singletonList(actor));
        }
    }

    /** The ids of uid's groups (for runs and tests). */
    public synchronized List<Integer> tribesOf(int uid) {
        List<Integer> out = new ArrayList<>();
        for (Tribe t : tribes.values()) {
            if (t.members.contains(uid)) {
                out.add(t.id);
            }
        }
        return out;
    }

    /** The member ids of a group (for runs and tests). */
    public synchronized List<Integer> membersOf(int tid) {
        return new ArrayList<>(tribe(tid).members);
    }

    // ------------------------------------------------------------------ custom emoticons

    /** uid adds a custom emoticon (on another device): its devices are told. */
    public synchronized String addCustomEmoticon(int uid, String url) {
        User u = user(uid);
        CustomEmoticon e = new CustomEmoticon();
        e.emoticon_id = "e" + (++emoticonSeq);
        e.emoticon_url = url;
        e.timestamp = (int) (System.currentTimeMillis() / 1000);
        u.emoticons.add(e);
        engine().push(uid, () -> engine().each(engine().user, o -> o.OnRecvAddCustomEmoticonNotify(e)));
        return e.emoticon_id;
    }

    public synchronized void deleteCustomEmoticon(int uid, String emoticonId) {
        if (!user(uid).emoticons.removeIf(e -> e.emoticon_id.equals(emoticonId))) {
            throw new Refused(404, "no such emoticon: " + emoticonId);
        }
        engine().push(uid, () -> engine().each(engine().user, o -> o.OnRecvDeleteCustomEmoticonNotify(emoticonId)));
    }

    public synchronized List<CustomEmoticon> customEmoticons(int uid) {
        return new ArrayList<>(user(uid).emoticons);
    }
}
