// Part of the stand-in for the business HTTP server: start and login (version check, login config,
// start picture, password and SMS login, token check, logout, my info, main tabs, push code, logs).
package com.gardevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers the start and login service codes of the business server from the shared StandInStore:
 * register binds each code to a handler, with onOpen for codes that need no login token and on for
 * those that do, so c.me is set before the latter run. Each handler reads form fields through
 * SpiCall, looks up or changes users, SMS codes, tokens, files or seed sections in the store, and
 * either returns JSON built with Js or throws a Refusal carrying the message. Password, SMS and
 * token checks all finish in loginAnswer, so a fresh login and a token check return the same
 * fields. AccountApi also calls the static decrypt, which returns its input unchanged when the
 * text does not decrypt.
 */
class AuthApi {
    /** The key the app encrypts the login password with (PackLoginUp, AES/CBC/PKCS5, IV = key). */
    static final String LOGIN_AES_KEY = "YOUR_AES_KEY_16B";

    private final BusinessServer server;

    AuthApi(BusinessServer server) {
        this.server = server;
    }

    void register() {
        server.onOpen("S20190822001", this::checkVersion);
        server.onOpen("S20220415001", this::loginConfig);
        server.onOpen("S20190829002", this::launchPicture);
        server.onOpen("S20190527007", this::loginBackground);
        server.onOpen("S20190527004", this::login);
        server.onOpen("S20220415002", this::sendSmsCode);
        server.onOpen("S20220415003", this::verifySmsCode);
        server.onOpen("VC3FV5XR_9XSHKZ41", this::loginWithSms);
        server.onOpen("getRegisterCode", this::pushRegisterCode);
        server.on("S20200527002", this::checkToken);
        server.on("S20190527006", this::logout);
        server.on("S20190613001", this::myInfo);
        server.on("S20190527009", this::mainTabs);
        server.on("Biz_K74PGPV1", this::mainPage);
        server.on("SMT599TC_KE9O6O6W", this::operationLog);
        server.on("9UN5XIMR_8A7WCH64", this::feedbackLog);
    }

    /** The newest version for the client type; an empty record when the server has none. */
    private Object checkVersion(SpiCall c) {
        StandInStore.Version v = c.store.latestVersion(c.str("clientType", "1"));
        if (v == null) {
            return new JsonObject();
        }
        StandInStore.StoredFile apk = c.store.file(v.appFile);
        JsonArray appFile = Js.arr(Js.obj("path", v.appFile, "name", apk.name, "size", apk.bytes.length));
        return Js.obj("realVersion", v.realVersion, "version", v.version, "content", v.content,
                "isForce", v.isForce, "appFile", appFile.toString(), "createTime", v.createTime, "isDel", "0",
                "remark", "", "creatorOrg", c.store.orgId, "aboutId", v.aboutId, "aboutType", "1",
                "creator", "", "clientType", v.clientType);
    }

    /**
     * The seed's "loginConfig"; menuItems and agreementNote go as JSON text (LoginConfig reads
     * them as strings), their links absolute.
     */
    private Object loginConfig(SpiCall c) throws Refusal {
        JsonElement e = c.store.seedSection("loginConfig");
        if (e == null) {
            throw new Refusal("No login configuration");
        }
        JsonObject seed = e.getAsJsonObject();
        JsonArray items = new JsonArray();
        if (seed.has("menuItems")) {
            for (JsonElement m : seed.getAsJsonArray("menuItems")) {
                JsonObject item = m.getAsJsonObject().deepCopy();
                item.addProperty("link", c.store.url(Js.str(item, "link", "")));
                items.add(item);
            }
        }
        JsonObject note = seed.has("agreementNote") ? seed.getAsJsonObject("agreementNote").deepCopy() : new JsonObject();
        for (String k : new String[]{"agreeProtocolUrl", "privateProtocolUrl"}) {
            if (note.has(k)) {
                note.addProperty(k, c.store.url(Js.str(note, k, "")));
            }
        }
        return Js.obj("configId", Js.str(seed, "configId", "1"), "status", "1", "isDel", "0", "times", 0,
                "loginType", Js.str(seed, "loginType", ""), "welcomeSlogan", Js.str(seed, "welcomeSlogan", ""),
                "companyProfile", Js.str(seed, "companyProfile", ""), "logUrl", c.store.url(Js.str(seed, "logUrl", "")),
                "menuItems", items.toString(), "agreementNote", note.toString(), "creatorOrg", c.store.orgId,
                "pushAppId", "", "pushAppSecret", "", "remark", "", "creator", "", "updater", "",
                "createTime", "", "updateTime", "");
    }

    /** The start picture; each startPic* is JSON text of [{path, name, size}]. */
    private Object launchPicture(SpiCall c) {
        StandInStore s = c.store;
        return Js.obj("startPic", picList(s, s.launchPic), "startPic2", picList(s, s.launchPicNarrow),
                "startPic3", picList(s, s.launchPic), "linkUrl", s.url(s.launchLink));
    }

    private static String picList(StandInStore s, String path) {
        StandInStore.StoredFile f = s.file(path);
        if (f == null) {
            return "[]";
        }
        return Js.arr(Js.put(f.toJson(), "size", f.bytes.length)).toString();
    }

    /** The login backgrounds: [{path, name, size, smallFilePath, ...}]. */
    private Object loginBackground(SpiCall c) {
        JsonArray list = new JsonArray();
        for (String p : c.store.loginBackgrounds) {
            StandInStore.StoredFile f = c.store.file(p);
            list.add(Js.put(f.toJson(), "size", f.bytes.length));
        }
        return list;
    }

