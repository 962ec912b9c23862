// Part of the stand-in for the business HTTP server: the user's own profile and settings
// (profile edits, password, QR card, work state, areas, reminders, do-not-disturb, reports).
package com.gardevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ProfileApi {
    private final BusinessServer server;

    ProfileApi(BusinessServer server) {
        this.server = server;
    }

    void register() {
        server.on("S20190611002", this::changeUserInfo);
        server.on("S20190716009", this::changePassword);
        server.on("S20190716004", this::myCode);
        server.on("S20190716005", this::refreshCode);
        server.on("SK5T1K93_1HEWG0RS", this::queryWorkState);
        server.on("SK5T1K93_37TDGZI6", this::updateWorkState);
        server.on("9UN5XIMR_TLORY8UQ", this::provinces);
        server.on("9UN5XIMR_DIC2MCSN", this::cities);
        server.on("9UN5XIMR_3QP0NA7G", this::districts);
        server.on("S20190611017", this::myConfig);
        server.on("S20190611018", this::modifyMyConfig);
        server.on("S20240614001", this::notDisturb);
        server.on("S20210427002", this::reportReasons);
        server.on("S20210422002", this::report);
    }

    /** reqUserId and userName always; the other fields only when the app sends them. */
    private Object changeUserInfo(SpiCall c) throws Refusal {
        StandInStore.User u = c.user("reqUserId");
        if (u.id != c.me.id) {
            throw new Refusal("You can only change your own information");
        }
        if (c.form.containsKey("userName")) {
            String name = c.str("userName").trim();
            if (!name.isEmpty()) {
                u.name = name;
            }
        }
        if (c.has("sex")) u.sex = c.str("sex");
        if (c.has("tel")) u.phone = c.str("tel");
        if (c.has("birthDay")) u.birthDay = c.str("birthDay");
        if (c.has("remark")) u.remark = c.str("remark");
        if (c.has("isValidate")) u.isValidate = c.str("isValidate");
        if (c.has("address")) u.address = c.str("address");
        if (c.has("email")) u.email = c.str("email");
        if (c.has("area")) u.area = c.str("area");
        if (c.has("userPhoto")) u.photo = photoPath(c.store, c.str("userPhoto"));
        u.updateTime = StandInStore.now();
        return new JsonObject();
    }

    /**
     * The upload answer (JSON text of [{path...}] or {path...}) or a plain path, as the path the
     * app later loads.
     */
    static String photoPath(StandInStore s, String value) {
        String v = value.trim();
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(v);
            if (e.isJsonArray() && e.getAsJsonArray().size() > 0) {
                e = e.getAsJsonArray().get(0);
            }
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                return Js.str(o, "path", Js.str(o, "smallFilePath", ""));
            }
        } catch (RuntimeException ignored) {
            // a plain path
        }
        if (v.startsWith(s.baseUrl()) && !s.baseUrl().isEmpty()) {
            return v.substring(s.baseUrl().length());
        }
        return v;
    }

    /** oldpsw, newpsw: as the app sends them (AES with the login key, or the text itself). */
    private Object changePassword(SpiCall c) throws Refusal {
        String oldPsw = AuthApi.decrypt(AuthApi.LOGIN_AES_KEY, c.str("oldpsw"));
        String newPsw = AuthApi.decrypt(AuthApi.LOGIN_AES_KEY, c.str("newpsw"));
        if (!c.me.password.equals(oldPsw)) {
            throw new Refusal("The old password is wrong");
        }
        if (newPsw.isEmpty()) {
            throw new Refusal("Please enter the new password");
        }
        c.me.password = newPsw;
        return new JsonObject();
    }

    private Object myCode(SpiCall c) {
        if (c.me.qrCode.isEmpty()) {
            c.me.qrCode = c.store.qrImage("user", c.me.id);
        }
        return Js.obj("qrCode", c.me.qrCode);
    }

    /** A new card: the old one no longer shows. */
    private Object refreshCode(SpiCall c) {
        c.store.files.remove(c.me.qrCode);
        c.me.qrCode = c.store.qrImage("user", c.me.id);
        return Js.obj("qrCode", c.me.qrCode);
    }

    private Object queryWorkState(SpiCall c) throws Refusal {
        StandInStore.User u = c.has("userId") ? c.user("userId") : c.me;
        return Js.obj("workStatus", u.workStatus, "workStatusIcon", u.workStatusIcon,
                "statusExpire", u.statusExpire, "statusExpireFlag", u.statusExpireFlag, "remark", u.workRemark);
    }

    private Object updateWorkState(SpiCall c) {
        c.me.workStatus = c.str("workStatus");
        c.me.workStatusIcon = c.str("workStatusIcon");
        c.me.statusExpireFlag = c.str("statusExpireFlag", "0");
        c.me.statusExpire = c.str("statusExpire");
        c.me.updateTime = StandInStore.now();
        return new JsonObject();
    }

    // ------------------------------------------------------------------ areas (seed "areas")

    private Object provinces(SpiCall c) {
        JsonArray list = new JsonArray();
        int p = 0;
        for (JsonObject prov : areas(c)) {
            p++;
            String name = Js.str(prov, "name", "");
            list.add(Js.obj("pId", String.valueOf(p), "name", name, "code", String.valueOf(p), "countryId", "1",
                    "position", String.valueOf(p), "spelling", name.toLowerCase(), "singleSpelling", initial(name),
                    "firstLetter", initial(name), "telArea", "", "note", "", "type", "1", "path", "/" + p));
        }
        return list;
    }

    private Object cities(SpiCall c) {
        JsonArray list = new JsonArray();
        int pid = c.integer("pId", 0);
        List<JsonObject> provs = areas(c);
        if (pid < 1 || pid > provs.size()) {
            return list;
        }
        int n = 0;
        for (JsonElement e : provs.get(pid - 1).getAsJsonArray("cities")) {
            n++;
            JsonObject city = e.getAsJsonObject();
            String name = Js.str(city, "name", "");
            String id = pid + "-" + n;
            list.add(Js.obj("areaCityId", id, "code", id, "name", name, "pId", String.valueOf(pid),
                    "spelling", name.toLowerCase(), "singleSpelling", initial(name), "firstLetter", initial(name),
                    "telArea", "", "note", "", "mapJson", "", "type", "2", "path", "/" + pid + "/" + id));
        }
        return list;
    }

    private Object districts(SpiCall c) {
        JsonArray list = new JsonArray();
        String cityId = c.str("areaCityId");
        String[] parts = cityId.split("-");
        List<JsonObject> provs = areas(c);
        try {
            JsonObject city = provs.get(Integer.parseInt(parts[0]) - 1).getAsJsonArray("cities")
                    .get(Integer.parseInt(parts[1]) - 1).getAsJsonObject();
            int n = 0;
            for (JsonElement d : city.getAsJsonArray("districts")) {
                n++;
                String name = d.getAsString();
                String id = cityId + "-" + n;
                list.add(Js.obj("areaCityId", id, "code", id, "cityId", cityId, "name", name,
                        "spelling", name.toLowerCase(), "singleSpelling", initial(name), "firstLetter", initial(name),
                        "path", "/" + parts[0] + "/" + cityId + "/" + id, "remark", ""));
            }
        } catch (RuntimeException e) {
            // no such city: no districts
        }
        return list;
    }

    private static List<JsonObject> areas(SpiCall c) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = c.store.seedSection("areas");
        if (e != null) {
            for (JsonElement p : e.getAsJsonArray()) {
                list.add(p.getAsJsonObject());
            }
        }
        return list;
    }

    private static String initial(String name) {
        return name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }

    // ------------------------------------------------------------------ reminders

    /** MyConfig: {ShieldingTpye, startTime, endTime}. */
    private Object myConfig(SpiCall c) {
        return Js.obj("ShieldingTpye", c.me.remindShielding, "startTime", c.me.remindStart,
                "endTime", c.me.remindEnd, "userId", String.valueOf(c.me.id), "configId", c.me.configId);
    }

    private Object modifyMyConfig(SpiCall c) throws Refusal {
        c.me.remindShielding = c.str("ShieldingTpye", "0");
        try {
            if (c.has("startTime")) c.me.remindStart = Long.parseLong(c.str("startTime"));
            if (c.has("endTime")) c.me.remindEnd = Long.parseLong(c.str("endTime"));
        } catch (NumberFormatException e) {
            throw new Refusal("Bad time");
        }
        return "";
    }

    /** NotDisturbConfig: the friends and groups the user muted (ShieldingTpye "1"). */
    private Object notDisturb(SpiCall c) {
        JsonArray users = new JsonArray();
        for (StandInStore.Relation r : c.store.relations) {
            if (r.owner == c.me.id && "1".equals(r.shielding)) {
                users.add(String.valueOf(r.friend));
            }
        }
        JsonArray groups = new JsonArray();
        for (StandInStore.Group g : c.store.groupsOf(c.me.id)) {
            if ("1".equals(g.member(c.me.id).shielding)) {
                groups.add(String.valueOf(g.id));
            }
        }
        return Js.obj("shieldingUserList", users, "shieldingGroupList", groups);
    }

    // ------------------------------------------------------------------ reports

    /** The seed's "reportReasons": [{code, name}]. */
    private Object reportReasons(SpiCall c) {
        JsonArray list = new JsonArray();
        JsonElement e = c.store.seedSection("reportReasons");
        if (e != null) {
            for (JsonElement r : e.getAsJsonArray()) {
                JsonObject o = r.getAsJsonObject();
                list.add(Js.obj("code", Js.str(o, "code", ""), "name", Js.str(o, "name", ""), "valid", true));
            }
        }
        return list;
    }

    /** beReportUser (a user or group id), remark, type ("1" user, "2" group), reportType. */
    private Object report(SpiCall c) throws Refusal {
        String target = c.need("beReportUser");
        StandInStore.Report r = new StandInStore.Report();
        r.reporter = c.me.id;
        r.beReportUser = target;
        r.remark = c.str("remark");
        r.type = c.str("type");
        r.reportType = c.str("reportType");
        r.createTime = StandInStore.now();
        c.store.reports.add(r);
        return Js.obj("result", "");
    }
}
