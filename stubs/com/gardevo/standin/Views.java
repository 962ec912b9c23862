// Part of the stand-in for the business HTTP server: the JSON records it answers about users and
// groups, as the app's ItemUserInfo, ItemGroupInfo, ItemTeam and ItemFriend read them.
package com.gardevo.standin;

import com.google.gson.JsonObject;

final class Views {
    private Views() {
    }

    /**
     * A user as ItemUserInfo.fitData reads it, seen by viewer: the friendship fields (remark name,
     * flags) are the viewer's own about this user.
     */
    static JsonObject user(StandInStore s, StandInStore.User u, StandInStore.User viewer) {
        StandInStore.Relation r = viewer == null ? null : s.relation(viewer.id, u.id);
        boolean friend = r != null && r.isFriend;
        return Js.obj(
                "userId", String.valueOf(u.id), "userCode", u.account, "userName", u.name,
                "nickName", u.nickName, "sex", u.sex, "tel", u.phone, "email", u.email,
                "birthDay", u.birthDay, "address", u.address, "area", u.area, "remark", u.remark,
                "postName", u.postName, "postId", u.postId, "userPhoto", u.photo,
                "qrCode", u.qrCode, "isValidate", u.isValidate, "isDel", "0",
                "orgCode", u.dept, "orgName", s.deptName(u.dept), "rootOrg", u.rootOrg,
                "rootOrgName", s.orgName(u.rootOrg), "rootOrgPhoto", "", "myGroupVersion", "",
                "numSegment", "", "puserId", "", "password", "",
                "createTime", u.createTime, "updateTime", u.updateTime,
                "workStatus", u.workStatus, "workStatusIcon", u.workStatusIcon,
                "statusExpire", u.statusExpire, "statusExpireFlag", u.statusExpireFlag,
                "frientUserId", friend ? String.valueOf(u.id) : "",
                "frientUser", friend ? String.valueOf(u.id) : "",
                "frientId", friend ? r.relationId : "",
                "frientUserName", r == null ? "" : r.remarkName,
                "frientType", friend ? "1" : "0",
                "importantFlag", r == null ? "0" : r.importantFlag,
                "topFlag", r == null ? "0" : r.topFlag,
                "ShieldingTpye", r == null ? "0" : r.shielding);
    }

    /**
     * A friend in a friend list: the ItemUserInfo fields plus those ItemFriend reads
     * (frientUserName = the remark name, else the name; frientUserId as a number).
     */
    static JsonObject friend(StandInStore s, StandInStore.User u, StandInStore.User viewer) {
        JsonObject o = user(s, u, viewer);
        StandInStore.Relation r = s.relation(viewer.id, u.id);
        String shown = r != null && !r.remarkName.isEmpty() ? r.remarkName : u.name;
        return Js.put(o, "frientUserName", shown, "frientUserId", u.id,
                "relationId", r == null ? "" : r.relationId, "isvalidate", u.isValidate,
                "groupName", "", "memberCnt", "", "groupQrCode", "", "groupCode", "", "rootKey", "");
    }

    /** A person of the organisation as PackMyAllFriendDown reads it. */
    static JsonObject person(StandInStore s, StandInStore.User u, StandInStore.User viewer) {
        JsonObject o = friend(s, u, viewer);
        StandInStore.Relation r = s.relation(viewer.id, u.id);
        String shown = r != null && !r.remarkName.isEmpty() ? r.remarkName : u.name;
        // the list is sorted and shown by nickName: the name the viewer knows them by
        return Js.put(o, "userId", u.id, "frientUserName", shown,
                "nickName", r != null && !r.remarkName.isEmpty() || u.nickName.isEmpty() ? shown : u.nickName);
    }

    /** A group as ItemGroupInfo (query team info) reads it, seen by viewer. */
    static JsonObject groupInfo(StandInStore s, StandInStore.Group g, StandInStore.User viewer) {
        StandInStore.Member m = viewer == null ? null : g.member(viewer.id);
        StandInStore.User master = s.user(g.master);
        return Js.put(team(s, g, viewer),
                "configId", m == null ? "" : m.relationId, "isCategoryFlag", "0",
                "topFlag", m == null ? "0" : m.topFlag, "ShieldingTpye", m == null ? "0" : m.shielding,
                "nickName", m == null ? "" : m.nickName, "isInTeam", m == null ? 0 : 1,
                "notice", g.notice,
                "noticeData", g.notice.isEmpty() ? "" : Js.obj("remark", g.notice, "createTime", g.noticeTime).toString(),
                "groupMaster", String.valueOf(g.master), "groupMasterName", master == null ? "" : master.name,
                "userPhoto", master == null ? "" : master.photo, "opraterType", "");
    }

    /** A group as ItemTeam (my teams, team search) reads it. */
    static JsonObject team(StandInStore s, StandInStore.Group g, StandInStore.User viewer) {
        StandInStore.Member m = viewer == null ? null : g.member(viewer.id);
        return Js.obj("groupId", String.valueOf(g.id), "groupCode", g.code, "groupName", g.name,
                "groupType", g.type, "userId", String.valueOf(g.master), "memberCnt", String.valueOf(g.members.size()),
                "remark", g.remark, "groupQrCode", g.qrCode, "isvalidate", g.isvalidate,
                "groupPhoto", g.photo, "rootOrg", g.rootOrg, "rootKey", "", "nickName", m == null ? "" : m.nickName,
                "relationId", m == null ? "" : m.relationId,
                "groupVersion", g.version, "groupUserVersion", g.userVersion,
                "creator", String.valueOf(g.creator), "creatorOrg", g.rootOrg, "updater", "", "updaterOrg", "",
                "createTime", g.createTime, "updateTime", g.updateTime, "isDel", "0");
    }
}
