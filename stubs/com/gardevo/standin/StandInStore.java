// Part of the stand-in for the business HTTP server: its in-memory store, seeded from stubs/seed.json.
package com.gardevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * What the business server knows: the organisation, users, friendships, applications, groups,
 * tokens, SMS codes, files, versions, workbench, notifications, collections. Every answer of the
 * server is built from here, and every call that changes something changes it here.
 * The server calls it while holding its lock; a test that reads it while the app runs should
 * do the same ({@code synchronized (store) {...}}).
 */
public class StandInStore {

    // ------------------------------------------------------------------ entities

    public static class Dept {
        public String id;
        public String name;
        public String parent;
        public String shortName = "";
        public String phone = "";
        public String remark = "";
        public int orderNum;
    }

    /** An organisation besides the seed's first one ("moreOrgs"). */
    public static class Org {
        public String id;
        public String name;
        public String shortName;
        public String logo;
        /** The industry code an organisation registered with (AccountApi "register"). */
        public String industryType = "";
    }

    public static class User {
        public int id;
        public String account;
        public String password;
        public String name;
        public String phone;
        public String dept;
        public String sex = "";
        public String email = "";
        public String birthDay = "";
        public String address = "";
        public String area = "";
        public String remark = "";
        public String postName = "";
        public String postId = "";
        public String nickName = "";
        /** Path of the head photo in the file store. */
        public String photo = "";
        /** Path of the QR card image in the file store. */
        public String qrCode = "";
        public String isValidate = "0";
        public String isSuper = "0";
        public String rootOrg;
        /** The organisations the user belongs to, each with the user's department in it. */
        public Map<String, String> orgDepts = new LinkedHashMap<>();
        public String createTime;
        public String updateTime;
        public boolean deleted;
        // work state
        public String workStatus = "";
        public String workStatusIcon = "";
        public String statusExpire = "";
        public String statusExpireFlag = "0";
        public String workRemark = "";
        // personal config (my info "config")
        public String configId;
        public String lockPsw = "";
        public String lockFlag = "0";
        public String shielding = "0";
        public String isCategoryFlag = "0";
        public int watermark;
        public String watermarkText = "";
        public int screen;
        // do-not-disturb (S20190611017/018, S20240614001)
        public String remindShielding = "0";
        public long remindStart;
        public long remindEnd;
        public Set<String> mutedUsers = new LinkedHashSet<>();
        public Set<String> mutedGroups = new LinkedHashSet<>();
        /** Push registration codes sent by getRegisterCode. */
        public Set<String> pushCodes = new LinkedHashSet<>();
        /** Workbench modules the user keeps (S20220507007/009), by organisation: moduleIds in order. */
        public Map<String, List<String>> myModules = new HashMap<>();
    }

    /**
     * What owner keeps about another user: a friendship side (isFriend) and the remark name and
     * flags, which the owner may also set for a colleague who is no friend.
     */
    public static class Relation {
        public int owner;
        public int friend;
        public boolean isFriend;
        public String relationId;
        public String remarkName = "";
        public String importantFlag = "0";
        public String topFlag = "0";
        public String shielding = "0";
        public String createTime;
    }

    /** A friend application (type "1") or a request to join a group (type "2"). */
    public static class Apply {
        public int infoId;
        public String type;
        public int reqUserId;
        public int toUserId;
        public int groupId;
        public String content = "";
        /** "0" waiting, "1" agreed, "2" refused. */
        public String status = "0";
        public String createTime;
    }

    public static class Member {
        public int userId;
        public String relationId;
        public String nickName = "";
        public String topFlag = "0";
        public String shielding = "0";
        public String createTime;
    }

    public static class Group {
        public int id;
        public String code;
        public String name;
        public String type = "group";
        public int master;
        public String notice = "";
        public String noticeTime = "";
        public String remark = "";
        public String photo = "";
        public String qrCode = "";
        public String isvalidate = "0";
        public String rootOrg;
        public int version = 1;
        public int userVersion = 1;
        public String createTime;
        public String updateTime;
        public int creator;
        public boolean deleted;
        public List<Member> members = new ArrayList<>();

        public Member member(int userId) {
            for (Member m : members) {
                if (m.userId == userId) {
                    return m;
                }
            }
            return null;
        }
    }

