// Part of the stand-in for the business HTTP server: groups (types, my groups, members, joining,
// search, info, names, member settings, leaving, invitations, owner change, removal, notices).
package com.gardevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

class TeamApi {
    private final BusinessServer server;

    TeamApi(BusinessServer server) {
        this.server = server;
    }

    void register() {
        server.on("S20190528001", this::teamTypes);
        server.on("S20190528002", this::myTeams);
        server.on("S20190528003", this::members);
        server.on("S20190528006", this::join);
        server.on("S20190528007", this::search);
        server.on("S20190621001", this::info);
        server.on("S20190605001", this::rename);
        server.on("S20190606001", this::memberSettings);
        server.on("S20190606002", this::leave);
        server.on("S20190606003", this::kickOne);
        server.on("S20190606005", this::versions);
        server.on("S20190726002", this::invite);
        server.on("S20190830001", this::changeMaster);
        server.on("S20190830002", this::delete);
        server.on("S20190830003", this::kick);
        server.on("S20190918001", this::notice);
        server.on("S20240511005", this::groupsInfo);
        server.on("createTeam", this::create);
        server.on("createTeamInvite", this::create);
    }

    /** The seed's "teamTypes": [{code, name, default}]. */
    private Object teamTypes(SpiCall c) {
        JsonArray list = new JsonArray();
        JsonElement e = c.store.seedSection("teamTypes");
        if (e != null) {
            int n = 0;
            for (JsonElement t : e.getAsJsonArray()) {
                JsonObject o = t.getAsJsonObject();
                n++;
                list.add(Js.obj("code", Js.str(o, "code", ""), "name", Js.str(o, "name", ""), "valid", true,
                        "default", n == 1, "orderNum", n, "headIcon", "", "icon", ""));
            }
        }
        return list;
    }

    /** groupType (optional), userId: the groups of that type the user is in. */
    private Object myTeams(SpiCall c) throws Refusal {
        StandInStore.User u = c.has("userId") ? c.user("userId") : c.me;
        String type = c.str("groupType");
        JsonArray list = new JsonArray();
        for (StandInStore.Group g : c.store.groupsOf(u.id)) {
            if (type.isEmpty() || type.equals(g.type)) {
                list.add(Views.team(c.store, g, u));
            }
        }
        return list;
    }

    /** {groupUserVersion, list: [{groupRole ("1" = master), nickName, userName, userId, userPhoto, relationId}]}. */
    private Object members(SpiCall c) throws Refusal {
        StandInStore.Group g = c.group("groupId");
        JsonArray list = new JsonArray();
        for (StandInStore.Member m : g.members) {
            StandInStore.User u = c.store.user(m.userId);
            if (u == null) {
                continue;
            }
            // a member without a group nickname goes by the user's name
            list.add(Js.obj("userId", String.valueOf(u.id), "userName", u.name,
                    "nickName", m.nickName.isEmpty() ? u.name : m.nickName,
                    "userPhoto", u.photo, "relationId", m.relationId, "groupRole", u.id == g.master ? "1" : "0"));
        }
        return Js.obj("groupUserVersion", g.userVersion, "list", list);
    }

    /**
     * groupId, reqUserId, remark: a group open to all (isvalidate "0") takes the user at once; one
     * that asks approval ("1") gets a request in its master's apply list; "2" takes no one.
     */
    private Object join(SpiCall c) throws Refusal {
        StandInStore.Group g = c.group("groupId");
        StandInStore.User u = c.has("reqUserId") ? c.user("reqUserId") : c.me;
        if (g.member(u.id) != null) {
            throw new Refusal("Already a member of this group");
        }
        if ("2".equals(g.isvalidate)) {
            throw new Refusal("This group takes no new members");
        }
        if ("0".equals(g.isvalidate)) {
            c.store.addMember(g, u.id);
            c.store.fire("groupMembers", g);
        } else {
            StandInStore.Apply a = c.store.addApply("2", u.id, g.master, g.id, c.str("remark"));
            c.store.fire("friendApply", a);
        }
        return new JsonObject();
    }

