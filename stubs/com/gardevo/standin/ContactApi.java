// Part of the stand-in for the business HTTP server: the organisation's contacts and friends
// (organisations, departments, people, user search, friend list, friend requests and settings).
package com.gardevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ContactApi {
    private final BusinessServer server;

    ContactApi(BusinessServer server) {
        this.server = server;
    }

    void register() {
        server.on("S20190808001", this::orgList);
        server.on("S20190719001", this::changeOrg);
        server.on("S20220429001", this::updateOrgName);
        server.on("43GVAK30_60BJ2OXH", this::orgInfo);
        server.on("S20190611008", this::departments);
        server.on("S20190611007", this::departmentUsers);
        server.on("S20190728001", this::orgUserDetail);
        server.on("S20190611001", this::userInfo);
        server.on("S20190611006", this::searchUsers);
        server.on("S20190528005", this::myFriends);
        server.on("S20220429003", this::orgPeople);
        server.on("S20240511001", this::orgPeople);
        server.on("S20190611005", this::addFriend);
        server.on("S20190611009", this::handleApply);
        server.on("S20190812002", this::applyList);
        server.on("S20190620001", this::isFriend);
        server.on("S20190611003", this::setFriendInfo);
        server.on("S20240511004", this::usersInfo);
        server.on("deleteFriend", this::deleteFriend);
    }

    // ------------------------------------------------------------------ organisation

    /** The organisations of the user, the current one selected. */
    private Object orgList(SpiCall c) {
        JsonArray list = new JsonArray();
        for (String id : c.me.orgDepts.keySet()) {
            String logo = logo(c.store, id);
            list.add(Js.obj("rootOrg", id, "rootOrgName", c.store.orgName(id), "orgShortName", shortName(c.store, id),
                    "selected", id.equals(c.me.rootOrg) ? "1" : "0", "logo", logo, "whiteLogo", logo));
        }
        return list;
    }

    private static String shortName(StandInStore s, String org) {
        StandInStore.Org more = s.moreOrgs.get(org);
        return more == null ? s.orgShortName : more.shortName;
    }

    private static String logo(StandInStore s, String org) {
        StandInStore.Org more = s.moreOrgs.get(org);
        return more == null ? s.orgLogo : more.logo;
    }

    /** rootOrg: one of the user's organisations becomes the current one, with their department there. */
    private Object changeOrg(SpiCall c) throws Refusal {
        String org = c.need("rootOrg");
        if (!c.me.orgDepts.containsKey(org)) {
            throw new Refusal("You are not a member of this organisation");
        }
        c.me.rootOrg = org;
        c.me.dept = c.me.orgDepts.get(org);
        return new JsonObject();
    }

    /** orgCode (the organisation or a department), shortOrgName. */
    private Object updateOrgName(SpiCall c) throws Refusal {
        String code = c.need("orgCode");
        String name = c.need("shortOrgName").trim();
        if (code.equals(c.store.orgId)) {
            c.store.orgShortName = name;
        } else if (c.store.moreOrgs.containsKey(code)) {
            c.store.moreOrgs.get(code).shortName = name;
        } else if (c.store.dept(code) != null) {
            c.store.dept(code).shortName = name;
        } else {
            throw new Refusal("No such organisation");
        }
        return new JsonObject();
    }

    private Object orgInfo(SpiCall c) {
        StandInStore s = c.store;
        String org = c.me.rootOrg;
        return Js.obj("orgCode", org, "orgName", s.orgName(org), "rootOrgShotName", shortName(s, org),
                "enterpriseId", org, "logo", logo(s, org), "whiteLogo", logo(s, org), "orgType", "1",
                "orgTypeName", "", "industryType", "", "industryName", "", "address", "", "linkPhone", "",
                "superName", "", "validAuth", "1", "websiteUrl", "", "phonePrivacy", "0", "groupWaterMark", "0",
                "mailWaterMark", "0", "watermark", "0", "displayType", "1", "url", "", "menuIcon", "", "menuName", "",
                "groupBackground", "", "groupBackgroundType", "", "invoicingId", "", "InvoicingHead", "",
                "dutyParagraph", "", "bankNo", "", "bankName", "", "registerAddress", "", "remark", "");
    }

    /**
     * parentOrgCode: its departments, each with the number of people in it and below it. Without
     * a parent: the user's current organisation itself (the top of the tree).
     */
    private Object departments(SpiCall c) {
        StandInStore s = c.store;
        JsonArray list = new JsonArray();
        if (!c.has("parentOrgCode")) {
            String org = c.me.rootOrg;
            list.add(Js.obj("orgCode", org, "orgName", s.orgName(org), "orgShortName", shortName(s, org),
                    "orgParentCode", "", "orderNum", "0", "selected", "1", "orgIcon", logo(s, org),
                    "beOnDutyNum", headcount(s, org), "linkPhone", "", "REMARK", ""));
            return list;
        }
        String parent = c.str("parentOrgCode");
        for (StandInStore.Dept d : s.depts.values()) {
            if (d.parent.equals(parent)) {
                list.add(Js.obj("orgCode", d.id, "orgName", d.name, "orgShortName", d.shortName,
                        "orgParentCode", d.parent, "orderNum", String.valueOf(d.orderNum), "selected", "0",
                        "orgIcon", "", "beOnDutyNum", headcount(s, d.id), "linkPhone", d.phone, "REMARK", d.remark));
            }
        }
        return list;
    }

    private static int headcount(StandInStore s, String deptId) {
        int n = 0;
        for (StandInStore.User u : s.users.values()) {
            if (!u.deleted && u.orgDepts.containsValue(deptId)) {
                n++;
            }
        }
        for (StandInStore.Dept d : s.depts.values()) {
            if (d.parent.equals(deptId)) {
                n += headcount(s, d.id);
            }
        }
        return n;
    }

    /** orgCode: the people directly in it. */
    private Object departmentUsers(SpiCall c) {
        String code = c.str("orgCode");
        JsonArray list = new JsonArray();
        for (StandInStore.User u : c.store.users.values()) {
            if (!u.deleted && u.orgDepts.containsValue(code)) {
                list.add(Views.user(c.store, u, c.me));
            }
        }
        return list;
    }

    /** orgCode, reqUserId: the person as the organisation shows them. */
    private Object orgUserDetail(SpiCall c) throws Refusal {
        StandInStore.User u = c.user("reqUserId");
        return Js.arr(Views.user(c.store, u, c.me));
    }

    // ------------------------------------------------------------------ users and friends

    private Object userInfo(SpiCall c) throws Refusal {
        return Views.user(c.store, c.user("frientUserId"), c.me);
    }

    /** userName (part of the name) or userCode (account, phone or id): anyone but the caller. */
    private Object searchUsers(SpiCall c) {
        String name = c.str("userName").trim().toLowerCase();
        String code = c.str("userCode").trim();
        JsonArray list = new JsonArray();
        if (name.isEmpty() && code.isEmpty()) {
            return list;
        }
        for (StandInStore.User u : c.store.users.values()) {
            if (u.deleted || u.id == c.me.id) {
                continue;
            }
            boolean byName = !name.isEmpty() && u.name.toLowerCase().contains(name);
            boolean byCode = !code.isEmpty() && (code.equals(u.account) || code.equals(u.phone)
                    || code.equals(String.valueOf(u.id)));
            if (byName || byCode) {
                // the search screen shows nickName: the name the user goes by
                JsonObject o = Views.user(c.store, u, c.me);
                o.addProperty("nickName", u.nickName.isEmpty() ? u.name : u.nickName);
                list.add(o);
            }
        }
        return list;
    }

    /** My friends; userName filters by name or remark name. page > 1 is past the one page. */
    private Object myFriends(SpiCall c) {
        JsonArray list = new JsonArray();
        if (c.integer("page", 0) > 1) {
            return list;
        }
        String name = c.str("userName").trim().toLowerCase();
        for (StandInStore.User u : c.store.friendsOf(c.me.id)) {
            StandInStore.Relation r = c.store.relation(c.me.id, u.id);
            if (name.isEmpty() || u.name.toLowerCase().contains(name) || r.remarkName.toLowerCase().contains(name)) {
                // as in a search: nickName is the name the user goes by (the invite list shows it)
                list.add(Js.put(Views.friend(c.store, u, c.me), "nickName", u.nickName.isEmpty() ? u.name : u.nickName));
            }
        }
        return list;
    }

    /** enterpariseCode: the people of the organisation, page (from 1) of rows. */
    private Object orgPeople(SpiCall c) {
        String org = c.str("enterpariseCode", c.me.rootOrg);
        List<StandInStore.User> people = new ArrayList<>();
        for (StandInStore.User u : c.store.users.values()) {
            if (!u.deleted && u.orgDepts.containsKey(org) && u.id != c.me.id) {
                people.add(u);
            }
        }
        int rows = c.integer("rows", people.size());
        int page = Math.max(1, c.integer("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(people.size(), page * rows); i++) {
            list.add(Views.person(c.store, people.get(i), c.me));
        }
        return list;
    }

    /**
     * frientUserId, appendInfo: a user who asks no verification (isValidate "0") becomes a friend
     * at once; otherwise the request waits in their apply list.
     */
    private Object addFriend(SpiCall c) throws Refusal {
        StandInStore.User to = c.user("frientUserId");
        if (to.id == c.me.id) {
            throw new Refusal("You cannot add yourself");
        }
        if (c.store.areFriends(c.me.id, to.id)) {
            throw new Refusal("You are already friends");
        }
        StandInStore.Apply a = null;
        for (StandInStore.Apply x : c.store.applies) {
            if ("1".equals(x.type) && x.reqUserId == c.me.id && x.toUserId == to.id && "0".equals(x.status)) {
                a = x;
            }
        }
        if (a == null) {
            a = c.store.addApply("1", c.me.id, to.id, 0, c.str("appendInfo"));
        } else {
            a.content = c.str("appendInfo");
            a.createTime = StandInStore.now();
        }
        if ("0".equals(to.isValidate)) {
            a.status = "1";
            c.store.befriend(c.me.id, to.id);
        } else {
            c.store.fire("friendApply", a);
        }
        return new JsonObject();
    }

    /**
     * infoId, myUserId, oprFlag: 1 agree, 0 or 2 refuse (the new-friends screen refuses with 2), 3/4
     * done; a refused request stays. The infoId may also be the requester's id (the app refuses by
     * the row's user id). Only the one asked may answer.
     */
    private Object handleApply(SpiCall c) throws Refusal {
        int infoId = c.id("infoId");
        StandInStore.Apply a = c.store.apply(infoId);
        if (a == null || !mine(c, a)) {
            a = null;
            for (StandInStore.Apply x : c.store.applies) {
                if (x.reqUserId == infoId && "0".equals(x.status) && mine(c, x)) {
                    a = x;
                }
            }
        }
        if (a == null) {
            throw new Refusal("No such application");
        }
        String flag = c.str("oprFlag", "1");
        switch (flag) {
            case "1":
                if ("1".equals(a.type)) {
                    c.store.befriend(a.reqUserId, a.toUserId);
                } else {
                    StandInStore.Group g = c.store.group(a.groupId);
                    if (g == null) {
                        throw new Refusal("The group no longer exists");
                    }
                    if (c.store.addMember(g, a.reqUserId)) {
                        c.store.fire("groupMembers", g);
                    }
                }
                a.status = "1";
                break;
            case "0":
            case "2":
                a.status = "2";
                break;
            default:
                a.status = "1";
                break;
        }
        return new JsonObject();
    }

    /** A friend request to me, or a request to join a group I own. */
    private static boolean mine(SpiCall c, StandInStore.Apply a) {
        if ("1".equals(a.type)) {
            return a.toUserId == c.me.id;
        }
        StandInStore.Group g = c.store.group(a.groupId);
        return g != null && g.master == c.me.id;
    }

    /**
     * validateTpye "1": friend requests to me; "2": requests to join my groups. Newest first. The
     * status as the lists know it: "0" waiting, "1" handled (agreed or refused).
     */
    private Object applyList(SpiCall c) {
        String type = c.str("validateTpye", "1");
        JsonArray list = new JsonArray();
        for (int i = c.store.applies.size() - 1; i >= 0; i--) {
            StandInStore.Apply a = c.store.applies.get(i);
            if (!type.equals(a.type) || !mine(c, a)) {
                continue;
            }
            StandInStore.User from = c.store.users.get(a.reqUserId);
            StandInStore.Group g = c.store.group(a.groupId);
            list.add(Js.obj("infoId", String.valueOf(a.infoId), "reqUserId", String.valueOf(a.reqUserId),
                    "reqUserName", from == null ? "" : from.name, "userPhoto", from == null ? "" : from.photo,
                    "toCode", String.valueOf(a.reqUserId), "content", a.content,
                    "status", "0".equals(a.status) ? "0" : "1",
                    "validateTpye", a.type, "groupId", a.groupId == 0 ? "" : String.valueOf(a.groupId),
                    "groupName", g == null ? "" : g.name, "createTime", a.createTime));
        }
        return list;
    }

    private Object isFriend(SpiCall c) throws Refusal {
        StandInStore.User u = c.user("frientUserId");
        return Js.obj("isExists", c.store.areFriends(c.me.id, u.id));
    }

    /** frientUserId and whichever of frientUserName, importantFlag, ShieldingTpye, topFlag are sent. */
    private Object setFriendInfo(SpiCall c) throws Refusal {
        StandInStore.User u = c.user("frientUserId");
        StandInStore.Relation r = c.store.note(c.me.id, u.id);
        if (c.form.containsKey("frientUserName")) r.remarkName = c.str("frientUserName").trim();
        if (c.has("importantFlag")) r.importantFlag = c.str("importantFlag");
        if (c.has("ShieldingTpye")) r.shielding = c.str("ShieldingTpye");
        if (c.has("topFlag")) r.topFlag = c.str("topFlag");
        return Js.arr(Views.user(c.store, u, c.me));
    }

    /** frientUserId: the friendship ends on both sides. */
    private Object deleteFriend(SpiCall c) throws Refusal {
        StandInStore.User u = c.user("frientUserId");
        if (!c.store.areFriends(c.me.id, u.id)) {
            throw new Refusal("You are not friends");
        }
        c.store.unfriend(c.me.id, u.id);
        return new JsonObject();
    }

    /** ids (comma-joined): {dataArr: [users]}. */
    private Object usersInfo(SpiCall c) {
        JsonArray list = new JsonArray();
        for (String id : c.str("ids").split(",")) {
            try {
                StandInStore.User u = c.store.user(Integer.parseInt(id.trim()));
                if (u != null) {
                    list.add(Views.user(c.store, u, c.me));
                }
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return Js.obj("dataArr", list);
    }
}
