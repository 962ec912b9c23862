// Part of the stand-in for the business HTTP server: account security (forgotten password,
// password check, phone change, closing the account) and the "Me" page options.
package com.gardevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AccountApi {
    /** The other key the app encrypts a password with before validPwd (SafeLockActivity). */
    static final String LOCK_AES_KEY = "AES_KEY_16_CHARS";

    private final BusinessServer server;

    AccountApi(BusinessServer server) {
        this.server = server;
    }

    void register() {
        server.onOpen("forgotPwd", this::forgotPassword);
        server.onOpen("getRegisterCategory", this::industryTypes);
        server.onOpen("register", this::registerAccount);
        server.on("validPwd", this::validPassword);
        server.on("changePhone", this::changePhone);
        server.on("unRegister", this::unregister);
        server.on("getEnumOptions", this::mineOptions);
    }

    /** phone, smsCode, sequence, newpsw (AES with the login key): every login of the user ends. */
    private Object forgotPassword(SpiCall c) throws Refusal {
        String phone = c.need("phone").trim();
        StandInStore.User u = c.store.userByPhone(phone);
        if (u == null) {
            throw new Refusal("No account uses this phone number");
        }
        if (c.store.checkSms(phone, c.str("smsCode").trim(), c.str("sequence"), true) == null) {
            throw new Refusal("Wrong or expired verification code");
        }
        String psw = AuthApi.decrypt(AuthApi.LOGIN_AES_KEY, c.str("newpsw"));
        if (psw.isEmpty()) {
            throw new Refusal("Please enter the new password");
        }
        u.password = psw;
        c.store.logoutAll(u.id);
        return new JsonObject();
    }

    /** password, encrypted with one of the keys the app uses: it must be the caller's. */
    private Object validPassword(SpiCall c) throws Refusal {
        String sent = c.str("password");
        String psw = AuthApi.decrypt(AuthApi.LOGIN_AES_KEY, sent);
        if (psw.equals(sent)) {
            psw = AuthApi.decrypt(LOCK_AES_KEY, sent);
        }
        if (psw.isEmpty() || !psw.equals(c.me.password)) {
            throw new Refusal("Wrong password");
        }
        return new JsonObject();
    }

    /** smsCode and sequence of a code sent to the new phone, phone (new), oldPhone (the caller's). */
    private Object changePhone(SpiCall c) throws Refusal {
        String phone = c.need("phone").trim();
        if (!c.str("oldPhone").equals(c.me.phone)) {
            throw new Refusal("The old phone number does not match");
        }
        StandInStore.User other = c.store.userByPhone(phone);
        if (other != null && other.id != c.me.id) {
            throw new Refusal("This phone number is already in use");
        }
        if (c.store.checkSms(phone, c.str("smsCode").trim(), c.str("sequence"), true) == null) {
            throw new Refusal("Wrong or expired verification code");
        }
        c.me.phone = phone;
        c.me.updateTime = StandInStore.now();
        return new JsonObject();
    }

    /** smsCode and sequence of a code sent to the caller's phone, userId (the caller). */
    private Object unregister(SpiCall c) throws Refusal {
        StandInStore.User u = c.user("userId");
        if (u.id != c.me.id) {
            throw new Refusal("You can only close your own account");
        }
        if (c.store.checkSms(u.phone, c.str("smsCode").trim(), c.str("sequence"), true) == null) {
            throw new Refusal("Wrong or expired verification code");
        }
        u.deleted = true;
        c.store.logoutAll(u.id);
        c.store.relations.removeIf(r -> r.owner == u.id || r.friend == u.id);
        for (StandInStore.Group g : c.store.groups.values()) {
            if (c.store.removeMember(g, u.id)) {
                c.store.fire("groupMembers", g);
            }
        }
        return new JsonObject();
    }

    /**
     * userName, phone, smsCode and sequence of a code sent to that phone, and, for an enterprise,
     * orgName and industryType: a new account (the phone is its login name) with a password made
     * here, in the new organisation when one is named. Answers {userCode, password}.
     */
    private Object registerAccount(SpiCall c) throws Refusal {
        String phone = c.need("phone").trim();
        if (c.store.checkSms(phone, c.str("smsCode").trim(), c.str("sequence"), true) == null) {
            throw new Refusal("Wrong or expired verification code");
        }
        if (c.store.userByPhone(phone) != null) {
            throw new Refusal("This phone number is already registered");
        }
        StandInStore.User u = new StandInStore.User();
        u.id = c.store.nextId();
        u.account = phone;
        u.phone = phone;
        u.name = c.need("userName").trim();
        u.password = Long.toString(Math.abs(new java.util.Random().nextLong()), 36).substring(0, 6) + u.id % 100;
        u.rootOrg = c.store.orgId;
        u.dept = c.store.orgId;
        String orgName = c.str("orgName");
        if (!orgName.isEmpty()) {
            StandInStore.Org org = new StandInStore.Org();
            org.id = String.valueOf(c.store.nextId());
            org.name = orgName;
            org.shortName = orgName;
            org.logo = "";
            org.industryType = c.str("industryType");
            c.store.moreOrgs.put(org.id, org);
            u.rootOrg = org.id;
            u.dept = org.id;
            u.isSuper = "1";
        }
        u.orgDepts.put(u.rootOrg, u.dept);
        u.createTime = StandInStore.now();
        u.updateTime = u.createTime;
        u.configId = String.valueOf(c.store.nextId());
        c.store.users.put(u.id, u);
        return Js.obj("userCode", u.account, "password", u.password);
    }

    /** The seed's "industryTypes": {industryType: [{name, code}]}. */
    private Object industryTypes(SpiCall c) {
        JsonArray list = new JsonArray();
        JsonElement e = c.store.seedSection("industryTypes");
        if (e != null) {
            for (JsonElement t : e.getAsJsonArray()) {
                JsonObject o = t.getAsJsonObject();
                list.add(Js.obj("name", Js.str(o, "name", ""), "code", Js.integer(o, "code", 0)));
            }
        }
        return Js.obj("industryType", list);
    }

    /** The seed's "mineOptions": groups of rows [{itemCode, itemName, itemlink, itemIcom}]. */
    private Object mineOptions(SpiCall c) {
        JsonArray groups = new JsonArray();
        JsonElement e = c.store.seedSection("mineOptions");
        if (e != null) {
            for (JsonElement g : e.getAsJsonArray()) {
                JsonArray rows = new JsonArray();
                for (JsonElement r : g.getAsJsonArray()) {
                    JsonObject o = r.getAsJsonObject();
                    rows.add(Js.obj("itemCode", Js.str(o, "itemCode", ""), "itemName", Js.str(o, "itemName", ""),
                            "itemlink", c.store.url(Js.str(o, "itemlink", "")), "itemIcom", Js.str(o, "itemIcom", "")));
                }
                groups.add(rows);
            }
        }
        return groups;
    }
}