    public static class Version {
        public int realVersion;
        public String version;
        public String content = "";
        public String isForce = "0";
        public String clientType = "1";
        public String appFile;
        public String createTime;
        public String aboutId;
    }

    public static class StoredFile {
        public String id;
        public String path;
        public String name;
        public String ext;
        public String contentType;
        public byte[] bytes;
        public String ctime;
        public int width;
        public int height;

        JsonObject toJson() {
            return Js.obj("id", id, "name", name, "path", path, "smallFilePath", path, "ext", ext,
                    "size", String.valueOf(bytes.length), "width", width, "height", height, "ctime", ctime);
        }
    }

    public static class Module {
        public String moduleId;
        public String moduleName;
        public String moduleNote = "";
        public String moduleUrl;
        public String icon;
        public String systemCode;
        public String systemName;
        /** The organisation whose workbench shows it. */
        public String org;
        public int orderNum;
        public String isShow = "1";
        /** Badge count that the module's countUrl answers. */
        public int count;
    }

    public static class Notice {
        public int receiveId;
        public int msgId;
        public int userId;
        public String type;
        public String title;
        public String content;
        public String linkUrl = "";
        public String category = "";
        public String categoryName = "";
        public String msgType = "";
        public String msgLabel = "";
        public String creator = "";
        public String orgName = "";
        public String isRead = "0";
        /** "0" to do, "1" done (to-dos). */
        public String status = "0";
        public String sendTime;
        public boolean deleted;
    }

    /** One person's entry of a workflow request, in one of the to-do tabs (FlowApi task types). */
    public static class Task {
        public int id;
        public String requestId;
        public int userId;
        public String taskType;
        public String title;
        public String defineId;
        public String defineName;
        public String category = "";
        public String categoryName = "";
        public String nodeName = "";
        public String previousNodeName = "";
        public String flowStatus = "";
        public int senderId;
        public String url = "";
        public String isRead = "0";
        public String sendTime;
        public String dealTime = "";
    }

    public static class Collect {
        public int id;
        public int userId;
        public String collectType;
        public String title;
        public String content;
        public String file;
        public String remark;
        public String createTime;
    }

    public static class Emoji {
        public int id;
        public int userId;
        public String conImg;
        public int imgW;
        public int imgH;
        public int orderNum;
    }

    public static class Report {
        public int reporter;
        public String beReportUser;
        public String remark;
        public String type;
        public String reportType;
        public String createTime;
    }

    public static class SmsCode {
        public String phone;
        public String code;
        public String sequence;
        public boolean used;
    }

    /**
     * Told of changes that other stand-ins may mirror (the IM server's tokens, friends and tribes):
     * "login"/"logout" (Object[]{Integer userId, String token}), "friendAdded" (int[]{requester,
     * accepter}), "friendDeleted" (int[]{a, b}), "friendApply" (Apply), "groupCreated",
     * "groupMembers", "groupInfo", "groupDeleted" (Group), "groupQuit" (Object[]{Group, Integer}),
     * "notice" (Notice).
     */
    public interface Listener {
        void on(String event, Object subject);
    }

    // ------------------------------------------------------------------ state

    public String orgId;
    public String orgName;
    public String orgShortName = "";
    public String orgLogo = "";
    public final Map<String, Org> moreOrgs = new LinkedHashMap<>();
    public final Map<String, Dept> depts = new LinkedHashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** Largest file /uploadIm takes. */
    public int maxUploadBytes = 20 * 1024 * 1024;
    public final List<Relation> relations = new ArrayList<>();
    public final List<Apply> applies = new ArrayList<>();
    public final Map<Integer, Group> groups = new LinkedHashMap<>();
    public final List<Version> versions = new ArrayList<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Set<String> accessTokens = new LinkedHashSet<>();
    public final Map<String, SmsCode> smsBySequence = new HashMap<>();
    public final Map<String, SmsCode> smsByPhone = new HashMap<>();
    public final List<Module> modules = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    public final List<Collect> collects = new ArrayList<>();
    public final List<Emoji> emojis = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<String> logs = new ArrayList<>();
    /** The seed's sections that are served as they are described (login config, tabs ...). */
    public JsonObject seed;
    public String launchLink = "";
    public String launchPic = "";
    public String launchPicNarrow = "";
    public final List<String> loginBackgrounds = new ArrayList<>();
    public final List<String> bannerPics = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private String baseUrl = "";
    private int nextId = 10000;
    private final Random random = new Random();