    /** userCode (account or phone) and the AES-encrypted password. */
    private Object login(SpiCall c) throws Refusal {
        String account = c.str("userCode").trim();
        String password = decrypt(LOGIN_AES_KEY, c.str("password"));
        if (account.isEmpty() || password.isEmpty()) {
            throw new Refusal("Please enter the account and the password");
        }
        StandInStore.User u = c.store.userByAccount(account);
        if (u == null || !u.password.equals(password)) {
            throw new Refusal("Wrong account or password");
        }
        return loginAnswer(c.store, u, c.store.login(u));
    }

    /** phone, smsCode and the sequence that sending the code answered. */
    private Object loginWithSms(SpiCall c) throws Refusal {
        String phone = c.str("phone").trim();
        StandInStore.User u = c.store.userByPhone(phone);
        if (u == null) {
            throw new Refusal("No account uses this phone number");
        }
        if (c.store.checkSms(phone, c.str("smsCode").trim(), c.str("sequence"), true) == null) {
            throw new Refusal("Wrong or expired verification code");
        }
        return loginAnswer(c.store, u, c.store.login(u));
    }

    /** PackVerifyPhoneDown: {num, sequence}; the code is kept for the phone. */
    private Object sendSmsCode(SpiCall c) throws Refusal {
        String phone = c.need("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("Please enter a correct phone number");
        }
        StandInStore.SmsCode code = c.store.sendSms(phone);
        return Js.obj("num", String.valueOf(code.code.length()), "sequence", code.sequence);
    }

    private Object verifySmsCode(SpiCall c) throws Refusal {
        if (c.store.checkSms(null, c.str("smsCode").trim(), c.str("sequence"), false) == null) {
            throw new Refusal("Wrong or expired verification code");
        }
        return new JsonObject();
    }

    /** The same fields as a login, for the token the call carries. */
    private Object checkToken(SpiCall c) {
        return loginAnswer(c.store, c.me, c.token);
    }

    private Object logout(SpiCall c) {
        c.store.logout(c.token);
        return new JsonObject();
    }

    /** PackSearchMyInfoDown: {info: user, config: personal config}. */
    private Object myInfo(SpiCall c) {
        StandInStore.User u = c.me;
        JsonObject config = Js.obj("configId", u.configId, "userId", String.valueOf(u.id), "lockPsw", u.lockPsw,
                "lockFlag", u.lockFlag, "ShieldingTpye", u.shielding, "isCategoryFlag", u.isCategoryFlag,
                "watermark", u.watermark, "watermarkText", u.watermarkText, "screen", u.screen,
                "createTime", u.createTime);
        return Js.obj("info", Views.user(c.store, u, u), "config", config);
    }

    /** The seed's "mainTabs": [{menuCode, menuName, ...}]. */
    private Object mainTabs(SpiCall c) {
        JsonArray list = new JsonArray();
        JsonElement e = c.store.seedSection("mainTabs");
        if (e != null) {
            int n = 0;
            for (JsonElement t : e.getAsJsonArray()) {
                JsonObject o = t.getAsJsonObject();
                n++;
                list.add(Js.obj("Id", String.valueOf(n), "menuCode", Js.str(o, "menuCode", ""),
                        "menuName", Js.str(o, "menuName", ""), "menuIcon", Js.str(o, "menuIcon", ""),
                        "menuIconSelected", Js.str(o, "menuIconSelected", ""), "orderNum", n,
                        "url", c.store.url(Js.str(o, "url", "")), "urlType", Js.str(o, "urlType", "1"),
                        "displayType", Js.str(o, "displayType", "1"), "remark", ""));
            }
        }
        return list;
    }

    private Object mainPage(SpiCall c) {
        return Js.obj("url", c.store.url(Js.str(c.store.seed, "indexUrl", "")));
    }

    /** userCode (the phone), registerCode: kept for the user. */
    private Object pushRegisterCode(SpiCall c) throws Refusal {
        StandInStore.User u = c.me != null ? c.me : c.store.userByAccount(c.str("userCode"));
        if (u == null) {
            throw new Refusal("No such user");
        }
        if ("1".equals(c.str("isUnique"))) {
            u.pushCodes.clear();
        }
        u.pushCodes.add(c.need("registerCode"));
        return new JsonObject();
    }

    private Object operationLog(SpiCall c) {
        c.store.logs.add(c.me.id + " " + c.str("oprlog"));
        return new JsonObject();
    }

    private Object feedbackLog(SpiCall c) {
        String entry = c.me.id + " " + c.str("FeedbackType") + " " + c.str("content");
        c.store.logs.add(entry);
        return String.valueOf(c.store.logs.size());
    }

    static JsonObject loginAnswer(StandInStore s, StandInStore.User u, String token) {
        List<String> orgs = new ArrayList<>(u.orgDepts.keySet());
        return Js.obj("token", token, "userId", String.valueOf(u.id), "rootOrg", u.rootOrg,
                "loginIm", "0", "imflag", "1", "isSuper", u.isSuper,
                "changeFlag", orgs.size() > 1 ? "1" : "0", "indexUrl", s.url(Js.str(s.seed, "indexUrl", "")),
                "pushMsg", "", "ukeyCode", "");
    }

    /**
     * The text the app encrypts with ItemMainType.DigestUtils.encryptByAes(key, text): AES/CBC/
     * PKCS5 with IV = key, Base64. The app sends the text itself when it cannot encrypt, so text
     * that does not decrypt is taken as it is.
     */
    static String decrypt(String key, String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }
}