    /** groupCode (exact) or groupName (part), page/pageSize. */
    private Object search(SpiCall c) {
        String code = c.str("groupCode").trim();
        String name = c.str("groupName").trim().toLowerCase();
        List<StandInStore.Group> found = new ArrayList<>();
        for (StandInStore.Group g : c.store.groups.values()) {
            if (g.deleted) {
                continue;
            }
            if ((!code.isEmpty() && (code.equals(g.code) || code.equals(String.valueOf(g.id))))
                    || (!name.isEmpty() && g.name.toLowerCase().contains(name))) {
                found.add(g);
            }
        }
        int size = Math.max(1, c.integer("pageSize", 50));
        int page = Math.max(1, c.integer("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(Views.team(c.store, found.get(i), c.me));
        }
        return list;
    }

    private Object info(SpiCall c) throws Refusal {
        StandInStore.Group g = c.group("groupId");
        if (g.qrCode.isEmpty()) {
            g.qrCode = c.store.qrImage("group", g.id);
        }
        return Views.groupInfo(c.store, g, c.me);
    }

    /** groupName, groupId, groupPhoto (the upload answer): by a member. */
    private Object rename(SpiCall c) throws Refusal {
        StandInStore.Group g = memberOf(c);
        if (c.has("groupName")) {
            g.name = c.str("groupName").trim();
        }
        if (c.has("groupPhoto")) {
            g.photo = ProfileApi.photoPath(c.store, c.str("groupPhoto"));
        }
        changed(c, g);
        return new JsonObject();
    }

    /** groupId, userId, and whichever of nickName, ShieldingTpye, topFlag are sent: the caller's own. */
    private Object memberSettings(SpiCall c) throws Refusal {
        StandInStore.Group g = memberOf(c);
        StandInStore.Member m = g.member(c.me.id);
        if (c.form.containsKey("nickName")) m.nickName = c.str("nickName").trim();
        if (c.has("ShieldingTpye")) m.shielding = c.str("ShieldingTpye");
        if (c.has("topFlag")) m.topFlag = c.str("topFlag");
        g.userVersion++;
        return Js.arr(Views.groupInfo(c.store, g, c.me));
    }

    /** groupId, userId: the caller leaves; the master must hand the group over first. */
    private Object leave(SpiCall c) throws Refusal {
        StandInStore.Group g = memberOf(c);
        if (g.master == c.me.id) {
            throw new Refusal("The owner cannot leave; hand the group over or dismiss it");
        }
        c.store.removeMember(g, c.me.id);
        c.store.fire("groupQuit", new Object[]{g, c.me.id});
        return new JsonArray();
    }

    /**
     * groupName, groupType, recvUserIds (JSON text [{"recvUserId": id}]), groupPhoto (the upload
     * answer, optional): a new group owned by the caller with those members: {groupId}.
     */
    private Object create(SpiCall c) throws Refusal {
        List<Integer> ids = ids(c.str("recvUserIds"), "recvUserId");
        ids.remove(Integer.valueOf(c.me.id));
        if (ids.isEmpty()) {
            throw new Refusal("Choose at least one member");
        }
        for (int id : ids) {
            if (c.store.user(id) == null) {
                throw new Refusal("No such user");
            }
        }
        String name = c.str("groupName").trim();
        if (name.isEmpty()) {
            StringBuilder sb = new StringBuilder(c.me.name);
            for (int i = 0; i < Math.min(2, ids.size()); i++) {
                sb.append(", ").append(c.store.user(ids.get(i)).name);
            }
            name = sb.toString();
        }
        StandInStore.Group g = c.store.newGroup(c.store.nextGroupId(), name, c.str("groupType", "group"), c.me.id, ids);
        if (c.has("groupPhoto")) {
            String photo = ProfileApi.photoPath(c.store, c.str("groupPhoto"));
            if (c.store.file(photo) != null) {
                g.photo = photo;
            }
        }
        c.store.fire("groupCreated", g);
        return Js.obj("groupId", g.id);
    }

    /** groupId, tickOutUserId: by the master. */
    private Object kickOne(SpiCall c) throws Refusal {
        StandInStore.Group g = masterOf(c);
        int who = c.id("tickOutUserId");
        if (who == g.master || !c.store.removeMember(g, who)) {
            throw new Refusal("Not a member of this group");
        }
        c.store.fire("groupMembers", g);
        return new JsonObject();
    }

    /** groupId, tickoutUserIds (JSON text [{"tickoutUserId": id}]): by the master. */
    private Object kick(SpiCall c) throws Refusal {
        StandInStore.Group g = masterOf(c);
        for (int who : ids(c.str("tickoutUserIds"), "tickoutUserId")) {
            if (who != g.master) {
                c.store.removeMember(g, who);
            }
        }
        c.store.fire("groupMembers", g);
        return new JsonObject();
    }

    /** The versions of the groups of userId. */
    private Object versions(SpiCall c) throws Refusal {
        StandInStore.User u = c.has("userId") ? c.user("userId") : c.me;
        JsonArray list = new JsonArray();
        for (StandInStore.Group g : c.store.groupsOf(u.id)) {
            list.add(Js.obj("groupId", String.valueOf(g.id), "groupVersion", g.version,
                    "groupUserVersion", g.userVersion));
        }
        return list;
    }

    /** groupId, recvUserIds (JSON text [{"recvUserId": id}]): a member brings people in. */
    private Object invite(SpiCall c) throws Refusal {
        StandInStore.Group g = memberOf(c);
        List<Integer> ids = ids(c.str("recvUserIds"), "recvUserId");
        if (ids.isEmpty()) {
            throw new Refusal("Nobody to invite");
        }
        for (int id : ids) {
            c.store.addMember(g, id);
        }
        c.store.fire("groupMembers", g);
        return new JsonObject();
    }

    /** groupId, newMasterUserId, exitGroup ("1": the old master leaves). */
    private Object changeMaster(SpiCall c) throws Refusal {
        StandInStore.Group g = masterOf(c);
        int to = c.id("newMasterUserId");
        if (g.member(to) == null) {
            throw new Refusal("The new owner must be a member of the group");
        }
        int old = g.master;
        g.master = to;
        if ("1".equals(c.str("exitGroup"))) {
            c.store.removeMember(g, old);
            c.store.fire("groupMembers", g);
        }
        changed(c, g);
        return new JsonObject();
    }

    /** groupId, masterUserId: the master dismisses the group. */
    private Object delete(SpiCall c) throws Refusal {
        StandInStore.Group g = masterOf(c);
        g.deleted = true;
        c.store.fire("groupDeleted", g);
        return new JsonArray();
    }

    /** groupId, content: the master's notice. */
    private Object notice(SpiCall c) throws Refusal {
        StandInStore.Group g = masterOf(c);
        g.notice = c.str("content");
        g.noticeTime = StandInStore.now();
        changed(c, g);
        return Js.obj("groupId", String.valueOf(g.id), "notice", g.notice, "createTime", g.noticeTime);
    }

    /** ids (comma-joined): {dataArr: [groups]}. */
    private Object groupsInfo(SpiCall c) {
        JsonArray list = new JsonArray();
        for (String id : c.str("ids").split(",")) {
            try {
                StandInStore.Group g = c.store.group(Integer.parseInt(id.trim()));
                if (g != null) {
                    list.add(Views.team(c.store, g, c.me));
                }
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return Js.obj("dataArr", list);
    }

    // ------------------------------------------------------------------

    private static StandInStore.Group memberOf(SpiCall c) throws Refusal {
        StandInStore.Group g = c.group("groupId");
        if (g.member(c.me.id) == null) {
            throw new Refusal("You are not a member of this group");
        }
        return g;
    }

    private static StandInStore.Group masterOf(SpiCall c) throws Refusal {
        StandInStore.Group g = c.group("groupId");
        if (g.master != c.me.id) {
            throw new Refusal("Only the group owner can do this");
        }
        return g;
    }

    private static void changed(SpiCall c, StandInStore.Group g) {
        g.version++;
        g.updateTime = StandInStore.now();
        c.store.fire("groupInfo", g);
    }

    /** The ids under key in JSON text [{key: id}, ...]. */
    static List<Integer> ids(String json, String key) throws Refusal {
        List<Integer> ids = new ArrayList<>();
        if (json.isEmpty()) {
            return ids;
        }
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                ids.add(Integer.parseInt(Js.str(e.getAsJsonObject(), key, "").trim()));
            }
        } catch (RuntimeException e) {
            throw new Refusal("Bad parameter: " + key + "s");
        }
        return ids;
    }
}