    // ------------------------------------------------------------------ loading

    /**
     * The store of stubs/seed.json: the file named by the system property "stubs.seed", else a
     * class-path resource "seed.json", else stubs/seed.json in the working folder or a parent.
     */
    public static StandInStore loadDefault() throws IOException {
        String prop = System.getProperty("stubs.seed");
        if (prop != null) {
            return fromJson(new String(Files.readAllBytes(new File(prop).toPath()), StandardCharsets.UTF_8));
        }
        try (InputStream in = StandInStore.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in != null) {
                return fromJson(new String(BusinessServer.readBytes(in), StandardCharsets.UTF_8));
            }
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/seed.json");
            if (f.isFile()) {
                return fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
            dir = dir.getParentFile();
        }
        throw new IOException("stubs/seed.json not found from " + System.getProperty("user.dir"));
    }

    public static StandInStore fromJson(String json) {
        return fromJson(new StringReader(json));
    }

    public static StandInStore fromJson(Reader reader) {
        StandInStore s = new StandInStore();
        s.seed(JsonParser.parseReader(reader).getAsJsonObject());
        return s;
    }

    private void seed(JsonObject root) {
        this.seed = root;
        String now = now();
        JsonObject org = root.getAsJsonObject("org");
        orgId = Js.str(org, "id", "100");
        orgName = Js.str(org, "name", "");
        orgShortName = Js.str(org, "shortName", orgName);
        orgLogo = putFile("/uploadfiles/org/", "logo.png", Png.solid(96, 96, Png.colour(7))).path;
        List<JsonObject> allOrgs = new ArrayList<>();
        allOrgs.add(org);
        if (root.has("moreOrgs")) {
            for (JsonElement e : root.getAsJsonArray("moreOrgs")) {
                JsonObject o = e.getAsJsonObject();
                Org more = new Org();
                more.id = Js.str(o, "id", "");
                more.name = Js.str(o, "name", "");
                more.shortName = Js.str(o, "shortName", more.name);
                more.logo = putFile("/uploadfiles/org/", "logo" + more.id + ".png", Png.solid(96, 96, Png.colour(8))).path;
                moreOrgs.put(more.id, more);
                allOrgs.add(o);
            }
        }
        int order = 0;
        for (JsonObject each : allOrgs) {
            if (!each.has("departments")) {
                continue;
            }
            for (JsonElement e : each.getAsJsonArray("departments")) {
                JsonObject o = e.getAsJsonObject();
                Dept d = new Dept();
                d.id = Js.str(o, "id", "");
                d.name = Js.str(o, "name", "");
                d.parent = Js.str(o, "parent", Js.str(each, "id", orgId));
                d.shortName = Js.str(o, "shortName", "");
                d.phone = Js.str(o, "phone", "");
                d.orderNum = ++order;
                depts.put(d.id, d);
            }
        }
        for (JsonElement e : root.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.account = Js.str(o, "account", "");
            u.password = Js.str(o, "password", "");
            u.name = Js.str(o, "name", u.account);
            u.phone = Js.str(o, "phone", "");
            u.dept = Js.str(o, "dept", orgId);
            u.sex = Js.str(o, "sex", "");
            u.email = Js.str(o, "email", "");
            u.birthDay = Js.str(o, "birthDay", "");
            u.address = Js.str(o, "address", "");
            u.postName = Js.str(o, "postName", "");
            u.remark = Js.str(o, "remark", "");
            u.isValidate = Js.str(o, "isValidate", "0");
            u.isSuper = Js.str(o, "isSuper", "0");
            u.rootOrg = Js.str(o, "org", orgId);
            u.orgDepts.put(u.rootOrg, u.dept);
            if (o.has("alsoIn")) {
                for (Map.Entry<String, JsonElement> in : o.getAsJsonObject("alsoIn").entrySet()) {
                    u.orgDepts.put(in.getKey(), in.getValue().getAsString());
                }
            }
            u.createTime = now;
            u.updateTime = now;
            u.configId = String.valueOf(nextId());
            u.photo = putFile("/uploadfiles/im/imuser/headphoto/", "head" + u.id + ".png",
                    Png.solid(96, 96, Png.colour(u.id))).path;
            users.put(u.id, u);
        }
        if (root.has("friends")) {
            for (JsonElement e : root.getAsJsonArray("friends")) {
                JsonArray pair = e.getAsJsonArray();
                befriend(pair.get(0).getAsInt(), pair.get(1).getAsInt());
            }
        }
        if (root.has("groups")) {
            for (JsonElement e : root.getAsJsonArray("groups")) {
                JsonObject o = e.getAsJsonObject();
                List<Integer> members = new ArrayList<>();
                for (JsonElement m : o.getAsJsonArray("members")) {
                    members.add(m.getAsInt());
                }
                Group g = newGroup(o.get("id").getAsInt(), Js.str(o, "name", ""), Js.str(o, "type", "group"),
                        o.get("owner").getAsInt(), members);
                g.notice = Js.str(o, "notice", "");
                g.noticeTime = g.notice.isEmpty() ? "" : now;
                g.remark = Js.str(o, "remark", "");
            }
        }
        if (root.has("appVersions")) {
            for (JsonElement e : root.getAsJsonArray("appVersions")) {
                JsonObject o = e.getAsJsonObject();
                publishVersion(Js.integer(o, "realVersion", 1), Js.str(o, "version", ""),
                        Js.str(o, "content", ""), Js.str(o, "isForce", "0"));
            }
        }
        if (root.has("pages")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("pages").entrySet()) {
                JsonObject p = e.getValue().getAsJsonObject();
                putPage(e.getKey(), Js.str(p, "title", ""), Js.str(p, "body", ""));
            }
        }
        putPage("/h/card", "Card", orgName);
        if (root.has("launch")) {
            JsonObject o = root.getAsJsonObject("launch");
            launchLink = Js.str(o, "linkUrl", "");
            launchPic = putFile("/uploadfiles/start/", "start.png", Png.gradient(360, 640, 0x2b6cb0, 0x90cdf4)).path;
            launchPicNarrow = putFile("/uploadfiles/start/", "start_narrow.png",
                    Png.gradient(360, 780, 0x2b6cb0, 0x90cdf4)).path;
            for (int i = 0; i < Js.integer(o, "loginBackgrounds", 0); i++) {
                loginBackgrounds.add(putFile("/uploadfiles/login/", "login_bg" + (i + 1) + ".png",
                        Png.gradient(360, 640, 0x1a365d + i * 0x101010, 0xe2e8f0)).path);
            }
        }
        if (root.has("workbench")) {
            JsonObject wb = root.getAsJsonObject("workbench");
            int n = 0;
            for (JsonElement e : wb.getAsJsonArray("systems")) {
                JsonObject sys = e.getAsJsonObject();
                for (JsonElement me : sys.getAsJsonArray("modules")) {
                    JsonObject mo = me.getAsJsonObject();
                    Module m = new Module();
                    m.systemCode = Js.str(sys, "systemCode", "");
                    m.systemName = Js.str(sys, "systemName", "");
                    m.org = Js.str(sys, "org", orgId);
                    m.moduleId = Js.str(mo, "moduleId", "");
                    m.moduleName = Js.str(mo, "moduleName", "");
                    m.moduleNote = Js.str(mo, "moduleNote", "");
                    m.moduleUrl = Js.str(mo, "moduleUrl", "");
                    m.count = Js.integer(mo, "count", 0);
                    m.orderNum = ++n;
                    m.icon = putFile("/uploadfiles/workbench/", m.moduleId + ".png",
                            Png.solid(64, 64, Png.colour(1000 + n))).path;
                    putPage(m.moduleUrl, m.moduleName, m.moduleNote);
                    modules.add(m);
                }
            }
            for (int i = 0; i < Js.integer(wb, "banners", 0); i++) {
                bannerPics.add(putFile("/uploadfiles/banner/", "banner" + (i + 1) + ".png",
                        Png.gradient(720, 300, 0x2f855a, 0xc6f6d5 - i * 0x101010)).path);
            }
        }
        if (root.has("flows")) {
            for (JsonElement e : root.getAsJsonArray("flows")) {
                JsonObject o = e.getAsJsonObject();
                String requestId = String.valueOf(nextId());
                putPage(Js.str(o, "url", ""), Js.str(o, "title", ""), Js.str(o, "defineName", ""));
                for (Map.Entry<String, JsonElement> entry : o.getAsJsonObject("entries").entrySet()) {
                    for (JsonElement who : entry.getValue().getAsJsonArray()) {
                        Task t = new Task();
                        t.id = nextId();
                        t.requestId = requestId;
                        t.userId = who.getAsInt();
                        t.taskType = entry.getKey();
                        t.title = Js.str(o, "title", "");
                        t.defineId = Js.str(o, "defineId", "");
                        t.defineName = Js.str(o, "defineName", "");
                        t.category = Js.str(o, "category", "");
                        t.categoryName = Js.str(o, "categoryName", "");
                        t.nodeName = Js.str(o, "nodeName", "");
                        t.flowStatus = Js.str(o, "flowStatus", "");
                        t.senderId = Js.integer(o, "sender", 0);
                        t.url = Js.str(o, "url", "");
                        t.sendTime = now;
                        tasks.add(t);
                    }
                }
            }
        }
        if (root.has("notices")) {
            for (JsonElement e : root.getAsJsonArray("notices")) {
                JsonObject o = e.getAsJsonObject();
                Notice n = sendNotice(o.get("user").getAsInt(), Js.str(o, "type", "101"), Js.str(o, "title", ""),
                        Js.str(o, "content", ""), Js.str(o, "category", ""));
                n.creator = Js.str(o, "from", "");
                n.status = Js.str(o, "status", "0");
                n.linkUrl = Js.str(o, "link", "");
                if (root.has("todoCategories")) {
                    for (JsonElement t : root.getAsJsonArray("todoCategories")) {
                        if (n.category.equals(Js.str(t.getAsJsonObject(), "categoryId", ""))) {
                            n.categoryName = Js.str(t.getAsJsonObject(), "categoryName", "");
                        }
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------ general

    public void addListener(Listener l) {
        listeners.add(l);
    }

    void fire(String event, Object subject) {
        for (Listener l : new ArrayList<>(listeners)) {
            l.on(event, subject);
        }
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** "http://127.0.0.1:PORT" once the server runs. */
    public String baseUrl() {
        return baseUrl;
    }

    /** An absolute URL of a path that the server serves. */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return baseUrl + (path.startsWith("/") ? path : "/" + path);
    }

    public synchronized int nextId() {
        return nextId++;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The seed's section name (an object or array), or null. */
    public JsonElement seedSection(String name) {
        return seed.get(name);
    }

    // ------------------------------------------------------------------ users and tokens

    public User user(int id) {
        User u = users.get(id);
        return u == null || u.deleted ? null : u;
    }

    public User userByAccount(String account) {
        for (User u : users.values()) {
            if (!u.deleted && (u.account.equals(account) || u.phone.equals(account))) {
                return u;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!u.deleted && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, String.valueOf(u.id));
        fire("login", new Object[]{u.id, token});
        return token;
    }

    public void logout(String token) {
        String id = tokens.remove(token);
        if (id != null) {
            fire("logout", new Object[]{Integer.parseInt(id), token});
        }
    }

    /** Ends every login of the user (password change, account closed). */
    public void logoutAll(int userId) {
        for (String token : new ArrayList<>(tokens.keySet())) {
            if (tokens.get(token).equals(String.valueOf(userId))) {
                logout(token);
            }
        }
    }

    /** The user that this login token belongs to, or null (the IM stand-in may ask too). */
    public User userByToken(String token) {
        if (token == null) {
            return null;
        }
        String id = tokens.get(token);
        return id == null ? null : user(Integer.parseInt(id));
    }

    public String issueAccessToken() {
        String t = UUID.randomUUID().toString().replace("-", "");
        accessTokens.add(t);
        return t;
    }

    public boolean isAccessToken(String t) {
        return accessTokens.contains(t);
    }

    public Dept dept(String id) {
        return depts.get(id);
    }

    public String deptName(String id) {
        Dept d = depts.get(id);
        return d == null ? orgName(id) : d.name;
    }

    /** The name of an organisation (the seed's first or one of moreOrgs), else "". */
    public String orgName(String id) {
        Org o = moreOrgs.get(id);
        return o != null ? o.name : orgId.equals(id) ? orgName : "";
    }

    // ------------------------------------------------------------------ SMS

    /** "Sends" a new 6-digit code to the phone and answers its sequence. */
    public SmsCode sendSms(String phone) {
        SmsCode c = new SmsCode();
        c.phone = phone;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.sequence = UUID.randomUUID().toString().replace("-", "");
        smsBySequence.put(c.sequence, c);
        smsByPhone.put(phone, c);
        return c;
    }

    /** The last code sent to this phone, or null. */
    public String smsCode(String phone) {
        SmsCode c = smsByPhone.get(phone);
        return c == null ? null : c.code;
    }

    /**
     * The code sent under this sequence when it matches (and, with phone, was sent to that phone)
     * and was not used up yet; consume uses it up (a login or a change it allows), else it only
     * checks it (the app verifies a code before it sends it again with the change).
     */
    public SmsCode checkSms(String phone, String code, String sequence, boolean consume) {
        SmsCode c = sequence == null || sequence.isEmpty() ? null : smsBySequence.get(sequence);
        if (c == null && phone != null) {
            c = smsByPhone.get(phone);
        }
        if (c == null || c.used || !c.code.equals(code) || (phone != null && !c.phone.equals(phone))) {
            return null;
        }
        if (consume) {
            c.used = true;
        }
        return c;
    }

    // ------------------------------------------------------------------ friends and applications

    public Relation relation(int owner, int friend) {
        for (Relation r : relations) {
            if (r.owner == owner && r.friend == friend) {
                return r;
            }
        }
        return null;
    }

    public boolean areFriends(int a, int b) {
        Relation ab = relation(a, b);
        Relation ba = relation(b, a);
        return ab != null && ab.isFriend && ba != null && ba.isFriend;
    }

    /** The record owner keeps about other, made when there is none. */
    public Relation note(int owner, int other) {
        Relation r = relation(owner, other);
        if (r == null) {
            r = new Relation();
            r.owner = owner;
            r.friend = other;
            r.relationId = String.valueOf(nextId());
            r.createTime = now();
            relations.add(r);
        }
        return r;
    }

    public void befriend(int a, int b) {
        for (Relation r : new Relation[]{note(a, b), note(b, a)}) {
            if (!r.isFriend) {
                r.isFriend = true;
                r.createTime = now();
            }
        }
        fire("friendAdded", new int[]{a, b});
    }

    public void unfriend(int a, int b) {
        relations.removeIf(r -> (r.owner == a && r.friend == b) || (r.owner == b && r.friend == a));
        fire("friendDeleted", new int[]{a, b});
    }

    /** The friends of a user, in the order they were made. */
    public List<User> friendsOf(int owner) {
        List<User> list = new ArrayList<>();
        for (Relation r : relations) {
            if (r.owner == owner && r.isFriend && user(r.friend) != null) {
                list.add(user(r.friend));
            }
        }
        return list;
    }

    public Apply apply(int infoId) {
        for (Apply a : applies) {
            if (a.infoId == infoId) {
                return a;
            }
        }
        return null;
    }

    public Apply addApply(String type, int from, int to, int groupId, String content) {
        Apply a = new Apply();
        a.infoId = nextId();
        a.type = type;
        a.reqUserId = from;
        a.toUserId = to;
        a.groupId = groupId;
        a.content = content == null ? "" : content;
        a.createTime = now();
        applies.add(a);
        return a;
    }

    // ------------------------------------------------------------------ groups

    public Group group(int id) {
        Group g = groups.get(id);
        return g == null || g.deleted ? null : g;
    }

    public Group newGroup(int id, String name, String type, int master, List<Integer> memberIds) {
        Group g = new Group();
        g.id = id;
        g.code = String.valueOf(id);
        g.name = name;
        g.type = type;
        g.master = master;
        g.creator = master;
        g.rootOrg = orgId;
        g.createTime = now();
        g.updateTime = g.createTime;
        g.photo = putFile("/uploadfiles/im/imgroup/headphoto/", "group" + id + ".png",
                Png.solid(96, 96, Png.colour(id))).path;
        addMember(g, master);
        for (int m : memberIds) {
            addMember(g, m);
        }
        groups.put(id, g);
        return g;
    }

    /** A new group id above every one in use. */
    public int nextGroupId() {
        int max = 5000;
        for (int id : groups.keySet()) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    public boolean addMember(Group g, int userId) {
        if (g.member(userId) != null || user(userId) == null) {
            return false;
        }
        Member m = new Member();
        m.userId = userId;
        m.relationId = String.valueOf(nextId());
        m.createTime = now();
        g.members.add(m);
        g.userVersion++;
        return true;
    }

    public boolean removeMember(Group g, int userId) {
        boolean removed = g.members.removeIf(m -> m.userId == userId);
        if (removed) {
            g.userVersion++;
        }
        return removed;
    }

    /** The groups the user is a member of. */
    public List<Group> groupsOf(int userId) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (!g.deleted && g.member(userId) != null) {
                list.add(g);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ versions

    /** A new app version on the server (the version check answers the newest). */
    public Version publishVersion(int realVersion, String version, String content, String isForce) {
        Version v = new Version();
        v.realVersion = realVersion;
        v.version = version;
        v.content = content;
        v.isForce = isForce;
        v.createTime = now();
        v.aboutId = String.valueOf(nextId());
        v.appFile = putFile("/uploadfiles/app/", "app-" + version + ".apk", Apk.build(version, realVersion)).path;
        versions.add(v);
        return v;
    }

    public Version latestVersion(String clientType) {
        Version best = null;
        for (Version v : versions) {
            if (v.clientType.equals(clientType) && (best == null || v.realVersion > best.realVersion)) {
                best = v;
            }
        }
        return best;
    }

    // ------------------------------------------------------------------ files

    /** Keeps the bytes under folder + a new name (the extension of name kept). */
    public StoredFile putFile(String folder, String name, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.id = String.valueOf(nextId());
        f.name = name == null ? f.id : name;
        int dot = f.name.lastIndexOf('.');
        f.ext = dot < 0 ? "" : f.name.substring(dot + 1).toLowerCase(Locale.US);
        if (!folder.startsWith("/")) {
            folder = "/" + folder;
        }
        if (!folder.endsWith("/")) {
            folder = folder + "/";
        }
        f.path = folder + f.id + (f.ext.isEmpty() ? "" : "." + f.ext);
        f.bytes = bytes;
        f.contentType = contentType(f.ext);
        f.ctime = now();
        int[] size = Png.imageSize(bytes);
        if (size != null) {
            f.width = size[0];
            f.height = size[1];
        }
        files.put(f.path, f);
        return f;
    }

    /** An H5 page served at path. */
    public void putPage(String path, String title, String body) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return;
        }
        String p = path.contains("?") ? path.substring(0, path.indexOf('?')) : path;
        StoredFile f = new StoredFile();
        f.id = String.valueOf(nextId());
        f.path = p;
        f.name = title;
        f.ext = "html";
        f.contentType = "text/html; charset=utf-8";
        f.bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1><p>" + escape(body) + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        f.ctime = now();
        files.put(p, f);
    }

    /** The file at path (the query, e.g. a thumbnail size, ignored). */
    public StoredFile file(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(baseUrl) && !baseUrl.isEmpty()) {
            path = path.substring(baseUrl.length());
        }
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        return files.get(path);
    }

    /**
     * A QR card image of a user ("user") or group; its path. It holds the card's link as the
     * app's scanner reads it: scanType 1 with userId opens a user's card, scanType 2 a page.
     */
    public String qrImage(String kind, int id) {
        String text = baseUrl + "/h/card?" + ("user".equals(kind) ? "scanType=1&userId=" : "scanType=2&groupId=") + id
                + "&v=" + UUID.randomUUID().toString().substring(0, 8);
        return putFile("/uploadfiles/qrcode/", kind + id + ".png", Png.qr(text, 240)).path;
    }

    private static String contentType(String ext) {
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            case "amr":
                return "audio/amr";
            case "apk":
                return "application/vnd.android.package-archive";
            case "html":
                return "text/html; charset=utf-8";
            case "txt":
            case "log":
                return "text/plain; charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ------------------------------------------------------------------ notifications

    public Notice sendNotice(int userId, String type, String title, String content, String category) {
        Notice n = new Notice();
        n.receiveId = nextId();
        n.msgId = n.receiveId;
        n.userId = userId;
        n.type = type;
        n.title = title;
        n.content = content;
        n.category = category == null ? "" : category;
        n.orgName = orgName;
        n.sendTime = now();
        notices.add(n);
        fire("notice", n);
        return n;
    }

    public Notice notice(int receiveId) {
        for (Notice n : notices) {
            if (n.receiveId == receiveId && !n.deleted) {
                return n;
            }
        }
        return null;
    }
}
